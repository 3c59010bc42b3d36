/*
 * Groups the view and presenter base types for the image screen: the view adds nothing to MvpView,
 * and the abstract presenter only forwards its four constructor arguments to BasePresenter.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;

interface ImageUtilityContracts {

    interface ImageUtilityView extends MvpView {
    }

    abstract class BaseImagePresenter extends BasePresenter {
        BaseImagePresenter(final AlrelioApi api, final SchedulerProvider schedulerProvider, final MvpView view, final Context context) {
            super(api, schedulerProvider, view, context);
        }
    }
}
