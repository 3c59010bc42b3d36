/*
 * Builds AddDeviceDetailsPresenter instances for dependency injection. Each get() call pulls an
 * api, a scheduler provider, a view and a context from its providers and constructs a new
 * presenter with them. It then runs the members injector on that presenter, so injected fields are
 * filled only after the constructor has finished. The static create method wires the five
 * providers together and returns the factory under the Factory interface type.
 */
package com.alrelio.threesixty.addDevice.addDeviceDetails;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

public final class AddDeviceDetailsPresenterFactory implements Factory<AddDeviceDetailsPresenter> {
  private final MembersInjector<AddDeviceDetailsPresenter> membersInjector;

  private final Provider<AlrelioApi> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  public AddDeviceDetailsPresenterFactory(
      MembersInjector<AddDeviceDetailsPresenter> membersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // provider is stored as is and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddDeviceDetailsPresenter get() {
    // Returns a new presenter on every call. Nothing is cached here, so any sharing of one
    // instance depends on the caller.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddDeviceDetailsPresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  /**
   * Same as calling the constructor, but returned as a Factory.
   */
  public static Factory<AddDeviceDetailsPresenter> create(
      MembersInjector<AddDeviceDetailsPresenter> membersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new AddDeviceDetailsPresenterFactory(
        membersInjector, dataManagerProvider, schedulerProvider, viewProvider, contextProvider);
  }
}
