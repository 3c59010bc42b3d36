package com.alrelio.threesixty.user.address.editPlace;

import a.a_2;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

/**
 * Builds an EditPlacePresenter from injected providers. Every call to b() or newPresenter()
 * creates a new instance.
 */
public final class EditPlacePresenter_Factory implements a.a.b_2 {
    private final a_2<EditPlacePresenter> membersInjector;
    private final javax.a.a_2<AlrelioApi> dataProvider;
    /**
     * Supplies the MvpView, which the presenter casts to EditPlaceView.
     */
    private final javax.a.a_2<MvpView> apiProvider;
    private final javax.a.a_2<SchedulerProvider> schedulerProvider;
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object b() {
        return newPresenter();
    }

    public EditPlacePresenter_Factory(
            a_2<EditPlacePresenter> membersInjector,
            javax.a.a_2<AlrelioApi> dataProvider,
            javax.a.a_2<MvpView> apiProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider,
            javax.a.a_2<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // accepted here and throws NullPointerException later in newPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public EditPlacePresenter newPresenter() {
        // Each provider is read at call time, so every presenter is built from the values current
        // at that moment.
        return a.a.c_2.a(
                membersInjector, new EditPlacePresenter(
                        dataProvider.b(), apiProvider.b(), schedulerProvider.b(), contextProvider.b()));
    }

    /**
     * Static entry point with the same effect as calling the constructor.
     */
    public static a.a.b_2<EditPlacePresenter> create(
            a_2<EditPlacePresenter> membersInjector,
            javax.a.a_2<AlrelioApi> dataProvider,
            javax.a.a_2<MvpView> apiProvider,
            javax.a.a_2<SchedulerProvider> schedulerProvider,
            javax.a.a_2<Context> contextProvider) {
        return new EditPlacePresenter_Factory(membersInjector, dataProvider, apiProvider, schedulerProvider, contextProvider);
    }
}
