/*
 * Fills a LoginActivity's injected fields from Dagger providers: the loading dialog, bottom sheet
 * and data store inherited from BaseActivity, the two contexts through
 * BaseActivity_MembersInjector, and the LoginPresenter. Build it with create, then call
 * injectMembers on an activity before it uses these fields. Each injection calls every provider's
 * get once.
 */
package com.alrelio.threesixty.login;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataStoreProvider, Provider<Context> contextProvider,
      Provider<Context> appContextProvider, Provider<LoginPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same six providers.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataStoreProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataStoreProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails at once with an explicit message instead of partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three fields are declared on BaseActivity, since LoginActivity uses them without
    // declaring them.
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataStoreProvider.get();
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // The presenter is assigned last, after the dialog, data store and contexts are in place.
    instance.presenter = presenterProvider.get();
  }
}
