package com.alrelio.threesixty.homefragment;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a HomePresenter from four providers and then runs the members injector on it, so every
 * get() yields a new instance.
 */
public final class HomeFragmentPresenterFactory
    implements Factory {
  private final MembersInjector<HomePresenter> presenterProvider;

  private final Provider<AlrelioApi> dataProvider;

  private final Provider<SchedulerProvider> preferencesProvider;

  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return newPresenter();
  }

  public HomeFragmentPresenterFactory(
      MembersInjector<HomePresenter> presenterProvider,
      Provider<AlrelioApi> dataProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // assert only runs with assertions enabled. Otherwise a null provider is stored as-is and
    // fails on first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public HomePresenter newPresenter() {
    // Constructor dependencies are resolved first, and field injection runs on the finished
    // object, so injected fields are not yet set inside the HomePresenter constructor.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new HomePresenter(
            dataProvider.get(),
            preferencesProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> presenterProvider,
      Provider<AlrelioApi> dataProvider,
      Provider<SchedulerProvider> preferencesProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new HomeFragmentPresenterFactory(
        presenterProvider, dataProvider, preferencesProvider, viewProvider, contextProvider);
  }
}
