/*
 * Fills the activity's injected fields from five providers that are held from construction until
 * injectMembers runs. Three fields are assigned directly, and the two contexts are handed to
 * BaseActivity_MembersInjector. create is a static factory that passes its arguments straight to
 * the constructor.
 */
package com.alrelio.threesixty.user.userDevices;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDevicesActivityMembersInjector implements MembersInjector<UserDevicesActivity> {
  private final Provider<Dialog> dialogProvider;
  private final Provider<BottomSheetLayout> bottomSheetProvider;
  private final Provider<PrefsFileStore> dataManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Context> applicationContextProvider;

  public UserDevicesActivityMembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider) {
    // These null checks only run when Java assertions are enabled; with them off, a null provider
    // is stored and fails with a NullPointerException only once injectMembers uses it.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetProvider != null;
    this.bottomSheetProvider = bottomSheetProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<UserDevicesActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider) {
    return new UserDevicesActivityMembersInjector(
        dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(UserDevicesActivity instance) {
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, applicationContextProvider);
  }

}
