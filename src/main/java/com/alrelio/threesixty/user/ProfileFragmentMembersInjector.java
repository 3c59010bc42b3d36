/*
 * Fills a ProfileFragment's injected fields from five providers given at construction, and create
 * is a factory for it. injectMembers passes the context and activity providers to
 * BaseFragment_MembersInjector. It calls get on the dialog, bottom sheet and PrefsFileStore
 * providers and stores each result directly in the fragment. Each call to injectMembers asks the
 * providers again, so whether fragments share instances depends on how the providers were built.
 */
package com.alrelio.threesixty.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetLayoutProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  public ProfileFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> dataManagerProvider) {
    // Assert statements run only when the JVM has assertions enabled. Without them a null provider
    // is stored here and fails only later, when injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetLayoutProvider != null;
    this.bottomSheetLayoutProvider = bottomSheetLayoutProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> dataManagerProvider) {
    return new ProfileFragmentMembersInjector(
        contextProvider, activityProvider, dialogProvider, bottomSheetLayoutProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context and activity are handed to BaseFragment_MembersInjector as providers rather than
    // resolved here.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    instance.progressDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetLayoutProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
