/*
 * Fills the injectable fields of a DeviceInspectionActivity from seven providers, taking one fresh
 * value from each provider on every call. The constructor and the static create method build the
 * same object, and both keep only the providers, so one injector can serve many activities.
 * injectMembers writes the dialog, bottom sheet, prefs store, presenter and Picasso fields
 * directly. It hands the two Context providers to BaseActivity_MembersInjector, which sets the
 * base class's own context fields.
 */
package com.alrelio.threesixty.inspection;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceInspectionActivityMembersInjector implements MembersInjector<DeviceInspectionActivity> {
  private final Provider<Dialog> dialogProvider;
  private final Provider<BottomSheetLayout> bottomSheetLayoutProvider;
  private final Provider<PrefsFileStore> dataManagerProvider;
  private final Provider<Context> contextProvider;
  /**
   * Kept apart from contextProvider even though both yield a Context, because the two feed
   * different base-class fields through injectContext and injectAppContext.
   */
  private final Provider<Context> applicationContextProvider;
  private final Provider<DeviceInspectionPresenter> presenterProvider;
  private final Provider<Picasso> picassoProvider;

  public DeviceInspectionActivityMembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider,
      Provider<DeviceInspectionPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    // These asserts reject null providers only when assertions are enabled in the running VM.
    // Otherwise a null provider surfaces later, as a NullPointerException inside injectMembers.
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert bottomSheetLayoutProvider != null;
    this.bottomSheetLayoutProvider = bottomSheetLayoutProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert applicationContextProvider != null;
    this.applicationContextProvider = applicationContextProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<DeviceInspectionActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetLayoutProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider,
      Provider<DeviceInspectionPresenter> presenterProvider,
      Provider<Picasso> picassoProvider) {
    return new DeviceInspectionActivityMembersInjector(
        dialogProvider,
        bottomSheetLayoutProvider,
        dataManagerProvider,
        contextProvider,
        applicationContextProvider,
        presenterProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(DeviceInspectionActivity instance) {
    // The check runs before any field is touched, so a null activity never ends up half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetLayoutProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The base class's fields are set through its own injector helpers, which receive the provider
    // itself rather than a value taken from it.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, applicationContextProvider);
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
