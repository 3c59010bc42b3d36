/*
 * Pairs the add-device-details screen with its presenter contract. The view receives the saved
 * consumer product and the list of model names. The abstract presenter takes the API source,
 * schedulers, view and context and forwards all of them unchanged to BasePresenter.
 */
package com.alrelio.threesixty.addDevice.addDeviceDetails;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.ArrayList;

interface AddDeviceDetailsContract {

    interface AddDeviceDetailsView extends MvpView<AddDeviceDetailsPresenter> {
        void onConsumerProductSaved(ConsumerProduct consumerProduct);
        void showModelNumbers(ArrayList<String> modelList);
    }

    abstract class AddDeviceDetailsPresenter extends BasePresenter {
        AddDeviceDetailsPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView mView, Context context) {
            super(dataSource, schedulerProvider, mView, context);
        }
    }
}
