/*
 * Dagger factory for SerialIMEIPresenter. Each get() call builds a new presenter from the current
 * values of the data source, scheduler, view and context providers, then runs the members injector
 * on it before returning it. create is a static entry point that passes its arguments to the
 * constructor in the same order.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SerialIMEIPresenter_Factory implements Factory {
  private final MembersInjector<SerialIMEIPresenter> presenterMembersInjector;

  private final Provider<AlrelioApi> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * The view is supplied as a plain MvpView, but the presenter constructor casts it to the
   * screen's view interface, so this provider must return an object implementing that interface.
   */
  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  public SerialIMEIPresenter_Factory(
      MembersInjector<SerialIMEIPresenter> presenterMembersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // Checked for null only when assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SerialIMEIPresenter get() {
    // The providers are read in constructor-parameter order, and injection runs after
    // construction, so anything the members injector sets is not yet available inside the
    // presenter's constructor.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new SerialIMEIPresenter(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  public static Factory<SerialIMEIPresenter> create(
      MembersInjector<SerialIMEIPresenter> presenterMembersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new SerialIMEIPresenter_Factory(
        presenterMembersInjector,
        dataManagerProvider,
        schedulerProviderProvider,
        viewProvider,
        contextProvider);
  }
}
