/*
 * Dagger members injector for BaseFragment. It keeps five providers and, on each injectMembers
 * call, pulls a new value from every one of them and writes it straight into the fragment's
 * fields. The context it writes replaces the one that onAttach already stored. The static helpers
 * set a single field from one provider.
 */
package com.alrelio.threesixty.base.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.data.PrefsFileStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment>
{

    public BaseFragment_MembersInjector(Provider<Context> contextProvider,
            Provider<Activity> activityProvider,
            Provider<Dialog> dialogProvider,
            Provider<BottomSheetLayout> bottomSheetProvider,
            Provider<PrefsFileStore> dataManagerProvider) {
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.dialogProvider = dialogProvider;
        this.bottomSheetProvider = bottomSheetProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // Fails fast on a null target before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() is called once per injection, so whether the fragments share instances
        // depends on how each provider is scoped.
        instance.context = contextProvider.get();
        instance.activity = activityProvider.get();
        instance.progressDialog = dialogProvider.get();
        instance.bottomSheet = bottomSheetProvider.get();
        instance.dataManager = dataManagerProvider.get();
    }

    /**
     * Lets an injector for a subclass set just this field without repeating the full injection.
     */
    public static void injectContext(BaseFragment instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectActivity(BaseFragment instance, Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }


    private Provider<Context> contextProvider;
    private Provider<Activity> activityProvider;
    private Provider<Dialog> dialogProvider;
    private Provider<BottomSheetLayout> bottomSheetProvider;
    private Provider<PrefsFileStore> dataManagerProvider;


}
