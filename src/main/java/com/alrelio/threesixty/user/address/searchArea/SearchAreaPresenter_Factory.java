/*
 * Builds SearchAreaPresenter instances for Dagger. Every get call constructs a new presenter from
 * the current values of four providers. It then runs the members injector over that presenter
 * before returning it. Nothing is cached, so two calls give two distinct presenters, each with its
 * own view, scheduler and context lookup.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAreaPresenter_Factory
  implements Factory<SearchAreaPresenter>
{
  private final Provider<AlrelioApi> dataProvider;
  /**
   * viewProvider supplies the MvpView and schedulerProvider supplies the SchedulerProvider.
   */
  private final Provider<MvpView> viewProvider;
  private final Provider<Context> contextProvider;
  /**
   * Applied after construction, so any field injection it does sees a fully built presenter.
   */
  private final MembersInjector<SearchAreaPresenter> membersInjector;
  private final Provider<SchedulerProvider> schedulerProvider;
  
  /**
   * Each argument is asserted non-null, but only when assertions are enabled.
   */
  public SearchAreaPresenter_Factory(MembersInjector<SearchAreaPresenter> membersInjector, Provider<AlrelioApi> dataProvider, Provider<MvpView> viewProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Context> contextProvider)
  {
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
    assert (dataProvider != null);
    this.dataProvider = dataProvider;
    assert (viewProvider != null);
    this.viewProvider = viewProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
  }
  
  public static Factory<SearchAreaPresenter> create(MembersInjector<SearchAreaPresenter> membersInjector, Provider<AlrelioApi> dataProvider, Provider<MvpView> viewProvider, Provider<SchedulerProvider> schedulerProvider, Provider<Context> contextProvider)
  {
    return new SearchAreaPresenter_Factory(membersInjector, dataProvider, viewProvider, schedulerProvider, contextProvider);
  }
  
  @Override
  public SearchAreaPresenter get()
  {
    // Delegates entirely, so get and newInstance behave the same.
    return newInstance();
  }
  
  public SearchAreaPresenter newInstance()
  {
    // The presenter constructor takes api, view, scheduler, context in that order; the presenter
    // reorders them for its base class.
    return MembersInjectors.injectMembers(membersInjector, new SearchAreaPresenter(dataProvider.get(), viewProvider.get(), schedulerProvider.get(), contextProvider.get()));
  }
}
