/*
 * Declares the subcategory screen's view, which receives the full list and the list to draw, and
 * an abstract presenter base that only forwards its dependencies to BasePresenter.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.content.Context;

import com.alrelio.threesixty.data.models.ProductSubCategory;

import java.util.ArrayList;

interface SelectSubCategoryContract {
    interface View extends com.alrelio.threesixty.base.presenter.MvpView<SelectSubCategoryBasePresenter> {
        /**
         * The full list is the source for later filtering; the filtered list is the one that gets
         * drawn.
         */
        void showSubCategories(ArrayList<ProductSubCategory> productSubCategories);

        void showFilteredSubCategories(ArrayList<ProductSubCategory> productSubCategories);
    }

    abstract class SelectSubCategoryBasePresenter extends com.alrelio.threesixty.base.presenter.BasePresenter {

        SelectSubCategoryBasePresenter(com.alrelio.threesixty.data.source.AlrelioApi dataSource, com.alrelio.threesixty.base.scheduler.SchedulerProvider schedulerProvider, com.alrelio.threesixty.base.presenter.MvpView view, Context context) {
            super(dataSource, schedulerProvider, view, context);
        }
    }
}
