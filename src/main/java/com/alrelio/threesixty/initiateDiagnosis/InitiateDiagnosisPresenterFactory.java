/*
 * Builds an InitiateDiagnosisPresenter from four injected dependencies whenever one is requested.
 * Construction only stores the providers, so nothing is resolved until get or newPresenter runs.
 * newPresenter reads one value from each provider, constructs the presenter with them, and runs
 * the members injector on the result before returning it, so each call produces a separate
 * presenter wired to the providers' current values.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InitiateDiagnosisPresenterFactory
    implements Factory {
  /**
   * Fills injectable members of each presenter once its constructor has run.
   */
  private final MembersInjector<InitiateDiagnosisPresenter> membersInjector;

  private final Provider<AlrelioApi> dataProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    // Delegates to newPresenter, so every get call builds a new presenter.
    return newPresenter();
  }

  public InitiateDiagnosisPresenterFactory(
      MembersInjector<InitiateDiagnosisPresenter> membersInjector,
      Provider<AlrelioApi> dataProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // These asserts act only when assertions are enabled; a null provider otherwise fails later,
    // in newPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public InitiateDiagnosisPresenter newPresenter() {
    // The argument order data, scheduler, view, context matches the presenter's package-private
    // constructor, which this factory can call from the same package.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InitiateDiagnosisPresenter(
            dataProvider.get(),
            schedulerProviderProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  /**
   * Same as the constructor, returned typed as a Factory of presenters.
   */
  public static Factory<InitiateDiagnosisPresenter> create(
      MembersInjector<InitiateDiagnosisPresenter> membersInjector,
      Provider<AlrelioApi> dataProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new InitiateDiagnosisPresenterFactory(
        membersInjector, dataProvider, schedulerProviderProvider, viewProvider, contextProvider);
  }
}
