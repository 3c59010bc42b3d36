/*
 * Fills the injected fields of a FindCustomerByMobileActivity, one Dagger Provider per field. The
 * inherited fields come first, two of them through BaseActivity_MembersInjector's helpers, and the
 * presenter comes last. Each injectMembers call asks each provider for its value once.
 */
package com.alrelio.threesixty.createnewrequest;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindCustomerByMobileActivity_MembersInjector implements MembersInjector<FindCustomerByMobileActivity> {
  private final Provider<Dialog> loadingDialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * This has the same type as contextProvider, so only its argument position tells the two apart;
   * swapping them would still compile.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<FindCustomerByMobilePresenter> presenterProvider;

  public FindCustomerByMobileActivity_MembersInjector(
      Provider<Dialog> loadingDialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<FindCustomerByMobilePresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider goes
    // unnoticed until injectMembers calls get on it.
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindCustomerByMobileActivity> create(
      Provider<Dialog> loadingDialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<FindCustomerByMobilePresenter> presenterProvider) {
    return new FindCustomerByMobileActivity_MembersInjector(
        loadingDialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(FindCustomerByMobileActivity instance) {
    // An explicit check, so a null activity fails with this message rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = loadingDialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // These two helpers are given the provider itself rather than its value.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // The activity reads presenter in onNextClicked without a null check, so injection must happen
    // before any click; onDestroy does check it for null.
    instance.presenter = presenterProvider.get();
  }
}
