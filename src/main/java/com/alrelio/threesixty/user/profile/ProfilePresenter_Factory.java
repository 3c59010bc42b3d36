/*
 * Builds ProfilePresenter instances for Dagger. get calls each of the five providers once and
 * passes the values to the package-private constructor. It then runs the members injector on the
 * new object before returning it. create is a static shortcut to the constructor.
 */
package com.alrelio.threesixty.user.profile;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory {
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<AlrelioApi> dataSource;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Resolved as a plain MvpView. The presenter's constructor casts it, so whatever this provider
   * supplies must implement ProfileContract.View.
   */
  private final Provider<MvpView> view;

  private final Provider<Context> context;

  /**
   * Named dataManager here, it feeds the constructor's sessionPreferences parameter.
   */
  private final Provider<PrefsFileStore> dataManager;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<AlrelioApi> dataSource,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> view,
      Provider<Context> context,
      Provider<PrefsFileStore> dataManager) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later, in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataSource != null;
    this.dataSource = dataSource;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert view != null;
    this.view = view;
    assert context != null;
    this.context = context;
    assert dataManager != null;
    this.dataManager = dataManager;
  }

  @Override
  public ProfilePresenter get() {
    // The arguments follow ProfilePresenter's constructor order: dataSource, schedulerProvider,
    // view, context, dataManager. The view is resolved as an MvpView, which the constructor casts
    // to ProfileContract.View.
    return MembersInjectors.injectMembers(membersInjector, new ProfilePresenter(dataSource.get(), schedulerProvider.get(), view.get(), context.get(), dataManager.get()));
  }

  /**
   * Returns the typed Factory<ProfilePresenter>, although the class implements the raw Factory, so
   * callers get a typed get without a cast.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<AlrelioApi> dataSource,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> view,
      Provider<Context> context,
      Provider<PrefsFileStore> dataManager) {
    return new ProfilePresenter_Factory(membersInjector, dataSource, schedulerProvider, view, context, dataManager);
  }
}
