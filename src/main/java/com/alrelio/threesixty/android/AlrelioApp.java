/*
 * Starts the application: onCreate builds the AppGraph from an ApplicationModule wrapping this app
 * and injects the session store. It then sets up the Branch, Hawk, Logger and Crashlytics
 * libraries and tags crash reports with the stored user id when there is one.
 */
package com.alrelio.threesixty.android;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.orhanobut.logger.Logger;
import com.crashlytics.android.Crashlytics;
import com.alrelio.threesixty.android.module.ApplicationModule;
import com.alrelio.threesixty.data.PrefsFileStore;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

/**
 * Provides access to the dependency injection graph.
 */
public class AlrelioApp extends Application {
    /**
     * Null until onCreate has run.
     */
    private AppGraph component;

    PrefsFileStore session;

    @Override
    public void onCreate() {
        super.onCreate();

        component = AppComponent.builder()
                .setAppModule(new ApplicationModule(this))
                .build();
        // Must come before session.getUserId() below, since session stays null until this
        // injection sets it.
        component.inject(this);
        Branch.getAutoInstance(this);
        Hawk
                .init(this)
                .setEncryption(new NoEncryption())
                .build();
        Logger.init("ALRELIO").logLevel(com.orhanobut.logger.LogLevel.NONE);

        Fabric.with(this, new Crashlytics());
        // Cleared first so that the identifier is empty whenever no user id is stored.
        Crashlytics.setUserIdentifier("");
        long userId = session.getUserId();

        // Both 0 and -1 count as no stored user; for example, an id of 42 is set as "42", while 0
        // leaves the empty identifier.
        if (userId != 0 && userId != -1) {
            Crashlytics.setUserIdentifier(String.valueOf(userId));
        }
    }

    /**
     * Returns the initialized dependency injection component for the {@link AlrelioApp}.
     */
    public AppGraph getComponent() {
        return component;
    }
}
