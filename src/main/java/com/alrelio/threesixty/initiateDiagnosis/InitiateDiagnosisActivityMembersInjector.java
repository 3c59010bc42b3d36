/*
 * Fills the dependencies of an InitiateDiagnosisActivity. The constructor and create only store
 * six providers; nothing is resolved until injectMembers runs. That call pulls one value from each
 * provider, writes the dialog, bottom sheet and data store into the base activity's fields,
 * injects both contexts through the base class injector, and assigns the presenter last. Each call
 * gets fresh values from the providers, so injecting twice may replace every field.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitiateDiagnosisActivityMembersInjector
    implements MembersInjector<InitiateDiagnosisActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataProvider;

  private final Provider<Context> contextProvider;

  /**
   * A second Context provider, kept apart from contextProvider because it feeds the
   * application-context injection.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<InitiateDiagnosisPresenter> presenterProvider;

  public InitiateDiagnosisActivityMembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<InitiateDiagnosisPresenter> presenterProvider) {
    // Checked only when assertions are enabled; a null provider would otherwise fail inside
    // injectMembers.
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

  /**
   * Same as the constructor, returned typed as the MembersInjector interface.
   */
  public static MembersInjector<InitiateDiagnosisActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<InitiateDiagnosisPresenter> presenterProvider) {
    return new InitiateDiagnosisActivityMembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(InitiateDiagnosisActivity instance) {
    // A null target is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataProvider.get();
    // The contexts go through the base class injector with the provider itself, rather than
    // through a direct field write as above.
    BaseActivity_MembersInjector.injectContext(
        instance,
        contextProvider);
    BaseActivity_MembersInjector.injectAppContext(
        instance,
        appContextProvider);
    // The presenter is assigned last, after all base activity fields are set.
    instance.presenter = presenterProvider.get();
  }
}
