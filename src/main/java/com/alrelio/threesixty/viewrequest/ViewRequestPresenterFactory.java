package com.alrelio.threesixty.viewrequest;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

/**
 * Constructs a ViewRequestPresenter from four provider values and hands it, together with
 * membersInjector, to c_2.a. The value returned by that call is what b() and newInstance return.
 */
public final class ViewRequestPresenterFactory implements b_2 {
    private final a_2<ViewRequestPresenter> membersInjector;

    private final javax.a.a_2<AlrelioApi> dataManagerProvider;

    private final javax.a.a_2<SchedulerProvider> schedulerProvider;

    private final javax.a.a_2<MvpView> viewProvider;

    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * All five arguments must be non-null. The asserts check this only when assertions are
     * enabled.
     */
    public ViewRequestPresenterFactory(
            a_2<ViewRequestPresenter> membersInjector,
            javax.a.a_2<AlrelioApi> dataManagerProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider,
            javax.a.a_2<MvpView> viewProvider,
            javax.a.a_2<Context> contextProvider) {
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

    /**
     * A new presenter is constructed on every call. Nothing is cached in this class.
     */
    public ViewRequestPresenter newInstance() {
        return c_2.a(
                membersInjector,
                new ViewRequestPresenter(
                        dataManagerProvider.b(),
                        schedulerProvider.b(),
                        viewProvider.b(),
                        contextProvider.b()));
    }

    /**
     * Only wraps the constructor, with the same argument order.
     */
    public static b_2<ViewRequestPresenter> create(
            a_2<ViewRequestPresenter> membersInjector,
            javax.a.a_2<AlrelioApi> dataManagerProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider,
            javax.a.a_2<MvpView> viewProvider,
            javax.a.a_2<Context> contextProvider) {
        return new ViewRequestPresenterFactory(membersInjector, dataManagerProvider,
                schedulerProvider, viewProvider, contextProvider);
    }
}
