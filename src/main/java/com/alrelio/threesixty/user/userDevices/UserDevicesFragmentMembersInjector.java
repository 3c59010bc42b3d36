/*
 * Fills the fragment's injected fields, including the presenter and the Picasso image loader, from
 * seven providers held since construction. The base context and activity go through
 * BaseFragment_MembersInjector, and the other five fields are set directly. create is a static
 * factory that only forwards its arguments to the constructor.
 */
package com.alrelio.threesixty.user.userDevices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDevicesFragmentMembersInjector implements MembersInjector<UserDevicesFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<Dialog> dialogProvider;
  private final Provider<BottomSheetLayout> bottomSheetProvider;
  private final Provider<PrefsFileStore> dataManagerProvider;
  private final Provider<UserDevicesPresenter> presenterProvider;
  private final Provider<Picasso> picassoProvider;

  public UserDevicesFragmentMembersInjector(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<UserDevicesPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // Assertions run only when they are enabled; with them off, a null provider is stored and
    // surfaces only as a NullPointerException at injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<UserDevicesFragment> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<UserDevicesPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new UserDevicesFragmentMembersInjector(
        contextProvider, activityProvider, dialogProvider, bottomSheetProvider, dataManagerProvider, presenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(UserDevicesFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first. Each direct field then takes get() from its provider at
    // call time, so the presenter and picasso set here are the ones the fragment uses for loading
    // and for building list adapters.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);
    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    instance.progressDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }

}
