/*
 * Fills the session field of an AlrelioApp from a PrefsFileStore provider. AppComponent passes its
 * cached session provider, so the app receives the same store that getSession() returns.
 */
package com.alrelio.threesixty.android;

import dagger.MembersInjector;

import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

/**
 * Sets the session field of an existing AlrelioApp instance.
 */
public final class AlrelioAppMembersInjector implements MembersInjector<AlrelioApp> {
  private final Provider<PrefsFileStore> sessionProvider;
  
  public AlrelioAppMembersInjector(Provider<PrefsFileStore> sessionProvider) {  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AlrelioApp> create(Provider<PrefsFileStore> sessionProvider) {  
    return new AlrelioAppMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(AlrelioApp instance) {  
    // A null app is rejected before the provider is touched, so no session store is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
  }
}
