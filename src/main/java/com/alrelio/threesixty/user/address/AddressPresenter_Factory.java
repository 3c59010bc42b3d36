/*
 * Dagger factory for AddressPresenter: every get call builds a new presenter from the API,
 * scheduler, view and Context providers, then runs the members injector on it before returning it.
 * create wraps the constructor for the component to call.
 */
package com.alrelio.threesixty.user.address;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;

  private final Provider<AlrelioApi> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Typed as the plain MvpView; AddressPresenter narrows it to the address view contract.
   */
  private final Provider<MvpView> viewProvider;

  private final Provider<Context> contextProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    // The assertions only run when Java assertions are enabled, so a null provider otherwise
    // surfaces at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressPresenter get() {
    // The presenter's constructor casts the provided MvpView to AddressContract.View, so the view
    // provider must supply an object of that type.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressPresenter(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            viewProvider.get(),
            contextProvider.get()));
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector,
      Provider<AlrelioApi> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MvpView> viewProvider,
      Provider<Context> contextProvider) {
    return new AddressPresenter_Factory(
        membersInjector,
        dataManagerProvider,
        schedulerProvider,
        viewProvider,
        contextProvider);
  }
}
