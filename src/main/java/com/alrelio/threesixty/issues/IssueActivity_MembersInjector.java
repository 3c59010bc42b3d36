/*
 * Fills the injected fields of an IssueActivity from Dagger providers. It holds the five providers
 * for the base activity fields plus one for IssuePresenter. injectMembers writes the dialog,
 * bottom sheet and data store directly, routes the two Context providers through
 * BaseActivity_MembersInjector, and sets the presenter last. Each call pulls from every provider
 * again, so whether instances are shared depends on how those providers are scoped.
 */
package com.alrelio.threesixty.issues;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueActivity_MembersInjector implements MembersInjector<IssueActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Supplies the presenter that initComponent and the confirmation sheet call; IssueActivity never
   * creates one itself.
   */
  private final Provider<IssuePresenter> presenterProvider;

  public IssueActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<IssuePresenter> presenterProvider) {
    // These checks run only with Java assertions enabled.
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

  public static MembersInjector<IssueActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<IssuePresenter> presenterProvider) {
    return new IssueActivity_MembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        appContextProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(IssueActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    // Assigned directly because the field is package-private in IssueActivity.
    instance.presenter = presenterProvider.get();
  }
}
