/*
 * Dagger factory that builds a new EditPlacePresenter on each call. It reads one value from each
 * of its four providers and passes them to the constructor in the order data, view, scheduler,
 * context. The members injector then runs on the constructed presenter, so field injection happens
 * after the constructor, not before. The static create method only wraps the constructor.
 */
package com.alrelio.threesixty.user.address.editPlace;

import dagger.MembersInjector;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

/**
 * Builds an EditPlacePresenter from injected providers. Every call to get() or newPresenter()
 * creates a new instance.
 */
public final class EditPlacePresenter_Factory implements dagger.internal.Factory {
    private final MembersInjector<EditPlacePresenter> membersInjector;
    private final javax.inject.Provider<AlrelioApi> dataProvider;
    private final javax.inject.Provider<MvpView> viewProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<Context> contextProvider;

    @Override
    public Object get() {
        // Returns the presenter typed as Object because this class implements the raw Factory
        // type; newPresenter gives the same presenter with its real type.
        return newPresenter();
    }

    public EditPlacePresenter_Factory(
            MembersInjector<EditPlacePresenter> membersInjector,
            javax.inject.Provider<AlrelioApi> dataProvider,
            javax.inject.Provider<MvpView> viewProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<Context> contextProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null argument is
        // stored as is, and a null provider fails only when newPresenter calls get() on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public EditPlacePresenter newPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new EditPlacePresenter(
                        dataProvider.get(), viewProvider.get(), schedulerProvider.get(), contextProvider.get()));
    }

    public static dagger.internal.Factory<EditPlacePresenter> create(
            MembersInjector<EditPlacePresenter> membersInjector,
            javax.inject.Provider<AlrelioApi> dataProvider,
            javax.inject.Provider<MvpView> viewProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<Context> contextProvider) {
        return new EditPlacePresenter_Factory(membersInjector, dataProvider, viewProvider, schedulerProvider, contextProvider);
    }
}
