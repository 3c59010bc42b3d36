/*
 * Defines the login screen's view and presenter pair. View lists the callbacks the presenter uses
 * to drive the screen and reach the data store. Presenter fixes the four operations the screen may
 * request, on top of BasePresenter's shared data source, schedulers, view and context.
 */
package com.alrelio.threesixty.login;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.ArrayList;

public interface LoginContract {

    interface View extends MvpView<Presenter> {
        void showInvalidUsernameError();
        void showIncorrectPasswordError();
        void showGenericError();
        PrefsFileStore getDataStore();
        /**
         * Asks the view to start the config fetch with the userId it holds.
         */
        void requestUserConfig();
        void showPasswordStep(long userId);
        void navigateToHome();
        void showEmailSuggestions(ArrayList<String> emailSuggestionList);
    }

    abstract class Presenter extends BasePresenter {
        /**
         * Package-private, so only presenters in this package can extend it.
         */
        Presenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
            super(dataSource, schedulerProvider, view, context);
        }
        abstract void validateUsername(String username);
        abstract void validatePassword(String username, String password, long userId);
        abstract void loadEmailSuggestions();
        abstract void fetchUserConfig(long userId);
    }
}
