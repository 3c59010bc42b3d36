/*
 * Builds a new CustomerTypePresenter on each get(). It asks each provider for a value, calls the
 * constructor, then runs the members injector on the result. The constructor and create only store
 * the providers, so no dependency is resolved before get(). The object from the view provider must
 * implement CustomerTypeContract.View, since the presenter's constructor casts it.
 */
package com.alrelio.threesixty.customertype;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerTypePresenter_Factory implements Factory<CustomerTypePresenter> {
  private final MembersInjector<CustomerTypePresenter> membersInjector;

  private final Provider<AlrelioApi> alrelioApiProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<MvpView> mvpViewProvider;

  private final Provider<Context> contextProvider;

  public CustomerTypePresenter_Factory(
      MembersInjector<CustomerTypePresenter> membersInjector,
      Provider<AlrelioApi> alrelioApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider) {
    // These asserts check the providers only when assertions are enabled at runtime.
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
  public CustomerTypePresenter get() {
    // Arguments are resolved in constructor order: API, schedulers, view, context. The members
    // injector then fills any injected fields on the new presenter, which is returned.
    return
        MembersInjectors.injectMembers(
            membersInjector,
            new CustomerTypePresenter(
                alrelioApiProvider.get(),
                schedulerProviderProvider.get(),
                mvpViewProvider.get(),
                contextProvider.get()));
  }

  /**
   * Same as the constructor; each provider feeds a fixed constructor parameter, so the argument
   * order must be kept.
   */
  public static Factory<CustomerTypePresenter> create(
      MembersInjector<CustomerTypePresenter> membersInjector,
      Provider<AlrelioApi> alrelioApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider) {
    return new CustomerTypePresenter_Factory(
        membersInjector, alrelioApiProvider, schedulerProviderProvider, mvpViewProvider, contextProvider);
  }
}
