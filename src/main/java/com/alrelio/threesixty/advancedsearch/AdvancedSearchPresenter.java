/*
 * Fetches the list of service modes and reports the outcome to the search view. The loading
 * indicator is shown before the request and hidden after every outcome. Success passes the list to
 * showModes, while failure and error share showModesFailure.
 */
package com.alrelio.threesixty.advancedsearch;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Modes;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvancedSearchPresenter extends AdvancedSearchContract.AdvancedSearchBasePresenter {

    AdvancedSearchContract.AdvancedSearchView view;

    AdvancedSearchPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView mvpView, Context context) {
        super(dataSource, schedulerProvider, mvpView, context);
        // mvpView must implement AdvancedSearchView; if it does not, this cast throws
        // ClassCastException.
        view = (AdvancedSearchContract.AdvancedSearchView) mvpView;
    }

    @Override
    void fetchModes() {
        view.showLoading();
        // The request is tagged "GET_MODES" and its disposable goes into compositeDisposable, so
        // it can be released together with the presenter.
        compositeDisposable.add(RequestUtils.subscribe("GET_MODES",dataSource.getModes(), schedulerProvider, this));
    }

    @Override
    public void onSuccess(String tag, AlrelioResponse response, HashMap<String,Object> params) {
        // An unchecked cast: the response data must be a list of Modes, because showModes both
        // inserts into it and reads from it.
        ArrayList<Modes> dataList = (ArrayList)response.getData();
        // showModes runs before hideLoading, so the indicator stays up while the adapter is built.
        view.showModes(dataList);
        view.hideLoading();
    }

    /**
     * Failure and error both end in showError, whose message also navigates to the dashboard.
     */
    @Override
    public void onFailure(String tag, AlrelioResponse response, HashMap<String,Object> params) {
        showModesFailure();
    }

    private void showModesFailure() {
        view.showError();
        view.hideLoading();
    }

    @Override
    public void onError(String tag, Throwable e, HashMap<String,Object> params) {
        // The base error handling runs first, then the same view path as onFailure.
        super.onError(tag, e, params);
        showModesFailure();
    }
}
