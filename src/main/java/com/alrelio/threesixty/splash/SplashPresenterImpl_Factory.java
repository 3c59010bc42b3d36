/*
 * Builds SplashPresenterImpl instances for dependency injection. get() pulls the API, scheduler
 * provider, view and context from their providers, constructs a new presenter, and then runs the
 * members injector on it. Every call returns a new presenter.
 */
package com.alrelio.threesixty.splash;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

/**
 * Provides presenters to SplashActivity_MembersInjector through its presenterProvider.
 */
public final class SplashPresenterImpl_Factory implements Factory<SplashPresenterImpl> {
  private final MembersInjector<SplashPresenterImpl> membersInjector;

  private final Provider<AlrelioApi> dataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Whatever this provider supplies must also implement SplashView, since the presenter
   * constructor casts it.
   */
  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  public SplashPresenterImpl_Factory(
      MembersInjector<SplashPresenterImpl> membersInjector, 
      Provider<AlrelioApi> dataSourceProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<MvpView> viewProvider, 
      Provider<Context> contextProvider) {
    // Like the injectors, these null checks only fire when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenterImpl get() {
    // MembersInjectors.injectMembers injects into the new instance and returns that same instance.
    return MembersInjectors.injectMembers(membersInjector, new SplashPresenterImpl(dataSourceProvider.get(), schedulerProvider.get(), viewProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor, keeping the same argument order.
   */
  public static Factory<SplashPresenterImpl> create(
      MembersInjector<SplashPresenterImpl> membersInjector, 
      Provider<AlrelioApi> dataSourceProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<MvpView> viewProvider, 
      Provider<Context> contextProvider) {
    return new SplashPresenterImpl_Factory(membersInjector, dataSourceProvider, schedulerProvider, viewProvider, contextProvider);
  }
}
