/*
 * Builds SelectModelPresenter instances for Dagger from four providers, then runs the members
 * injector on each new instance. Every get() call draws fresh values from the providers and
 * creates a new presenter. create is a static shortcut for the constructor.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectModelPresenter_Factory implements Factory<SelectModelPresenter> {
    private final MembersInjector<SelectModelPresenter> membersInjector;
    private final Provider<AlrelioApi> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the view that the presenter casts to SelectModelContract.View, so it must give an
     * object implementing that interface.
     */
    private final Provider<MvpView> baseViewProvider;
    private final Provider<Context> contextProvider;

    public SelectModelPresenter_Factory(MembersInjector<SelectModelPresenter> membersInjector,
                                        Provider<AlrelioApi> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<MvpView> baseViewProvider,
                                        Provider<Context> contextProvider) {
        // These asserts reject null providers only when Java assertions are enabled; otherwise a
        // null is stored and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert baseViewProvider != null;
        this.baseViewProvider = baseViewProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SelectModelPresenter get() {
        // Arguments are drawn in the order data source, scheduler, view, context, matching the
        // presenter constructor. injectMembers then fills any injected fields and returns that
        // same instance.
        return MembersInjectors.injectMembers(membersInjector, new SelectModelPresenter(dataManagerProvider.get(), schedulerProvider.get(), baseViewProvider.get(), contextProvider.get()));
    }

    public static Factory<SelectModelPresenter> create(MembersInjector<SelectModelPresenter> membersInjector,
                                                       Provider<AlrelioApi> dataManagerProvider,
                                                       Provider<SchedulerProvider> schedulerProvider,
                                                       Provider<MvpView> baseViewProvider,
                                                       Provider<Context> contextProvider) {
        return new SelectModelPresenter_Factory(membersInjector, dataManagerProvider, schedulerProvider, baseViewProvider, contextProvider);
    }
}
