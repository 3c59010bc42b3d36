/*
 * Declares the two roles for the model-selection screen: a view that receives brand and product
 * lists, both full and filtered, and an abstract presenter base that only forwards its four
 * dependencies to BasePresenter.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.Product;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.ArrayList;

interface SelectModelContract {
    /**
     * The showX methods take the complete list from a load; the showFilteredX methods take the
     * subset to draw.
     */
    interface View extends MvpView<SelectModelBasePresenter> {
        void showBrands(ArrayList<Brand> brands);

        void showProducts(ArrayList<Product> products);

        void showFilteredBrands(ArrayList<Brand> brands);

        void showFilteredProducts(ArrayList<Product> products);
    }

    abstract class SelectModelBasePresenter extends BasePresenter {

        SelectModelBasePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
            super(dataSource, schedulerProvider, view, context);
        }
    }
}
