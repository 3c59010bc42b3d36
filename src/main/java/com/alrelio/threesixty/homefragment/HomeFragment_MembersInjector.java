/*
 * Fills a HomeFragment's injected fields from seven providers. The providers are stored once, by
 * the constructor or by create, and injectMembers calls get on each one every time it runs.
 * Context and activity are set through the base fragment's injector, and the dialog, bottom sheet,
 * preferences store, presenter and Picasso are assigned directly.
 */
package com.alrelio.threesixty.homefragment;

import dagger.MembersInjector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Dialog> progressDialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  public HomeFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> progressDialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert progressDialogProvider != null;
    this.progressDialogProvider = progressDialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same providers.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> progressDialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new HomeFragment_MembersInjector(
        contextProvider,
        activityProvider,
        progressDialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        presenterProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's fields are filled first, through its own injector.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    instance.progressDialog = progressDialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The presenter must be set here before onViewCreated, where initViews calls it.
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
