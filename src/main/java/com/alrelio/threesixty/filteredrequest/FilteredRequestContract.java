/*
 * Defines the contract between the filtered-request screen and its presenter. The view shows a
 * list of consumer service requests, a loading state, an empty state or an error, and supplies the
 * PrefsFileStore used to build the request. The presenter's one abstract operation issues a
 * filtered, paged fetch.
 */
package com.alrelio.threesixty.filteredrequest;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.ExtraFilter;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;

import java.util.List;

public interface FilteredRequestContract {
    interface FilteredRequestView extends MvpView<FilteredRequestBasePresenter> {
        void showRequests(List<ConsumerServiceRequest> list);

        void setLoading(boolean isLoading);

        void showNoRequests();

        void showError();

        PrefsFileStore getDataManager();
    }

    abstract class FilteredRequestBasePresenter extends BasePresenter {


        FilteredRequestBasePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
            super(dataSource, schedulerProvider, view, context);
        }

        /**
         * On page 1 the implementation also shows the view's main loading indicator; on any other
         * page it only sets the loading flag.
         */
        abstract void fetchFilteredRequests(final String key, final List<ExtraFilter> extraFilters, final ExtraFilter startDateFilter, final ExtraFilter endDateFilter, final int pageNumber);

    }
}
