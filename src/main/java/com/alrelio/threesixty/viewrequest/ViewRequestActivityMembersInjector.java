/*
 * Fills the injectable fields of a ViewRequestActivity from six providers, for an injection graph
 * that calls injectMembers once per activity instance. The providers are fixed at construction,
 * through the constructor or the static create, and each is asked for a value only inside
 * injectMembers, so every injection takes whatever the provider returns at that moment. The two
 * Context values go through helper methods of BaseActivity_MembersInjector instead of direct field
 * writes, and the presenter is assigned last.
 */
package com.alrelio.threesixty.viewrequest;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class ViewRequestActivityMembersInjector implements MembersInjector<ViewRequestActivity> {
    private final Provider<ViewRequestPresenter> presenterProvider;
    private final Provider<Dialog> dialogProvider;
    private final Provider<BottomSheetLayout> bottomSheetLayoutProvider;
    private final Provider<PrefsFileStore> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Context> applicationContextProvider;

    /**
     * Both Context providers share one type, so swapping contextProvider and
     * applicationContextProvider here or in create still compiles but puts the wrong context into
     * each field.
     */
    public ViewRequestActivityMembersInjector(Provider<Dialog> dialogProvider,
            Provider<BottomSheetLayout> bottomSheetLayoutProvider,
            Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider,
            Provider<Context> applicationContextProvider,
            Provider<ViewRequestPresenter> presenterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException on its first get() in injectMembers.
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
        assert bottomSheetLayoutProvider != null;
        this.bottomSheetLayoutProvider = bottomSheetLayoutProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert applicationContextProvider != null;
        this.applicationContextProvider = applicationContextProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ViewRequestActivity> create(
            Provider<Dialog> dialogProvider,
            Provider<BottomSheetLayout> bottomSheetLayoutProvider,
            Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider,
            Provider<Context> applicationContextProvider,
            Provider<ViewRequestPresenter> presenterProvider) {
        return new ViewRequestActivityMembersInjector(
                dialogProvider, bottomSheetLayoutProvider, dataManagerProvider, contextProvider,
                applicationContextProvider, presenterProvider);
    }

    @Override
    public void injectMembers(
            ViewRequestActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loadingDialog = dialogProvider.get();
        instance.bottomSheet = bottomSheetLayoutProvider.get();
        instance.dataManager = dataManagerProvider.get();
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectAppContext(instance,
                applicationContextProvider);
        instance.presenter = presenterProvider.get();
    }
}
