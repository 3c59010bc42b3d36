/*
 * Declares the view and presenter pair for the inspection screen. InspectionView adds four result
 * callbacks to MvpView: the saved pictures, a failed picture save, a product's finished goods and
 * an updated service request. InspectionPresenter is the abstract base whose subclass loads
 * finished goods and updates a service request, passing its four dependencies straight to
 * BasePresenter.
 */
package com.alrelio.threesixty.inspection;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.inspection.model.DevicePicture;
import com.alrelio.threesixty.inspection.model.ProductFinishedGoodMaping;

import java.util.List;

public interface DeviceInspectionContract {

    interface InspectionView extends MvpView<InspectionPresenter> {

        void showDocuments(List<DevicePicture> pictureList);

        void onCreateFailed();

        void showFinishedGoods(List<ProductFinishedGoodMaping> productFinishedGoodMapings);

        void showServiceRequest(ConsumerServiceRequest serviceRequest);
    }

    abstract class InspectionPresenter extends BasePresenter {
        InspectionPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView mvpView, Context context) {
            super(dataSource, schedulerProvider, mvpView, context);
        }

        abstract void loadFinishedGoods(int productId);

        /**
         * The first parameter selects which kind of request is updated; the implementation calls
         * it source.
         */
        abstract void updateServiceRequest(int type, int requestId, String remarks, String status, int finishedGoodId);
    }
}
