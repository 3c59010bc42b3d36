/*
 * Builds a HomePresenter from four injected dependencies each time one is requested. The
 * constructor and the static create method both only store the providers; no dependency is read
 * until get or newPresenter runs. newPresenter pulls one value from each provider, passes them to
 * the HomePresenter constructor, and then runs the members injector on the new object before
 * returning it. Because the providers are asked again on every call, each presenter receives
 * whatever instances those providers hand out at that moment.
 */
package com.alrelio.threesixty.homefragment;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragmentPresenterFactory
    implements Factory<HomePresenter> {
  /**
   * Fills injectable members of each new presenter after construction.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<AlrelioApi> dataSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  @Override
  public HomePresenter get() {
    return newPresenter();
  }

  public HomeFragmentPresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside newPresenter.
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

  public HomePresenter newPresenter() {
    // The constructor arguments keep the order data source, scheduler, view, context, matching the
    // HomePresenter constructor; member injection then runs on the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            dataSourceProvider.get(),
            schedulerProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  /**
   * Same as calling the constructor directly; it only returns the result typed as Factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new HomeFragmentPresenterFactory(
        membersInjector, dataSourceProvider, schedulerProvider, viewProvider, contextProvider);
  }
}
