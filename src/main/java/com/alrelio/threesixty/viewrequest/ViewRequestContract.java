/*
 * Pairs the view-request screen with its presenter: the view interface takes a loaded
 * ConsumerServiceRequest and refresh start and stop signals, while the abstract presenter base
 * passes its constructor arguments to BasePresenter and requires loadServiceRequest(int); its
 * package-private constructor and method keep implementations inside this package.
 */
package com.alrelio.threesixty.viewrequest;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;

public interface ViewRequestContract {

    interface ViewRequestView extends MvpView<ViewRequestPresenterBase> {

        void showServiceRequest(ConsumerServiceRequest request);
        void showRefreshing();
        void hideRefreshing();
    }

    abstract class ViewRequestPresenterBase extends BasePresenter {

        ViewRequestPresenterBase(AlrelioApi dataSource, SchedulerProvider schedulerProvider,
                MvpView view, Context context) {
            super(dataSource, schedulerProvider, view, context);
        }

        abstract void loadServiceRequest(int requestId);
    }
}
