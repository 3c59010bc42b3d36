/*
 * Pairs the edit-place screen's view and presenter types. EditPlaceView adds three callbacks for
 * closing the screen and announcing changed places. EditPlaceBasePresenter only forwards the data
 * API, schedulers, view and context to BasePresenter.
 */
package com.alrelio.threesixty.user.address.editPlace;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

interface EditPlaceContract {

    interface EditPlaceView extends MvpView<EditPlaceBasePresenter> {
        void finishWithResult();

        void exitActivity();

        void notifyPlacesUpdated();
    }

    abstract class EditPlaceBasePresenter extends BasePresenter {

        /**
         * Package-private, so concrete presenters must sit in this package.
         */
        EditPlaceBasePresenter(AlrelioApi dataManager, SchedulerProvider schedulerProvider,
                               MvpView view, Context context) {
            super(dataManager, schedulerProvider, view, context);
        }

    }
}
