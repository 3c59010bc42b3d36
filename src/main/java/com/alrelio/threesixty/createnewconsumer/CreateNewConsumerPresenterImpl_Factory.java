/*
 * Dagger factory for the create-consumer presenter. Each get() asks each of the four providers for
 * a value, constructs a new presenter, and passes it to MembersInjectors.injectMembers, which
 * returns that same instance after membersInjector fills its injected fields. create() only wraps
 * the constructor.
 */
package com.alrelio.threesixty.createnewconsumer;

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
public final class CreateNewConsumerPresenterImpl_Factory implements Factory<CreateNewConsumerPresenterImpl> {
  /**
   * Runs after construction, so the constructor cannot see the fields this injector sets.
   */
  private final MembersInjector<CreateNewConsumerPresenterImpl> membersInjector;

  private final Provider<AlrelioApi> alrelioApiProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<MvpView> mvpViewProvider;

  private final Provider<Context> contextProvider;

  public CreateNewConsumerPresenterImpl_Factory(
      MembersInjector<CreateNewConsumerPresenterImpl> membersInjector,
      Provider<AlrelioApi> alrelioApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, in get().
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
  public CreateNewConsumerPresenterImpl get() {
    // The providers are queried on every call, so whether two presenters share an API, scheduler,
    // view or context depends on each provider's scope.
    return
        MembersInjectors.injectMembers(
            membersInjector,
            new CreateNewConsumerPresenterImpl(
                alrelioApiProvider.get(),
                schedulerProviderProvider.get(),
                mvpViewProvider.get(),
                contextProvider.get()));
  }

  /**
   * Static entry point that returns a new factory over the same five arguments.
   */
  public static Factory<CreateNewConsumerPresenterImpl> create(
      MembersInjector<CreateNewConsumerPresenterImpl> membersInjector,
      Provider<AlrelioApi> alrelioApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> mvpViewProvider,
      Provider<Context> contextProvider) {
    return new CreateNewConsumerPresenterImpl_Factory(
        membersInjector, alrelioApiProvider, schedulerProviderProvider, mvpViewProvider, contextProvider);
  }
}
