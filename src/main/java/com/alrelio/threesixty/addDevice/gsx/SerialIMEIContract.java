/*
 * Pairs the view and presenter of the serial/IMEI add-device screen. The View interface lists the
 * callbacks a presenter uses to show product details, errors, status, help content and the saved
 * consumer product. The abstract Presenter adds two request methods on top of BasePresenter's
 * shared data source, scheduler, view and context.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.content.Context;

import com.alrelio.threesixty.addDevice.gsx.models.Content;
import com.alrelio.threesixty.addDevice.gsx.models.ValidatedProduct;
import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.List;

interface SerialIMEIContract {

    interface View extends MvpView<Presenter> {
        void showProductDetails(ValidatedProduct product);
        void showErrorDialog(String message, String header, boolean showContactButton);
        void showStatusMessage(ValidatedProduct product);
        void showHelpContent(List<Content> helpContentList);
        void dismissLoading();
        void showConsumerProduct(ConsumerProduct consumerProduct);

    }

    abstract class Presenter extends BasePresenter {

        /**
         * Package-private, so presenters are built from inside this package; all four arguments go
         * straight to BasePresenter.
         */
        Presenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
            super(dataSource, schedulerProvider, view, context);
        }

        abstract void fetchConsumerProduct(int consumerProductID);
        abstract void addDevice(int consumerId, int subCategoryId, int brandId, int productId);
    }
}
