/*
 * Builds DeviceInspectionPresenter instances for Dagger. Each get() reads one value from each of
 * the five providers and constructs a new presenter with them. It then runs the members injector
 * on that presenter, so the constructor dependencies are in place before any injected fields are
 * set. create and the constructor are equivalent ways to build the factory, which holds only the
 * injector and the providers.
 */
package com.alrelio.threesixty.inspection;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceInspectionPresenterFactory implements Factory<DeviceInspectionPresenter> {
  private final MembersInjector<DeviceInspectionPresenter> membersInjector;
  private final Provider<AlrelioApi> dataSourceProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<MvpView> mvpViewProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the PrefsFileStore that the presenter keeps as its image storage.
   */
  private final Provider<PrefsFileStore> dataManagerProvider;

  public DeviceInspectionPresenterFactory(
      MembersInjector<DeviceInspectionPresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider,
      Provider<PrefsFileStore> dataManagerProvider) {
    // These null checks run only when assertions are enabled; with them off, a null argument
    // surfaces at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert mvpViewProvider != null;
    this.mvpViewProvider = mvpViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceInspectionPresenter get() {
    // A new presenter is constructed on every call, and the injector helper returns that same
    // object once its fields are filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DeviceInspectionPresenter(
            dataSourceProvider.get(),
            schedulersProvider.get(),
            mvpViewProvider.get(),
            contextProvider.get(),
            dataManagerProvider.get()));
  }

  public static Factory<DeviceInspectionPresenter> create(
      MembersInjector<DeviceInspectionPresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider,
      Provider<PrefsFileStore> dataManagerProvider) {
    return new DeviceInspectionPresenterFactory(
        membersInjector,
        dataSourceProvider,
        schedulersProvider,
        mvpViewProvider,
        contextProvider,
        dataManagerProvider);
  }
}
