/*
 * Fills the injectable fields of a ShowImageActivity from seven providers that are held from
 * construction. Each injectMembers call calls get() once on each provider, so a provider that
 * builds new objects gives each activity its own instance. The two Context providers are not read
 * here. They are handed to BaseActivity_MembersInjector's injectContext and injectAppContext.
 */
package com.alrelio.threesixty.common.ImageUtility;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class ShowImageActivityMembersInjector implements MembersInjector<ShowImageActivity> {
  private final Provider<Dialog> loadingDialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * A second provider of the same Context type, kept apart from contextProvider because each goes
   * to a different base-activity injection call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<ShowImagePresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public ShowImageActivityMembersInjector(
      Provider<Dialog> loadingDialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<ShowImagePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts run only when assertions are enabled at runtime. Otherwise a null provider is
    // stored and fails with a NullPointerException at injectMembers.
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
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Only wraps the constructor, in the same argument order. Both Context providers share one type,
   * so swapping them would still compile.
   */
  public static MembersInjector<ShowImageActivity> create(
      Provider<Dialog> loadingDialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> appContextProvider,
      Provider<ShowImagePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new ShowImageActivityMembersInjector(
        loadingDialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        appContextProvider,
        presenterProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(ShowImageActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = loadingDialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The context providers are passed as providers rather than fetched values, leaving the get()
    // calls to the base injector.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
