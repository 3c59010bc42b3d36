/*
 * Dagger member injection for SerialIMEIFragment. Each constructor argument is kept as a provider,
 * and injectMembers asks each one for a value at injection time and assigns it to the fragment.
 * The context and activity go through BaseFragment_MembersInjector first, so the base class fields
 * are set before the fragment's own dependencies, such as the presenter, image loader and device
 * identifier.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.contract.BaseFragment_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SerialIMEIFragment_MembersInjector implements MembersInjector<SerialIMEIFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Dialog> dialogProvider;

  private final Provider<BottomSheetLayout> bottomSheetProvider;

  private final Provider<PrefsFileStore> dataManagerProvider;

  private final Provider<SerialIMEIPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DeviceIdentifier> deviceIdentifierProvider;

  public SerialIMEIFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<SerialIMEIPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider) {
    // These null checks depend on assertions being enabled at run time; create passes its
    // arguments through unchanged, so its parameter order must match this constructor's.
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
    assert deviceIdentifierProvider != null;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
  }

  public static MembersInjector<SerialIMEIFragment> create(
      Provider<Context> contextProvider,
      Provider<Activity> activityProvider,
      Provider<Dialog> dialogProvider,
      Provider<BottomSheetLayout> bottomSheetProvider,
      Provider<PrefsFileStore> dataManagerProvider,
      Provider<SerialIMEIPresenter> presenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<DeviceIdentifier> deviceIdentifierProvider) {
    return new SerialIMEIFragment_MembersInjector(
        contextProvider,
        activityProvider,
        dialogProvider,
        bottomSheetProvider,
        dataManagerProvider,
        presenterProvider,
        picassoProvider,
        deviceIdentifierProvider);
  }

  @Override
  public void injectMembers(SerialIMEIFragment instance) {
    // Rejects null before any provider is queried, so a failed call leaves every provider
    // uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before the fragment's own. The order of the get() calls below
    // is also the order in which the providers are invoked, which matters only if a provider has
    // side effects.
    BaseFragment_MembersInjector.injectContext(instance, contextProvider);

    BaseFragment_MembersInjector.injectActivity(instance, activityProvider);
    // Each assignment calls get() once, so whether the fragment shares these objects with others
    // depends on how the providers are scoped, not on this class.
    instance.progressDialog = dialogProvider.get();
    instance.bottomSheet = bottomSheetProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    // The deviceIdProvider field is filled from deviceIdentifierProvider.
    instance.deviceIdProvider = deviceIdentifierProvider.get();
  }
}
