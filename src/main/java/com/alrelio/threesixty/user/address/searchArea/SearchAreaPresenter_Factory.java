package com.alrelio.threesixty.user.address.searchArea;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(). Nothing is cached, so each injection site gets its own
 * instance.
 */
public final class SearchAreaPresenter_Factory
  implements Factory<SearchAreaPresenter>
{
  private final Provider<AlrelioApi> dataProvider;
  /**
   * apiProvider supplies the MvpView and preferencesProvider supplies the SchedulerProvider.
   */
  private final Provider<MvpView> apiProvider;
  private final Provider<Context> contextProvider;
  private final MembersInjector<SearchAreaPresenter> membersInjector;
  private final Provider<SchedulerProvider> preferencesProvider;
  
  public SearchAreaPresenter_Factory(MembersInjector<SearchAreaPresenter> paramMembersInjector, Provider<AlrelioApi> paramProvider, Provider<MvpView> paramProvider1, Provider<SchedulerProvider> paramProvider2, Provider<Context> paramProvider3)
  {
    assert (paramMembersInjector != null);
    membersInjector = paramMembersInjector;
    assert (paramProvider != null);
    dataProvider = paramProvider;
    assert (paramProvider1 != null);
    apiProvider = paramProvider1;
    assert (paramProvider2 != null);
    preferencesProvider = paramProvider2;
    assert (paramProvider3 != null);
    contextProvider = paramProvider3;
  }
  
  public static Factory<SearchAreaPresenter> create(MembersInjector<SearchAreaPresenter> paramMembersInjector, Provider<AlrelioApi> paramProvider, Provider<MvpView> paramProvider1, Provider<SchedulerProvider> paramProvider2, Provider<Context> paramProvider3)
  {
    return new SearchAreaPresenter_Factory(paramMembersInjector, paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  @Override
  public SearchAreaPresenter get()
  {
    return newInstance();
  }
  
  public SearchAreaPresenter newInstance()
  {
    // The constructor runs first and members injection follows on the finished instance, so
    // injected fields cannot be used inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new SearchAreaPresenter(dataProvider.get(), apiProvider.get(), preferencesProvider.get(), contextProvider.get()));
  }
}
