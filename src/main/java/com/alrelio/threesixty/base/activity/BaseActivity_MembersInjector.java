package com.alrelio.threesixty.base.activity;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.data.PrefsFileStore;

/**
 * Fills the injected fields of BaseActivity. a() sets all five fields, while each static helper
 * sets only one context field.
 */
public final class BaseActivity_MembersInjector implements a.a_2<BaseActivity> {
  private javax.a.a_2<Dialog> loadingDialogProvider;
  private javax.a.a_2<BottomSheetLayout> bottomSheetProvider;
  private javax.a.a_2<PrefsFileStore> dataManagerProvider;
  private javax.a.a_2<Context> contextProvider;
  private javax.a.a_2<Context> appContextProvider;

  @Override
  public void a(BaseActivity instance) {
    // Fails fast instead of assigning into a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = loadingDialogProvider.b();
    instance.bottomSheet = bottomSheetProvider.b();
    instance.dataManager = dataManagerProvider.b();
    instance.context = contextProvider.b();
    instance.appContext = appContextProvider.b();
  }

  public static void injectContext(BaseActivity instance, javax.a.a_2<Context> contextProvider) {
    instance.context = contextProvider.b();
  }

  public static void injectAppContext(BaseActivity instance, javax.a.a_2<Context> appContextProvider) {
    instance.appContext = appContextProvider.b();
  }
}
