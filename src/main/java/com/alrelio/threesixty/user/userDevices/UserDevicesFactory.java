/*
 * Creates UserDevicesPresenter objects for dependency injection. The constructor, or the static
 * create method, stores one members injector and four providers. get() then pulls an API client, a
 * scheduler provider, a view and a context from those providers to build a presenter. Nothing is
 * cached between calls, so the providers decide whether those four instances are shared.
 * MembersInjectors.injectMembers fills the presenter's remaining members before it is handed out.
 */
package com.alrelio.threesixty.user.userDevices;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

/**
 * Builds a UserDevicesPresenter from the four providers; each call to get() makes a new presenter.
 */
public final class UserDevicesFactory implements Factory<UserDevicesPresenter> {
  private final MembersInjector<UserDevicesPresenter> membersInjector;
  private final Provider<AlrelioApi> dataRepositoryProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<MvpView> viewProvider;
  private final Provider<Context> contextProvider;

  public UserDevicesFactory(MembersInjector<UserDevicesPresenter> membersInjector,
      Provider<AlrelioApi> dataRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // The asserts run only when assertions are enabled. Otherwise a null argument is stored as is,
    // and the failure surfaces later, when get() calls that provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDevicesPresenter get() {
    // The four providers are read at call time, in constructor order, and the fresh presenter goes
    // to MembersInjectors.injectMembers with membersInjector; the result of that call is what gets returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserDevicesPresenter(
            dataRepositoryProvider.get(),
            schedulersProvider.get(),
            viewProvider.get(),
            contextProvider.get()
        )
    );
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type, so callers can hold it without naming this class.
   */
  public static Factory<UserDevicesPresenter> create(MembersInjector<UserDevicesPresenter> membersInjector, Provider<AlrelioApi> dataRepositoryProvider, Provider<SchedulerProvider> schedulersProvider, Provider<MvpView> viewProvider, Provider<Context> contextProvider) {
      return new UserDevicesFactory(membersInjector, dataRepositoryProvider, schedulersProvider, viewProvider, contextProvider);
  }
}
