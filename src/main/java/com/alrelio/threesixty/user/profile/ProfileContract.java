/*
 * Pairs the profile screen's view and presenter. The View receives one Consumer through two
 * display calls, and the abstract Presenter passes its arguments on to BasePresenter.
 */
package com.alrelio.threesixty.user.profile;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.data.source.AlrelioApi;

public interface ProfileContract {

  interface View extends MvpView<Presenter> {

    void showConsumerInfo(Consumer consumer);

    void showConsumer(Consumer consumer);
  }


  abstract class Presenter extends BasePresenter {

    public Presenter(AlrelioApi dataSource,
        SchedulerProvider schedulerProvider,
        MvpView view,
        Context context,
        PrefsFileStore sessionPreferences) {
      // sessionPreferences is accepted but not passed to BasePresenter, so a subclass has to keep
      // it itself, as ProfilePresenter does.
      super(dataSource, schedulerProvider, view, context);
    }
  }


}
