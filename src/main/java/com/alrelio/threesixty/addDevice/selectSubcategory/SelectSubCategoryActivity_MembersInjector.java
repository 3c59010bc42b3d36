/*
 * Fills the injectable fields of SelectSubCategoryActivity from seven providers. The dialog,
 * bottom sheet and preferences store are assigned directly. The two Context values go through
 * BaseActivity_MembersInjector helpers. The presenter and the Picasso instance fill the activity's
 * package-private fields.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSubCategoryActivity_MembersInjector implements MembersInjector<SelectSubCategoryActivity> {
  private final Provider<Dialog> dialogProvider;
  private final Provider<BottomSheetLayout> bottomSheetLayoutProvider;
  private final Provider<PrefsFileStore> repositoryProvider;
  private final Provider<Context> contextProvider;
  /**
   * A second Context provider, kept apart from contextProvider and routed to injectAppContext.
   */
  private final Provider<Context> appContextProvider;
  private final Provider<SelectSubCategoryPresenter> presenterProvider;
  private final Provider<Picasso> picassoProvider;

  public SelectSubCategoryActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<SelectSubCategoryPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // Each assert rejects a null provider only when Java assertions are enabled.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetLayoutProvider != null;
    this.bottomSheetLayoutProvider = bottomSheetLayoutProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * A static entry that only wraps the constructor.
   */
  public static MembersInjector<SelectSubCategoryActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<SelectSubCategoryPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new SelectSubCategoryActivity_MembersInjector(
        dialogProvider,
        bottomSheetLayoutProvider,
        repositoryProvider,
        contextProvider,
        appContextProvider,
        presenterProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(SelectSubCategoryActivity instance) {
      // A null activity fails fast with NullPointerException instead of being partly injected.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          // Each provider's get() is called once per injection, so the provider's scope decides
          // whether activities share an instance.
          instance.loadingDialog = this.dialogProvider.get();
          instance.bottomSheet = this.bottomSheetLayoutProvider.get();
          instance.dataManager = this.repositoryProvider.get();
          BaseActivity_MembersInjector.injectContext(instance, this.contextProvider);
          BaseActivity_MembersInjector.injectAppContext(instance, this.appContextProvider);
          // The presenter gets its own view and context from its factory's providers, not from
          // this activity.
          instance.presenter = this.presenterProvider.get();
          instance.picasso = this.picassoProvider.get();
      }
  }
}
