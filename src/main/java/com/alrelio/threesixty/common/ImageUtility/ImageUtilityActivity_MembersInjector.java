/*
 * Dagger members injector for ImageUtilityActivity. The constructor stores five providers, and its
 * asserts reject nulls only when assertions are enabled. injectMembers pulls a fresh value from
 * each provider: it writes the dialog, bottom sheet and data store directly into the inherited
 * BaseActivity fields, and leaves the two Context fields to BaseActivity_MembersInjector's static
 * helpers. create() is the factory entry point and wraps the same constructor.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageUtilityActivity_MembersInjector
    implements MembersInjector<ImageUtilityActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  /**
   * Two Context providers of the same type are told apart only by position: the fourth argument
   * fills the activity context and the fifth the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Context> applicationContextProvider;

  public ImageUtilityActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider) {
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

  @Override
  public void injectMembers(ImageUtilityActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loadingDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    // The Context fields are set through BaseActivity's injector rather than assigned here.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider);
    BaseActivity_MembersInjector.injectAppContext(instance, applicationContextProvider);
  }

  public static MembersInjector<ImageUtilityActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider) {
    return new ImageUtilityActivity_MembersInjector(
        dialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        contextProvider,
        applicationContextProvider);
  }
}
