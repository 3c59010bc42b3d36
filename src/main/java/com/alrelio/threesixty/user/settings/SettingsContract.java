/*
 * Declares the settings screen's view, a bare MvpView, and an abstract presenter whose constructor
 * forwards four arguments to BasePresenter.
 */
package com.alrelio.threesixty.user.settings;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

interface SettingsContract {

  interface View extends MvpView {

  }

  abstract class Presenter extends BasePresenter {

    /**
     * The constructor is package-private, so only classes in this package can extend Presenter.
     */
    Presenter(AlrelioApi dataSource,
        SchedulerProvider schedulerProvider, MvpView view, Context context) {
      super(dataSource, schedulerProvider, view, context);
    }
  }

}
