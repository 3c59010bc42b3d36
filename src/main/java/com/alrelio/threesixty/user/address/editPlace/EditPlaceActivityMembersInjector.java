/*
 * Fills an EditPlaceActivity's injected fields from six Dagger providers. create or the
 * constructor stores the providers, and each injectMembers call takes a fresh value from every
 * provider. The dialog, bottom sheet and prefs store are assigned directly. Both contexts go
 * through the base activity's injector helpers, and the presenter is assigned last.
 */
package com.alrelio.threesixty.user.address.editPlace;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class EditPlaceActivityMembersInjector implements MembersInjector<EditPlaceActivity> {
  private final Provider<Dialog> dialogProvider;
  private final Provider<BottomSheetLayout> bottomSheetProvider;
  private final Provider<PrefsFileStore> dataProvider;
  private final Provider<Context> contextProvider;
  /**
   * Two providers share the Context type, so their order in the constructor decides which one
   * becomes the app context.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<EditPlacePresenter> presenterProvider;

  public EditPlaceActivityMembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<EditPlacePresenter> presenterProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPlaceActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<EditPlacePresenter> presenterProvider) {
    return new EditPlaceActivityMembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(EditPlaceActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataProvider.get();
    // The contexts are set through BaseActivity_MembersInjector, which is given the providers
    // themselves rather than values taken from them.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // The presenter comes from presenterProvider on each call, so whether activities share one
    // presenter depends on that provider.
    instance.presenter = presenterProvider.get();
  }
}
