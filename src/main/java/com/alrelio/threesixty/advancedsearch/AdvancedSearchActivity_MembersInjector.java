/*
 * Fills AdvancedSearchActivity's injected fields from the six providers it is given: the loading
 * dialog, the bottom sheet, the preference store, two contexts and the presenter. injectMembers
 * must run before onCreate reaches initComponent, because that method uses presenter, context and
 * bottomSheet.
 */
package com.alrelio.threesixty.advancedsearch;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class AdvancedSearchActivity_MembersInjector implements MembersInjector<AdvancedSearchActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AdvancedSearchPresenter> presenterProvider;

  public AdvancedSearchActivity_MembersInjector(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<AdvancedSearchPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled.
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

  public static MembersInjector<AdvancedSearchActivity> create(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<AdvancedSearchPresenter> presenterProvider) {
    return new AdvancedSearchActivity_MembersInjector(dialogProvider, bottomSheetProvider, dataProvider, contextProvider, appContextProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdvancedSearchActivity instance) {
    // A null target fails fast with an explicit message instead of a later NullPointerException on
    // a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection; whether a provider returns a shared or a new
    // instance depends on its binding.
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataProvider.get();
    // The two Context fields are set through the base activity's injector helpers rather than
    // assigned here directly.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    instance.presenter = presenterProvider.get();
  }
}
