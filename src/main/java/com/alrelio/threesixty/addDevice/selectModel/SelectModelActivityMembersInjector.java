/*
 * Injects SelectModelActivity's fields with Dagger. One Provider is kept per injected field, and
 * injectMembers takes a value from each and writes it into the activity: the dialog, bottom sheet,
 * data store and two contexts first, then presenter and picasso. create is a static factory that
 * calls the constructor.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import dagger.MembersInjector;

import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.activity.BaseActivity_MembersInjector;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class SelectModelActivityMembersInjector implements MembersInjector<SelectModelActivity> {

    private final Provider<Dialog> dialogProvider;
    private final Provider<BottomSheetLayout> bottomSheetProvider;
    private final Provider<PrefsFileStore> dataProvider;
    private final Provider<Context> contextProvider;
    /**
     * The two Context providers feed different fields through separate
     * BaseActivity_MembersInjector helpers.
     */
    private final Provider<Context> appContextProvider;
    private final Provider<SelectModelPresenter> presenterProvider;
    private final Provider<Picasso> picassoProvider;

    public SelectModelActivityMembersInjector(Provider<Dialog> dialogProvider, Provider<BottomSheetLayout> bottomSheetProvider,
                                              Provider<PrefsFileStore> dataProvider, Provider<Context> contextProvider,
                                              Provider<Context> appContextProvider,
                                              Provider<SelectModelPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later in injectMembers with a NullPointerException.
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
        assert bottomSheetProvider != null;
        this.bottomSheetProvider = bottomSheetProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appContextProvider != null;
        this.appContextProvider = appContextProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
    }

    @Override
    public void injectMembers(SelectModelActivity instance) {
        // The explicit check gives a clear message instead of a bare NullPointerException on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.loadingDialog = dialogProvider.get();
        instance.bottomSheet = bottomSheetProvider.get();
        instance.dataManager = dataProvider.get();
        // These helpers take the Provider itself rather than a value pulled here.
        BaseActivity_MembersInjector.injectContext(instance, contextProvider);
        BaseActivity_MembersInjector.injectAppContext(instance, appContextProvider);
        // get is called once per injection, so whether two activities share a presenter depends on
        // how SelectModelPresenter is bound.
        instance.presenter = presenterProvider.get();
        instance.picasso = picassoProvider.get();
    }

    /**
     * Returns the same result as calling the constructor with these providers.
     */
    public static MembersInjector<SelectModelActivity> create(Provider<Dialog> dialogProvider,
                                                              Provider<BottomSheetLayout> bottomSheetProvider, Provider<PrefsFileStore> dataProvider,
                                                              Provider<Context> contextProvider, Provider<Context> appContextProvider,
                                                              Provider<SelectModelPresenter> presenterProvider, Provider<Picasso> picassoProvider) {
        return new SelectModelActivityMembersInjector(dialogProvider, bottomSheetProvider, dataProvider, contextProvider, appContextProvider, presenterProvider, picassoProvider);
    }
}
