/*
 * Dagger factory that builds a LoginPresenter from its four constructor providers and then runs
 * the members injector on it. Each get call constructs a new presenter and calls each provider
 * once.
 */
package com.alrelio.threesixty.login;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  /**
   * Supplies the AlrelioApi used as the presenter's dataSource.
   */
  private final Provider<AlrelioApi> dataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MvpView> baseViewProvider;

  private final Provider<Context> contextProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> baseViewProvider, Provider<Context> contextProvider) {
    // These asserts apply only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert baseViewProvider != null;
    this.baseViewProvider = baseViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    // baseViewProvider must supply a LoginContract.View, because the presenter constructor casts
    // to it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter(
            dataSourceProvider.get(),
            schedulerProvider.get(),
            baseViewProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> baseViewProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(
        membersInjector, dataSourceProvider, schedulerProvider, baseViewProvider, contextProvider);
  }
}
