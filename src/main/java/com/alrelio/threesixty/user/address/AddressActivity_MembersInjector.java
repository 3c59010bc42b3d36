/*
 * Dagger members injector for AddressActivity: it holds one Provider per injected field and, in
 * injectMembers, takes a value from each and assigns it to the activity. The base screen fields
 * are filled first, the two Context fields go through BaseActivity_MembersInjector's static
 * helpers, and the presenter is set last. create is a static shortcut for the constructor.
 */
package com.alrelio.threesixty.user.address;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector implements MembersInjector<AddressActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AddressPresenter> presenterProvider;

  public AddressActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<AddressPresenter> presenterProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null Provider is
    // stored and fails only when injectMembers calls it.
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<AddressActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<AddressPresenter> presenterProvider) {
    return new AddressActivity_MembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    // Rejects a null activity up front instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every get() asks the provider again, so whether the activity shares an instance with others
    // depends on each provider's binding.
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    instance.presenter = presenterProvider.get();
  }
}
