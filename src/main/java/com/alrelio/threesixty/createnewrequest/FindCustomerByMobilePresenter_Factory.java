/*
 * Dagger factory for the lookup presenter. Every get() builds a new FindCustomerByMobilePresenter
 * from fresh provider values, then runs membersInjector on it and returns that same instance.
 * create() is a static wrapper around the constructor.
 */
package com.alrelio.threesixty.createnewrequest;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() from the four providers, then runs its member injection.
 */
public final class FindCustomerByMobilePresenter_Factory implements Factory<FindCustomerByMobilePresenter> {
  /**
   * Applied after the constructor returns, so injected fields are not yet set while the
   * constructor runs.
   */
  private final MembersInjector<FindCustomerByMobilePresenter> membersInjector;

  private final Provider<AlrelioApi> alrelioApiProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<MvpView> mvpViewProvider;

  private final Provider<Context> contextProvider;

  public FindCustomerByMobilePresenter_Factory(
      MembersInjector<FindCustomerByMobilePresenter> membersInjector,
      Provider<AlrelioApi> alrelioApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider) {
    // Checked only with assertions enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert alrelioApiProvider != null;
    this.alrelioApiProvider = alrelioApiProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert mvpViewProvider != null;
    this.mvpViewProvider = mvpViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FindCustomerByMobilePresenter get() {
    // Because each provider is called here on every get(), sharing of the API, scheduler, view or
    // context between presenters follows each provider's scope.
    return
        MembersInjectors.injectMembers(
            membersInjector,
            new FindCustomerByMobilePresenter(
                alrelioApiProvider.get(),
                schedulerProviderProvider.get(),
                mvpViewProvider.get(),
                contextProvider.get()));
  }

  /**
   * Returns a factory over the same five arguments.
   */
  public static Factory<FindCustomerByMobilePresenter> create(
      MembersInjector<FindCustomerByMobilePresenter> membersInjector,
      Provider<AlrelioApi> alrelioApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider) {
    return new FindCustomerByMobilePresenter_Factory(
        membersInjector, alrelioApiProvider, schedulerProviderProvider, mvpViewProvider, contextProvider);
  }
}
