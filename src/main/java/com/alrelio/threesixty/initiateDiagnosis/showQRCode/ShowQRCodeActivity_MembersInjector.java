/*
 * Keeps five providers and, on each injectMembers call, takes one value from each. The dialog,
 * bottom sheet and PrefsFileStore are set directly on the activity's fields, while both context
 * providers are handed to BaseActivity_MembersInjector.
 */
package com.alrelio.threesixty.initiateDiagnosis.showQRCode;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the BaseActivity fields of ShowQRCodeActivity. This activity has no
 * injected fields of its own.
 */
public final class ShowQRCodeActivity_MembersInjector
    implements MembersInjector<ShowQRCodeActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  public ShowQRCodeActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Takes its arguments in the constructor's order. The two Context providers share a type, so
   * swapping them still compiles but injects each context in the other's place.
   */
  public static MembersInjector<ShowQRCodeActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider) {
    return new ShowQRCodeActivity_MembersInjector(
        dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, appContextProvider);
  }

  @Override
  public void injectMembers(ShowQRCodeActivity instance) {
    // Fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so injecting twice sets whatever the providers return
    // on the second get.
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
  }
}
