/*
 * Fills the injected fields of a CompleteRequestActivity from Dagger providers. The constructor or
 * create stores five providers. Each injectMembers call then pulls a value from every one of them
 * and writes it into the activity: the dialog, bottom sheet and data store fields are set
 * directly, and the two Context fields go through BaseActivity_MembersInjector helpers. One
 * injector instance serves every activity it is given with the same provider set.
 */
package com.alrelio.threesixty.issues;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteRequestActivity_MembersInjector
    implements MembersInjector<CompleteRequestActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  public CompleteRequestActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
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

  public static MembersInjector<CompleteRequestActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider) {
    return new CompleteRequestActivity_MembersInjector(
        dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, appContextProvider);
  }

  @Override
  public void injectMembers(CompleteRequestActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // Both Context providers have the same type, so their position in the constructor decides
    // which one becomes context and which appContext.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
  }
}
