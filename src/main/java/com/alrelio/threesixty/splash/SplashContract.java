/*
 * Defines how the splash screen and its presenter talk to each other. The view exposes the three
 * navigation outcomes and access to stored data. The presenter declares the push token update and
 * the app and user config fetches.
 */
package com.alrelio.threesixty.splash;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;

public interface SplashContract {
    /**
     * Implemented by SplashActivity; the presenter reaches it through these calls to route the
     * user.
     */
    interface SplashView extends MvpView<SplashPresenter> {
        void showUpdatePrompt();

        void goToHome();

        void openLogin();

        /**
         * Lets the presenter read the stored user id and save user config without holding the
         * store itself.
         */
        PrefsFileStore getDataManager();
    }

    abstract class SplashPresenter extends BasePresenter {

        /**
         * Package-private, so only presenters in this package can extend it.
         */
        SplashPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context)
        {
            super(dataSource, schedulerProvider, view, context);
        }

        abstract void updatePushToken();

        abstract void fetchUserConfig(long userId);

        abstract void fetchAppConfig();

    }
}
