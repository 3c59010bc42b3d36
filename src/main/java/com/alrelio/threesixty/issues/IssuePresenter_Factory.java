/*
 * Builds IssuePresenter instances for Dagger. It keeps a provider for each constructor argument
 * plus a MembersInjector. Each get call pulls a value from every provider, constructs a new
 * presenter with them in constructor order, and runs the members injector on it before returning
 * it. So every call yields a separate presenter, bound to whatever MvpView the provider supplies
 * at that moment.
 */
package com.alrelio.threesixty.issues;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

public final class IssuePresenter_Factory implements Factory<IssuePresenter> {
  private final MembersInjector<IssuePresenter> membersInjector;

  private final Provider<AlrelioApi> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<MvpView> baseViewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsFileStore> appDataManagerProvider;

  public IssuePresenter_Factory(
      MembersInjector<IssuePresenter> membersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<PrefsFileStore> appDataManagerProvider) {
    // These checks run only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert baseViewProvider != null;
    this.baseViewProvider = baseViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appDataManagerProvider != null;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public IssuePresenter get() {
    // Members are injected only after the constructor has run, so injected fields are not yet set
    // inside the IssuePresenter constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new IssuePresenter(
            dataManagerProvider.get(),
            schedulerProviderProvider.get(),
            baseViewProvider.get(),
            contextProvider.get(),
            appDataManagerProvider.get()));
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static Factory<IssuePresenter> create(
      MembersInjector<IssuePresenter> membersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<MvpView> baseViewProvider,
      Provider<Context> contextProvider,
      Provider<PrefsFileStore> appDataManagerProvider) {
    return new IssuePresenter_Factory(
        membersInjector,
        dataManagerProvider,
        schedulerProviderProvider,
        baseViewProvider,
        contextProvider,
        appDataManagerProvider);
  }
}
