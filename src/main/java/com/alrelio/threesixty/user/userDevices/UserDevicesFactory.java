package com.alrelio.threesixty.user.userDevices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

/**
 * Builds a UserDevicesPresenter from the four providers; each call to get() makes a new presenter.
 */
public final class UserDevicesFactory implements Factory<UserDevicesPresenter> {
  private final MembersInjector<UserDevicesPresenter> lazyUserDevices;
  private final Provider<AlrelioApi> dataRepositoryProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<MvpView> baseUtilsProvider;
  private final Provider<Context> contextProvider;

  public UserDevicesFactory(MembersInjector<UserDevicesPresenter> lazyUserDevices,
      Provider<AlrelioApi> dataRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<MvpView> baseUtilsProvider,
      Provider<Context> contextProvider) {
    // Assert checks run only when assertions are enabled, so a null provider is not caught here
    // otherwise.
    assert lazyUserDevices != null;
    this.lazyUserDevices = lazyUserDevices;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert baseUtilsProvider != null;
    this.baseUtilsProvider = baseUtilsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDevicesPresenter get() {
    // The four providers are read at call time, in constructor order, and the fresh presenter goes
    // to MembersInjectors.injectMembers with lazyUserDevices; the result of that call is what gets returned.
    return MembersInjectors.injectMembers(
        lazyUserDevices,
        new UserDevicesPresenter(
            dataRepositoryProvider.get(),
            schedulersProvider.get(),
            baseUtilsProvider.get(),
            contextProvider.get()
        )
    );
  }

  /**
   * Static entry point; it only forwards to the constructor.
   */
  public static Factory<UserDevicesPresenter> create(MembersInjector<UserDevicesPresenter> lazyUserDevices, Provider<AlrelioApi> dataRepositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<MvpView> baseUtilsProvider, Provider<Context> contextProvider) {
      return new UserDevicesFactory(lazyUserDevices, dataRepositoryProvider, schedulersProvider, baseUtilsProvider, contextProvider);
  }
}
