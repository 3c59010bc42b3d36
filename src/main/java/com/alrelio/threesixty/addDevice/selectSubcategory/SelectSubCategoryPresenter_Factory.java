/*
 * Builds SelectSubCategoryPresenter instances for Dagger. Each get() call draws a data source, a
 * scheduler provider, a view and a context from the providers, constructs a new presenter and runs
 * the members injector on it. create is a static shortcut for the constructor.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectSubCategoryPresenter_Factory implements Factory<SelectSubCategoryPresenter> {
    /**
     * Applied to every presenter after it is constructed.
     */
    private final MembersInjector<SelectSubCategoryPresenter> membersInjector;
    private final Provider<AlrelioApi> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * Must supply the activity or another object implementing SelectSubCategoryContract.View,
     * since the presenter casts it on construction.
     */
    private final Provider<MvpView> baseViewProvider;
    private final Provider<Context> contextProvider;

    public SelectSubCategoryPresenter_Factory(MembersInjector<SelectSubCategoryPresenter> membersInjector,
                                              Provider<AlrelioApi> dataManagerProvider,
                                              Provider<SchedulerProvider> schedulerProvider,
                                              Provider<MvpView> baseViewProvider,
                                              Provider<Context> contextProvider) {
        // These asserts check for null providers only when Java assertions are enabled.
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
    public SelectSubCategoryPresenter get() {
        // Arguments are drawn in the constructor's order. injectMembers returns the same instance
        // after filling any injected fields, so no presenter is shared between calls.
        return MembersInjectors.injectMembers(membersInjector, new SelectSubCategoryPresenter(dataManagerProvider.get(), schedulerProvider.get(), baseViewProvider.get(), contextProvider.get()));
    }

    /**
     * A static entry that only wraps the constructor with the same five arguments.
     */
    public static Factory<SelectSubCategoryPresenter> create(MembersInjector<SelectSubCategoryPresenter> membersInjector,
                                                             Provider<AlrelioApi> dataManagerProvider,
                                                             Provider<SchedulerProvider> schedulerProvider,
                                                             Provider<MvpView> baseViewProvider,
                                                             Provider<Context> contextProvider) {
        return new SelectSubCategoryPresenter_Factory(membersInjector, dataManagerProvider, schedulerProvider, baseViewProvider, contextProvider);
    }
}
