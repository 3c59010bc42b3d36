/*
 * Builds a new ShowImagePresenter on each request. It pulls the API, scheduler provider, view and
 * context from their providers and calls the package-private constructor. The members injector
 * then fills any injected fields. get() only forwards to createPresenter(), so repeated calls
 * never share a presenter.
 */
package com.alrelio.threesixty.common.ImageUtility;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

/**
 * Implemented without a type argument, so get() is declared to return Object. The static create()
 * is typed as Factory<ShowImagePresenter>.
 */
public final class ShowImagePresenterFactory implements Factory {
  private final MembersInjector<ShowImagePresenter> membersInjector;

  private final Provider<AlrelioApi> apiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public ShowImagePresenterFactory(
      MembersInjector<ShowImagePresenter> membersInjector,
      Provider<AlrelioApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // These null checks are asserts, so they are active only when assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Constructor arguments are supplied first, then membersInjector injects fields into the finished
   * instance, which is returned.
   */
  public ShowImagePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ShowImagePresenter(
            apiProvider.get(),
            schedulerProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, with the members injector
   * first.
   */
  public static Factory<ShowImagePresenter> create(
      MembersInjector<ShowImagePresenter> membersInjector,
      Provider<AlrelioApi> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new ShowImagePresenterFactory(
        membersInjector, apiProvider, schedulerProvider, viewProvider, contextProvider);
  }
}
