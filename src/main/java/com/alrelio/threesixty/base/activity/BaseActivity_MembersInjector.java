/*
 * Implements dagger.MembersInjector for BaseActivity by copying one value from each of five
 * providers into the activity's fields. Each injectMembers call asks every provider once, and the
 * providers decide whether that value is new or cached.
 */
package com.alrelio.threesixty.base.activity;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.data.PrefsFileStore;

/**
 * Fills the injected fields of BaseActivity. injectMembers() sets all five fields, while each
 * static helper sets only one context field.
 */
public final class BaseActivity_MembersInjector implements dagger.MembersInjector<BaseActivity> {
  private javax.inject.Provider<Dialog> loadingDialogProvider;
  private javax.inject.Provider<BottomSheetLayout> bottomSheetProvider;
  private javax.inject.Provider<PrefsFileStore> dataManagerProvider;
  private javax.inject.Provider<Context> contextProvider;
  private javax.inject.Provider<Context> appContextProvider;

  public BaseActivity_MembersInjector(javax.inject.Provider<Dialog> loadingDialogProvider,
      javax.inject.Provider<BottomSheetLayout> bottomSheetProvider,
      javax.inject.Provider<PrefsFileStore> dataManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Context> appContextProvider) {
    this.loadingDialogProvider = loadingDialogProvider;
    this.bottomSheetProvider = bottomSheetProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null instance is rejected before any provider is asked, so no provider work happens for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = loadingDialogProvider.get();
    // Any provider that looks views up, such as a bottom-sheet lookup by id, runs at this point,
    // so injection must follow inflation.
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.context = contextProvider.get();
    instance.appContext = appContextProvider.get();
  }

  /**
   * The static helpers do not null-check instance. They read their provider once and leave the
   * other fields untouched.
   */
  public static void injectContext(BaseActivity instance, javax.inject.Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectAppContext(BaseActivity instance, javax.inject.Provider<Context> appContextProvider) {
    instance.appContext = appContextProvider.get();
  }
}
