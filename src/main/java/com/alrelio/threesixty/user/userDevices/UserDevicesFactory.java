package com.alrelio.threesixty.user.userDevices;

import a.a.b_2;
import a.a.c_2;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

/**
 * Builds a UserDevicesPresenter from the four providers; each call to b() makes a new presenter.
 */
public final class UserDevicesFactory implements b_2<UserDevicesPresenter> {
  private final a.a_2<UserDevicesPresenter> lazyUserDevices;
  private final javax.a.a_2<AlrelioApi> dataRepositoryProvider;
  private final javax.a.a_2<SchedulerProvider> schedulersProvider;
  private final javax.a.a_2<MvpView> baseUtilsProvider;
  private final javax.a.a_2<Context> contextProvider;

  public UserDevicesFactory(a.a_2<UserDevicesPresenter> lazyUserDevices,
      javax.a.a_2<AlrelioApi> dataRepositoryProvider,
      javax.a.a_2<SchedulerProvider> schedulersProvider,
      javax.a.a_2<MvpView> baseUtilsProvider,
      javax.a.a_2<Context> contextProvider) {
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
  public UserDevicesPresenter b() {
    // The four providers are read at call time, in constructor order, and the fresh presenter goes
    // to c_2.a with lazyUserDevices; the result of that call is what gets returned.
    return c_2.a(
        lazyUserDevices,
        new UserDevicesPresenter(
            dataRepositoryProvider.b(),
            schedulersProvider.b(),
            baseUtilsProvider.b(),
            contextProvider.b()
        )
    );
  }

  /**
   * Static entry point; it only forwards to the constructor.
   */
  public static b_2<UserDevicesPresenter> create(a.a_2<UserDevicesPresenter> lazyUserDevices, javax.a.a_2<AlrelioApi> dataRepositoryProvider, javax.a.a_2<SchedulerProvider> schedulersProvider, javax.a.a_2<MvpView> baseUtilsProvider, javax.a.a_2<Context> contextProvider) {
      return new UserDevicesFactory(lazyUserDevices, dataRepositoryProvider, schedulersProvider, baseUtilsProvider, contextProvider);
  }
}
