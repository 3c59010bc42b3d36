/*
 * Defines the two sides of the search screen's mode lookup: a view that receives the mode list or
 * an error, and a presenter base that starts the fetch. The view type is bound to this presenter
 * base through MvpView's type parameter.
 */
package com.alrelio.threesixty.advancedsearch;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Modes;
import com.alrelio.threesixty.data.source.AlrelioApi;

import java.util.ArrayList;

public interface AdvancedSearchContract {
    interface AdvancedSearchView extends MvpView<AdvancedSearchBasePresenter> {
        void showModes(ArrayList<Modes> modes);
        void showError();
    }
    abstract class AdvancedSearchBasePresenter extends BasePresenter {
        /**
         * The constructor is package-private, so only classes in this package can extend this
         * base; it passes all four dependencies to BasePresenter.
         */
        AdvancedSearchBasePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView mvpView, Context context) {
            super(dataSource, schedulerProvider, mvpView, context);
        }
        /**
         * The result must reach the view through showModes or showError.
         */
        abstract void fetchModes();
    }
}
