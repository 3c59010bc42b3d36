/*
 * Supplies ViewRequestPresenter instances to the injection graph with no caching: get() delegates
 * to newInstance, so each call creates a new presenter and pulls fresh values from all four
 * providers. The view provider is typed MvpView, but the presenter constructor casts it to
 * ViewRequestContract.ViewRequestView, so the bound view must implement that interface.
 */
package com.alrelio.threesixty.viewrequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

import javax.inject.Provider;

/**
 * Constructs a ViewRequestPresenter from four provider values and hands it, together with
 * membersInjector, to MembersInjectors.injectMembers. The value returned by that call is what get() and
 * newInstance return.
 */
public final class ViewRequestPresenterFactory implements Factory<ViewRequestPresenter> {
    private final MembersInjector<ViewRequestPresenter> membersInjector;

    private final Provider<AlrelioApi> dataSourceProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<MvpView> viewProvider;

    private final Provider<Context> contextProvider;

    @Override
    public ViewRequestPresenter get() {
        return newInstance();
    }

    public ViewRequestPresenterFactory(
            MembersInjector<ViewRequestPresenter> membersInjector,
            Provider<AlrelioApi> dataSourceProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<MvpView> viewProvider,
            Provider<Context> contextProvider) {
        // Checked only when Java assertions are enabled; a null provider otherwise shows up as a
        // NullPointerException in newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called in the order data
     * source, scheduler, view, context before the constructor runs, and membersInjector then sees
     * the fully constructed presenter.
     */
    public ViewRequestPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ViewRequestPresenter(
                        dataSourceProvider.get(),
                        schedulerProvider.get(),
                        viewProvider.get(),
                        contextProvider.get()));
    }

    /**
     * Static entry point with the same argument order as the constructor; it returns the instance
     * under the generic Factory type.
     */
    public static Factory<ViewRequestPresenter> create(
            MembersInjector<ViewRequestPresenter> membersInjector,
            Provider<AlrelioApi> dataSourceProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<MvpView> viewProvider,
            Provider<Context> contextProvider) {
        return new ViewRequestPresenterFactory(membersInjector, dataSourceProvider,
                schedulerProvider, viewProvider, contextProvider);
    }
}
