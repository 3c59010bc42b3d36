/*
 * Dagger MembersInjector for HomeActivity. It sets the loading dialog, bottom sheet and
 * PrefsFileStore fields directly, and sets the base activity's two Context fields through
 * BaseActivity_MembersInjector. Unlike the filtered-result injector, it has no presenter to
 * supply.
 */
package com.alrelio.threesixty.home;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<Dialog> dialogProvider;
    private final Provider<BottomSheetLayout> bottomSheetProvider;
    private final Provider<PrefsFileStore> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Context> appContextProvider;

    public HomeActivity_MembersInjector(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider) {
        // These asserts check for a null provider only when assertions are enabled at run time.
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
    }

    /**
     * A static factory that simply calls the constructor.
     */
    public static MembersInjector<HomeActivity> create(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataManagerProvider, Provider<Context> contextProvider, Provider<Context> appContextProvider) {
        return new HomeActivity_MembersInjector(dialogProvider, bottomSheetProvider, dataManagerProvider, contextProvider, appContextProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // A null activity fails with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every provider's get is called on each injection, so what each field receives depends on
        // that provider's scope.
        instance.loadingDialog = dialogProvider.get();
        instance.bottomSheet = bottomSheetProvider.get();
        instance.dataManager = dataManagerProvider.get();
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
    }
}
