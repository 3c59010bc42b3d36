/*
 * Dagger Factory for FilteredRequestPresenter. It holds one Provider for each constructor argument
 * plus a MembersInjector, and get() builds a presenter from them. create is a static shortcut to
 * the constructor that returns the Factory interface.
 */
package com.alrelio.threesixty.filteredrequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

public final class FilteredRequestPresenter_Factory implements Factory<FilteredRequestPresenter> {
    private final MembersInjector<FilteredRequestPresenter> membersInjector;
    private final Provider<AlrelioApi> dataSourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<MvpView> viewProvider;
    private final Provider<Context> appContextProvider;

    public FilteredRequestPresenter_Factory(MembersInjector<FilteredRequestPresenter> membersInjector, Provider<AlrelioApi> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MvpView> viewProvider, Provider<Context> appContextProvider) {
        // These asserts reject a null provider only when the JVM runs with assertions enabled.
        // Otherwise a null is stored and fails later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public FilteredRequestPresenter get() {
        // Each call asks every provider for a value, constructs a new presenter and runs member
        // injection on it before returning it. The MvpView from viewProvider must be a
        // FilteredRequestView, because the presenter's constructor casts it.
        return MembersInjectors.injectMembers(membersInjector, new FilteredRequestPresenter(dataSourceProvider.get(), schedulerProvider.get(), viewProvider.get(), appContextProvider.get()));
    }

    public static Factory<FilteredRequestPresenter> create(MembersInjector<FilteredRequestPresenter> membersInjector, Provider<AlrelioApi> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<MvpView> viewProvider, Provider<Context> appContextProvider) {
        return new FilteredRequestPresenter_Factory(membersInjector, dataSourceProvider, schedulerProvider, viewProvider, appContextProvider);
    }
}
