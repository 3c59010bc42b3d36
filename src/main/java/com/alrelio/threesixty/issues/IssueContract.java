/*
 * Defines the two sides of the issue screen. The presenter side is an abstract class built on
 * BasePresenter that adds onRequestRaised. The view side is an interface the presenter calls back
 * with issues, the created request or a message. IssueActivity implements the view and
 * IssuePresenter the presenter.
 */
package com.alrelio.threesixty.issues;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Issue;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;

import java.util.ArrayList;

public interface IssueContract {

    abstract class IssueContractPresenter extends BasePresenter {

        public IssueContractPresenter(AlrelioApi dataManager, SchedulerProvider schedulerProvider,
                                      MvpView view, Context context) {
            super(dataManager, schedulerProvider, view, context);
        }

        /**
         * Package-private, so only classes in this package, such as IssueActivity, can raise a
         * request through it.
         */
        abstract void onRequestRaised(ConsumerServiceRequest consumerServiceRequest);
    }

    interface IssueContractView extends MvpView<IssueContractPresenter> {

        void showMessage(String string);

        void showIssues(ArrayList<Issue> result);

        void showRequest(ConsumerServiceRequest result);
    }
}
