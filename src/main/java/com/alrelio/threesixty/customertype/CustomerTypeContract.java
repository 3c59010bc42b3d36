/*
 * Defines the two sides of the customer type screen. The view adds showRequest to the shared
 * MvpView calls, and the presenter adds checkSlotAvailability. The presenter's constructor passes
 * the API, schedulers, view and context straight to BasePresenter. checkSlotAvailability is
 * package-private, so only code in this package can start the check.
 */
package com.alrelio.threesixty.customertype;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;

public interface CustomerTypeContract {
    interface View extends MvpView<Presenter> {
        void showRequest(ConsumerServiceRequest consumerServiceRequest);
    }

    abstract class Presenter extends BasePresenter {

        public Presenter(AlrelioApi dataManager, SchedulerProvider schedulerProvider, MvpView v, Context context) {
            super(dataManager, schedulerProvider, v, context);
        }

        abstract void checkSlotAvailability();
    }
}
