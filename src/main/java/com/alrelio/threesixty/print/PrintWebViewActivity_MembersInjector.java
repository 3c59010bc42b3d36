/*
 * Fills the injected fields of a PrintWebViewActivity from five providers, which are stored at
 * construction time. Each call to injectMembers calls get() on every provider. The loading dialog,
 * bottom sheet and data manager are assigned directly, and the two context fields are set through
 * BaseActivity_MembersInjector's static helpers.
 */
package com.alrelio.threesixty.print;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class PrintWebViewActivity_MembersInjector implements MembersInjector<PrintWebViewActivity> {
  private final Provider<Dialog> loadingDialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  /**
   * The argument order must match create and the field order, because the two Context providers
   * share a type and would not be caught if swapped.
   */
  public PrintWebViewActivity_MembersInjector(
      Provider<Dialog> loadingDialogProvider, 
      Provider<BottomSheetLayout> bottomSheetProvider, 
      Provider<PrefsFileStore> dataManagerProvider, 
      Provider<Context> contextProvider, 
      Provider<Context> appContextProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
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
   * Static entry point that simply wraps the constructor with the same five providers.
   */
  public static MembersInjector<PrintWebViewActivity> create(
      Provider<Dialog> loadingDialogProvider, 
      Provider<BottomSheetLayout> bottomSheetProvider, 
      Provider<PrefsFileStore> dataManagerProvider, 
      Provider<Context> contextProvider, 
      Provider<Context> appContextProvider) {
    return new PrintWebViewActivity_MembersInjector(
        loadingDialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, appContextProvider);
  }

  @Override
  public void injectMembers(PrintWebViewActivity instance) {
    // Fails fast with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written straight into the activity, so they must stay non-private and in this
    // package or a subclass.
    instance.loadingDialog = loadingDialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The base activity's context fields are filled by its own injector helpers rather than
    // assigned here.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
  }
}
