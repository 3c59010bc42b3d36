package com.alrelio.threesixty.advancedsearch;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

/**
 * Builds an AdvancedSearchPresenter from four providers, then runs member injection on it.
 */
public final class AdvancedSearchFactory implements Factory<AdvancedSearchPresenter> {
  
  private final MembersInjector<AdvancedSearchPresenter> membersInjector;
  
  private final Provider<AlrelioApi> dataRepositoryProvider;
  
  private final Provider<SchedulerProvider> analyticsProvider;
  
  private final Provider<MvpView> configProvider;
  
  private final Provider<Context> contextProvider;
  
  public AdvancedSearchFactory(
      MembersInjector<AdvancedSearchPresenter> membersInjector,
      Provider<AlrelioApi> dataRepositoryProvider,
      Provider<SchedulerProvider> analyticsProvider,
      Provider<MvpView> configProvider,
      Provider<Context> contextProvider) {  
    // These asserts only run with assertions enabled; otherwise a null provider fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert configProvider != null;
    this.configProvider = configProvider;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvancedSearchPresenter get() {  
    // Member injection runs after the constructor, so injected fields are still unset while the
    // constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AdvancedSearchPresenter(
            dataRepositoryProvider.get(),
            analyticsProvider.get(),
            configProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor; swapping the two Provider
   * arguments of matching type would still compile.
   */
  public static Factory<AdvancedSearchPresenter> create(
      MembersInjector<AdvancedSearchPresenter> membersInjector,
      Provider<AlrelioApi> dataRepositoryProvider,
      Provider<SchedulerProvider> analyticsProvider,
      Provider<MvpView> configProvider,
      Provider<Context> contextProvider) {  
    return new AdvancedSearchFactory(
        membersInjector,
        dataRepositoryProvider,
        analyticsProvider,
        configProvider,
        contextProvider);
  }
}
