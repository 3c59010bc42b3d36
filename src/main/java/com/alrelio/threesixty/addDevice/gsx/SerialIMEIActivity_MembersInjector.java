/*
 * Dagger member injection for SerialIMEIActivity. The injector keeps one provider per dependency,
 * and injectMembers asks each provider for a value and writes it into the activity's fields. The
 * two context providers are passed to BaseActivity_MembersInjector so that the base class fills
 * its own fields. Instances come from create, which takes the providers in the same order as the
 * constructor.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SerialIMEIActivity_MembersInjector implements MembersInjector<SerialIMEIActivity> {
  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Has the same type as contextProvider, so swapping the two arguments in create or the
   * constructor still compiles but injects the wrong context; only parameter position tells them
   * apart.
   */
  private final Provider<Context> applicationContextProvider;

  public SerialIMEIActivity_MembersInjector(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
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

  public static MembersInjector<SerialIMEIActivity> create(
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<Context> contextProvider,
      Provider<Context> applicationContextProvider) {
    return new SerialIMEIActivity_MembersInjector(
        dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, applicationContextProvider);
  }

  @Override
  public void injectMembers(SerialIMEIActivity instance) {
    // A null activity is rejected before any provider is queried, so no get() call runs for it.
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
