/*
 * Declares the two sides of the home screen. One is a view that shows requests, loading, errors
 * and invalid-input feedback; the other is an abstract presenter that starts, searches and loads
 * pages. The presenter base passes the data source, schedulers, view and context on to
 * BasePresenter.
 */
package com.alrelio.threesixty.homefragment;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;

import java.util.HashMap;
import java.util.List;

public interface HomeContract {

    interface HomeView extends MvpView<HomePresenterBase> {

        PrefsFileStore getDataManager();

        void showInvalidInput();

        void showRequests(List<ConsumerServiceRequest> consumerServiceRequests);

        void showError();

        void showLoading(boolean active);

        /**
         * Called by the presenter's search only after the input passes validation.
         */
        void showFilteredResults(HashMap<String, Object> params);
    }

    abstract class HomePresenterBase extends BasePresenter {

        HomePresenterBase(AlrelioApi dataSource, SchedulerProvider schedulerProvider,
                          MvpView baseView, Context context) {
            super(dataSource, schedulerProvider, baseView, context);
        }

        abstract void start();

        abstract void search(final String searchQuery);

        /**
         * Pages count from 1; the view keeps the counter and passes the number of the next page.
         */
        abstract void loadPage(int page);
    }
}
