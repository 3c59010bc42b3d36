package com.alrelio.threesixty.homefragment;

import a.a_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.s;

/**
 * Fills HomeFragment's injected fields; context and activity are set through
 * BaseFragment_MembersInjector, the rest directly from their providers.
 */
public final class HomeFragment_MembersInjector implements a_2<HomeFragment> {
  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<Activity> activityProvider;

  private final javax.a.a_2<Dialog> progressDialogProvider;

  private final javax.a.a_2<BottomSheetLayout> bottomSheetProvider;

  private final javax.a.a_2<PrefsFileStore> dataManagerProvider;

  private final javax.a.a_2<HomePresenter> presenterProvider;

  private final javax.a.a_2<s> picassoProvider;

  public HomeFragment_MembersInjector(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<Activity> activityProvider,
      javax.a.a_2<Dialog> progressDialogProvider,
      javax.a.a_2<BottomSheetLayout> bottomSheetProvider,
      javax.a.a_2<PrefsFileStore> dataManagerProvider,
      javax.a.a_2<HomePresenter> presenterProvider,
      javax.a.a_2<s> picassoProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails on first injection.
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

  public static a_2<HomeFragment> create(
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<Activity> activityProvider,
      javax.a.a_2<Dialog> progressDialogProvider,
      javax.a.a_2<BottomSheetLayout> bottomSheetProvider,
      javax.a.a_2<PrefsFileStore> dataManagerProvider,
      javax.a.a_2<HomePresenter> presenterProvider,
      javax.a.a_2<s> picassoProvider) {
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
  public void a(HomeFragment instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is read from its provider on each call, so injecting again replaces all of them.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    instance.progressDialog = progressDialogProvider.b();
    instance.bottomSheet = bottomSheetProvider.b();
    instance.dataManager = dataManagerProvider.b();
    // HomeFragment uses presenter in initViews, so injection must complete before its view is
    // created.
    instance.presenter = presenterProvider.b();
    instance.picasso = picassoProvider.b();
  }
}
