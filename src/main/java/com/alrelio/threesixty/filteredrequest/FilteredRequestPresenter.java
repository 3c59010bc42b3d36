/*
 * Turns a lookup key and filter selections into a parameter map, sends one paged filtered request
 * to AlrelioApi, and updates the view from the result. fetchFilteredRequests checks the key, fills
 * the map and subscribes through RequestUtils with the tag getFilteredConsumerServiceRequest. The
 * outcome then arrives in onSuccess, onFailure or onError, which all match on that same tag.
 * Success passes the response's request list to showRequests; failure and error both go to
 * showRequestError.
 */
package com.alrelio.threesixty.filteredrequest;

import android.content.Context;
import android.text.TextUtils;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ExtraFilter;
import com.alrelio.threesixty.data.models.FilteredCSRResponse;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

public class FilteredRequestPresenter extends FilteredRequestContract.FilteredRequestBasePresenter {

    private FilteredRequestContract.FilteredRequestView view;

    FilteredRequestPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {

        super(dataSource, schedulerProvider, view, context);
        // The injected MvpView is cast here, so the supplied view must implement
        // FilteredRequestView or construction throws ClassCastException.
        this.view = (FilteredRequestContract.FilteredRequestView) view;
    }

    @Override
    public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> source) {
        switch (tag) {
            case "getFilteredConsumerServiceRequest":
                showResults((FilteredCSRResponse) response.getData());
                break;

        }
    }

    @Override
    public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> source) {
        switch (tag) {
            case "getFilteredConsumerServiceRequest":
                showRequestError();
                break;
        }

    }

    @Override
    public void onError(String tag, Throwable error, HashMap<String, Object> source) {
        // The base class's error handling runs before this screen shows its own error state.
        super.onError(tag, error, source);
        switch (tag) {
            case "getFilteredConsumerServiceRequest":
                showRequestError();
                break;
        }
    }

    /**
     * Clears both loading indicators: the one opened by showLoading on page 1 and the flag set by
     * setLoading(true).
     */
    private void showRequestError() {
        view.hideLoading();
        view.setLoading(false);
        view.showError();
    }


    @Override
    void fetchFilteredRequests(final String key, final List<ExtraFilter> extraFilters, final ExtraFilter startDateFilter, final ExtraFilter endDateFilter, int pageNumber) {
        if (pageNumber == 1) {
            view.showLoading();
        }
        // A request is sent only when isValidLookupKey returns true: the key is empty, not all
        // digits, or 10, 15 or 16 digits long. Any other all-digit key, such as 8 digits, shows
        // the no-results state without a request.
        if (!isValidLookupKey(key)) {
            // No request is sent on this path and setLoading(true) was never called, so
            // hideLoading alone is enough.
            view.hideLoading();
            view.showNoRequests();
        } else {


            view.setLoading(true);
            final HashMap<String, Object> map = new HashMap<>();
            // An empty key adds no entry. Otherwise identifyKeyType picks the parameter name:
            // "abc" maps to Name, "1234567890" to MobileNo, and a 15- or 16-digit key to
            // ImeiNumber.
            if (!TextUtils.isEmpty(key)) {
                map.put(identifyKeyType(key), key);
            }
            // The mode filter's value is sent to the server as a number
            Observable.fromIterable(FallbackPair.of(extraFilters, new ArrayList<ExtraFilter>()).get())
                    .subscribe(filter ->
                    map.put(toRequestKey(filter),
                            filter.getFilterTag().equals("Mode: ") ? Integer.valueOf(filter.getValueToBeSentToServer()) : filter.getValueToBeSentToServer()));

            // The dates are put last, so they overwrite any startDate or endDate entry that came
            // from the filter list.
            map.put(toRequestKey(startDateFilter), startDateFilter.getValueToBeSentToServer());
            map.put(toRequestKey(endDateFilter), endDateFilter.getValueToBeSentToServer());

            try {
                // The first Mode filter's value is sent again as a one-element int array. With no
                // Mode filter, blockingFirst throws NoSuchElementException, which is caught, so
                // serviceTypes is left out.
                map.put("serviceTypes",
                        new int[]
                                {Integer.valueOf(Observable.fromIterable(FallbackPair.of(extraFilters, new ArrayList<ExtraFilter>()).get())
                                        .filter(filter -> filter.getFilterTag().equals("Mode: ")).blockingFirst().getValueToBeSentToServer())});
            } catch (NoSuchElementException exception) {
                com.orhanobut.logger.Logger.d("No Such Element Found");
            }
            // The tag passed here must match the case labels in the three callbacks, or the result
            // is ignored.
            compositeDisposable.add(RequestUtils.subscribe("getFilteredConsumerServiceRequest",
                    dataSource.getFilteredConsumerServiceRequest(AppUtils.buildFilterRequest(map, pageNumber, view.getDataManager())), schedulerProvider, this));
        }
    }

    private boolean isValidLookupKey(String key) {
        return TextUtils.isEmpty(key) || !TextUtils.isDigitsOnly(key) || isMobileOrImeiLength(key);
    }

    private boolean isMobileOrImeiLength(String key) {
        return key.length() == 10 || key.length() == 15 || key.length() == 16;
    }

    private String identifyKeyType(String key) {
        if (!TextUtils.isDigitsOnly(key)) {
            return "Name";
        } else {
            // The empty result for other digit lengths is never reached from
            // fetchFilteredRequests, because isValidLookupKey rejects those keys first.
            return key.length() == 10 ? "MobileNo" : (key.length() == 16 || key.length() == 15 ? "ImeiNumber" : "");

        }
    }

    /**
     * A tag must match exactly, including its trailing colon and space; the date tags also have a
     * space before the colon. Any other tag yields the empty string.
     */
    private String toRequestKey(ExtraFilter extraFilter) {
        String requestKey = "";
        switch (extraFilter.getFilterTag()) {
            case "IMEI: ":
                requestKey = "ImeiNumber";
                break;
            case "Mobile Number: ":
                requestKey = "MobileNo";
                break;
            case "Customer Name: ":
                requestKey = "Name";
                break;
            case "Reference ID: ":
                requestKey = "ReferenceID";
                break;
            case "Mode: ":
                requestKey = "ServiceTypeID";
                break;
            case "Start Date : ":
                requestKey = "startDate";
                break;
            case "End Date : ":
                requestKey = "endDate";
                break;
        }
        return requestKey;
    }

    private void showResults(FilteredCSRResponse data) {
        view.showRequests(data.getConsumerServiceRequests());
        view.hideLoading();
        view.setLoading(false);
    }
}
