package com.alrelio.threesixty.viewrequest;

import a.a_2;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

/**
 * Sets the injectable fields of a ViewRequestActivity from the providers it was built with. It
 * keeps no other state.
 */
public final class ViewRequestActivityMembersInjector implements a_2<ViewRequestActivity> {
    private final javax.a.a_2<ViewRequestPresenter> presenterProvider;
    private final javax.a.a_2<Dialog> dialogProvider;
    private final javax.a.a_2<BottomSheetLayout> bottomSheetLayoutProvider;
    private final javax.a.a_2<PrefsFileStore> dataManagerProvider;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<Context> applicationContextProvider;

    /**
     * The parameter order differs from the field order. create passes arguments in this same
     * order, so the two must change together.
     */
    public ViewRequestActivityMembersInjector(javax.a.a_2<Dialog> dialogProvider,
            javax.a.a_2<BottomSheetLayout> bottomSheetLayoutProvider,
            javax.a.a_2<PrefsFileStore> dataManagerProvider, javax.a.a_2<Context> contextProvider,
            javax.a.a_2<Context> applicationContextProvider,
            javax.a.a_2<ViewRequestPresenter> presenterProvider) {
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

    public static a_2<ViewRequestActivity> create(
            javax.a.a_2<Dialog> dialogProvider,
            javax.a.a_2<BottomSheetLayout> bottomSheetLayoutProvider,
            javax.a.a_2<PrefsFileStore> dataManagerProvider, javax.a.a_2<Context> contextProvider,
            javax.a.a_2<Context> applicationContextProvider,
            javax.a.a_2<ViewRequestPresenter> presenterProvider) {
        return new ViewRequestActivityMembersInjector(
                dialogProvider, bottomSheetLayoutProvider, dataManagerProvider, contextProvider,
                applicationContextProvider, presenterProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is used.
     */
    @Override
    public void a(
            ViewRequestActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loadingDialog = dialogProvider.b();
        instance.bottomSheet = bottomSheetLayoutProvider.b();
        instance.dataManager = dataManagerProvider.b();
        // The context fields belong to the base activity, so they are set through its injector
        // rather than assigned here.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectAppContext(instance,
                applicationContextProvider);
        // The presenter is assigned last, after the base activity's context fields.
        instance.presenter = presenterProvider.b();
    }
}
