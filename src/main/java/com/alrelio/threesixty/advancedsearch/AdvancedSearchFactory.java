/*
 * Builds AdvancedSearchPresenter instances for the dependency graph: get() pulls an AlrelioApi, a
 * SchedulerProvider, an MvpView and a Context from the four providers and passes them to the
 * presenter's constructor. It then runs the members injector on the new object before returning
 * it. Nothing is cached here, so each get() yields a fresh presenter and calls every provider's
 * get() once.
 */
package com.alrelio.threesixty.advancedsearch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

public final class AdvancedSearchFactory implements Factory<AdvancedSearchPresenter> {
  
  /**
   * Runs only after the constructor returns, so whatever it sets on the presenter is not yet
   * present while the constructor runs.
   */
  private final MembersInjector<AdvancedSearchPresenter> membersInjector;
  
  private final Provider<AlrelioApi> dataSourceProvider;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  private final Provider<MvpView> viewProvider;
  
  private final Provider<Context> contextProvider;
  
  public AdvancedSearchFactory(
      MembersInjector<AdvancedSearchPresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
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
  public AdvancedSearchPresenter get() {  
    // injectMembers hands the presenter to the members injector and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AdvancedSearchPresenter(
            dataSourceProvider.get(),
            schedulerProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  public static Factory<AdvancedSearchPresenter> create(
      MembersInjector<AdvancedSearchPresenter> membersInjector,
      Provider<AlrelioApi> dataSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {  
    return new AdvancedSearchFactory(
        membersInjector,
        dataSourceProvider,
        schedulerProvider,
        viewProvider,
        contextProvider);
  }
}
