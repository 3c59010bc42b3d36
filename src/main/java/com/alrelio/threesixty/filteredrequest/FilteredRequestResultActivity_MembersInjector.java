/*
 * Dagger MembersInjector that fills the injectable fields of FilteredRequestResultActivity. It
 * sets the loading dialog, the bottom sheet, the PrefsFileStore, the two Context fields held by
 * the base activity, and the presenter. create wraps the constructor, and injectMembers reads each
 * provider once per call.
 */
package com.alrelio.threesixty.filteredrequest;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class FilteredRequestResultActivity_MembersInjector implements MembersInjector<FilteredRequestResultActivity> {
    private final Provider<Dialog> dialogProvider;
    private final Provider<BottomSheetLayout> bottomSheetProvider;
    private final Provider<PrefsFileStore> dataManagerProvider;
    private final Provider<Context> contextProvider;
    /**
     * There are two separate Context providers: one feeds injectContext and the other feeds
     * injectAppContext.
     */
    private final Provider<Context> appContextProvider;
    private final Provider<FilteredRequestPresenter> presenterProvider;

    public FilteredRequestResultActivity_MembersInjector(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<FilteredRequestPresenter> presenterProvider) {
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
        assert bottomSheetProvider != null;
        this.bottomSheetProvider = bottomSheetProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FilteredRequestResultActivity> create(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider, Provider<FilteredRequestPresenter> presenterProvider) {
        return new FilteredRequestResultActivity_MembersInjector(dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, appContextProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FilteredRequestResultActivity instance) {
        // A null activity is rejected with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These fields are assigned directly, so they must stay non-private in the activity and
        // its base class.
        instance.loadingDialog = dialogProvider.get();
        instance.bottomSheet = bottomSheetProvider.get();
        instance.dataManager = dataManagerProvider.get();
        // The base class's Context fields are set through BaseActivity_MembersInjector, not
        // assigned here directly.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
        // The presenter is fetched last, after the dialog, sheet, data store and both contexts are
        // already in place.
        instance.presenter = presenterProvider.get();
    }
}
