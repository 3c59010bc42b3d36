/*
 * Dagger members injector that fills the activity's fields from providers. Each injectMembers call
 * pulls a value from every provider: the loading dialog, bottom sheet and prefs store by direct
 * assignment, the two contexts through the base class helpers, and the presenter last. The fields
 * are written directly, so their names and visibility in the activity and its base must match this
 * code.
 */
package com.alrelio.threesixty.addDevice.addDeviceDetails;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class AddDeviceDetailsActivityInjector implements MembersInjector<AddDeviceDetailsActivity> {

    private final Provider<AddDeviceDetailsPresenter> presenterProvider;

    private final Provider<Dialog> dialog;
    private final Provider<BottomSheetLayout> bottomSheetLayout;
    private final Provider<PrefsFileStore> dataManager;
    private final Provider<Context> context;
    private final Provider<Context> applicationContext;

    public AddDeviceDetailsActivityInjector(
            Provider<Dialog> dialogProvider
        ,   Provider<BottomSheetLayout> bottomSheetLayoutProvider
        ,   Provider<PrefsFileStore> dataManagerProvider
        ,   Provider<Context> contextProvider
        ,   Provider<Context> appContextProvider
        ,   Provider<AddDeviceDetailsPresenter> presenterProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider
        // surfaces later, at get() inside injectMembers.
        assert dialogProvider != null;
        assert bottomSheetLayoutProvider != null;
        assert dataManagerProvider != null;
        assert contextProvider != null;
        assert appContextProvider != null;
        assert presenterProvider != null;

        this.dialog = dialogProvider;
        this.bottomSheetLayout = bottomSheetLayoutProvider;
        this.dataManager = dataManagerProvider;
        this.context = contextProvider;
        this.applicationContext = appContextProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Takes arguments in the same order as the constructor. Callers must keep that order, because
     * both contexts share the Provider<Context> type and the compiler would not catch a swap.
     */
    public static MembersInjector<AddDeviceDetailsActivity> create(
            Provider<Dialog> dialog
        ,   Provider<BottomSheetLayout> bottomSheetLayout
        ,   Provider<PrefsFileStore> dataManager
        ,   Provider<Context> context
        ,   Provider<Context> appContext
        ,   Provider<AddDeviceDetailsPresenter> presenterProvider) {

        return new AddDeviceDetailsActivityInjector(
            dialog
        ,   bottomSheetLayout
        ,   dataManager
        ,   context
        ,   appContext
        ,   presenterProvider);
    }

    @Override public void injectMembers(AddDeviceDetailsActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        activity.loadingDialog = dialog.get();
        activity.bottomSheet = bottomSheetLayout.get();
        activity.dataManager = dataManager.get();

        // The contexts go through the base class helpers, which receive the Provider itself rather
        // than a fetched value.
        BaseActivity_MembersInjector.injectContext(activity, context);
        BaseActivity_MembersInjector.injectAppContext(activity, applicationContext);

        // The only activity-specific member; loadModelNumbers, updateDetails and onDestroy all
        // call it.
        activity.presenter = presenterProvider.get();
    }
}
