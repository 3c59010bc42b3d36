/*
 * Pairs the address screen's presenter and view. The presenter is built from the API, scheduler,
 * view and Context and must implement loadAddresses. The view receives the loaded list through
 * showAddresses, along with the base MvpView calls.
 */
package com.alrelio.threesixty.user.address;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.ArrayList;

interface AddressContract {

    abstract class Presenter extends BasePresenter {
        Presenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView baseView, Context context) {
            super(dataSource, schedulerProvider, baseView, context);
        }

        abstract void loadAddresses(String consumerId, boolean showLoader);
    }

    interface View extends MvpView<Presenter> {

        void showAddresses(ArrayList<ConsumerAddress> addresses);
    }
}
