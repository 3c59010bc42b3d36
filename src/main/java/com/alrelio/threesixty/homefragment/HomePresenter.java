/*
 * Loads the home screen's appointments and validates quick searches for the home view. loadPage
 * asks the data source for today's pending requests under one connection type. For that type,
 * onSuccess, onFailure and onError hand the list or the error to the view and then end the loading
 * state. search checks the text and classifies it as a name, a mobile number or an IMEI before
 * asking the view to show filtered results.
 */
package com.alrelio.threesixty.homefragment;

import android.content.Context;
import android.text.TextUtils;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.common.constants.AppConstants;
import com.alrelio.threesixty.data.models.FilteredCSRResponse;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.AppUtils;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class HomePresenter extends HomeContract.HomePresenterBase {

    private HomeContract.HomeView view;

    HomePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView appView, Context context) {
        super(dataSource, schedulerProvider, appView, context);
        // The view passed in must implement HomeContract.HomeView, or this cast throws.
        view = (HomeContract.HomeView) appView;
    }

    @Override
    public void onSuccess(String connectionType, AlrelioResponse response, HashMap<String, Object> requestDataMap) {
        // Only the filtered-request call is handled; responses for other connection types are
        // ignored.
        switch (connectionType) {
            case "getFilteredConsumerServiceRequest":
                handleSuccess((FilteredCSRResponse) response.getData());
                break;
        }
    }

    @Override
    public void onFailure(String connectionType, AlrelioResponse response, HashMap<String, Object> requestDataMap) {
        if (connectionType.equals("getFilteredConsumerServiceRequest")) {
            handleFailure();
        }
    }

    @Override
    public void onError(String connectionType, Throwable error, HashMap<String, Object> requestDataMap) {
        // The base handler runs first, and then this call type is treated as a failure.
        super.onError(connectionType, error, requestDataMap);
        if (connectionType.equals("getFilteredConsumerServiceRequest")) {
            handleFailure();
        }
    }

    /**
     * The view hides the list and shows a message, and showLoading(false) stops both the
     * pagination loader and the refresh spinner.
     */
    private void handleFailure() {
        view.showError();
        view.showLoading(false);
    }

    @Override
    void start() {
    }

    @Override
    void search(String searchQuery) {
        // Invalid text only triggers the message, and no request is made.
        if (!isValidInput(searchQuery)) view.showInvalidInput();
        else {
            HashMap<String, Object> params = new HashMap<>();
            // The key is the search type, so "9876543210" gives the pair MobileNo and 9876543210.
            if (!TextUtils.isEmpty(searchQuery)) params.put(getSearchType(searchQuery), searchQuery);
            view.showFilteredResults(params);
        }
    }

    // A name, or a number of mobile or IMEI length
    private boolean isValidInput(String input) {
        // Text containing any non-digit passes, while digits pass only at length 10, 15 or 16. For
        // example, "9876543210" passes and "12345" fails.
        return !TextUtils.isEmpty(input) && (!TextUtils.isDigitsOnly(input) || isValidMobileOrImei(input));
    }

    private boolean isValidMobileOrImei(String input) {
        return input.length() == 10 || input.length() == 15 || input.length() == 16;
    }

    /**
     * Non-digit text maps to Name, 10 digits to MobileNo and 15 or 16 digits to ImeiNumber; any
     * other digit length yields an empty key.
     */
    private String getSearchType(String searchQuery) {
        return !TextUtils.isDigitsOnly(searchQuery) ?
                "Name"
                :
                (searchQuery.length() == 10 ?
                        "MobileNo"
                        :
                        (searchQuery.length() != 16 && searchQuery.length() != 15) ?
                                ""
                                :
                                "ImeiNumber");
    }

    private void handleSuccess(FilteredCSRResponse filteredCSRResponse) {
        // The list may be null, and showRequests treats that as the last page.
        view.showRequests(filteredCSRResponse.getConsumerServiceRequests());
        view.showLoading(false);
    }

    @Override
    void loadPage(int page) {
        // Loading is turned on first, so the view's isLoading stays true until a result or a
        // failure arrives.
        view.showLoading(true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", AppConstants.pendingStatus);
        // Both ends of the range are today's date from the device calendar, written as dd-MM-yyyy
        // with the English locale.
        String todayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(
                new Date(Calendar.getInstance().getTimeInMillis()));
        params.put("startDate", todayDate);
        params.put("endDate", todayDate);

        // The subscription is added to compositeDisposable, and this presenter is passed as the
        // callback with the connection type that the handlers above match on.
        compositeDisposable.add(RequestUtils.subscribe(
                "getFilteredConsumerServiceRequest",
                dataSource.getFilteredConsumerServiceRequest(AppUtils.buildFilterRequest(params, page, view.getDataManager())),
                schedulerProvider, this));
    }
}
