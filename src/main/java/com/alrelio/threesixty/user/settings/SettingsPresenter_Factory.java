/*
 * Builds SettingsPresenter instances for Dagger. get resolves the five providers and calls the
 * constructor. It then runs the members injector on the result before returning it. create is a
 * static wrapper around the constructor.
 */
package com.alrelio.threesixty.user.settings;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<AlrelioApi> dataSource;

  /**
   * Declared before schedulerProvider to match SettingsPresenter's constructor, which is the
   * reverse of ProfilePresenter_Factory's order.
   */
  private final Provider<MvpView> view;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Context> context;

  private final Provider<PrefsFileStore> sessionPreferences;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<AlrelioApi> dataSource,
      Provider<MvpView> view,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Context> context,
      Provider<PrefsFileStore> sessionPreferences) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert view != null;
    this.view = view;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert context != null;
    this.context = context;
    assert sessionPreferences != null;
    this.sessionPreferences = sessionPreferences;
  }

  @Override
  public SettingsPresenter get() {
    // view and schedulerProvider have different types, so putting them in the wrong order here
    // fails to compile.
    return MembersInjectors.injectMembers(membersInjector, new SettingsPresenter(dataSource.get(), view.get(), schedulerProvider.get(), context.get(), sessionPreferences.get()));
  }

  /**
   * Returns the typed Factory<SettingsPresenter>, although the class implements the raw Factory,
   * so callers need no cast.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<AlrelioApi> dataSource,
      Provider<MvpView> view,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Context> context,
      Provider<PrefsFileStore> sessionPreferences) {
    return new SettingsPresenter_Factory(membersInjector, dataSource, view, schedulerProvider, context, sessionPreferences);
  }
}
