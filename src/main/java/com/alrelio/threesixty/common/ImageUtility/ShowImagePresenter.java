/*
 * Presenter for the image screen. It keeps its view cast to ImageUtilityView, and its start,
 * complete, cancel, success and failure callbacks have empty bodies, so none of them does anything
 * here.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.content.Context;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

public class ShowImagePresenter extends ImageUtilityContracts.BaseImagePresenter {

    private final ImageUtilityContracts.ImageUtilityView view;

    ShowImagePresenter(final AlrelioApi api, final SchedulerProvider schedulerProvider, final MvpView view, final Context context) {
        super(api, schedulerProvider, view, context);
        // The cast throws ClassCastException if the given MvpView does not implement
        // ImageUtilityView, so callers must pass a view of that type.
        this.view = (ImageUtilityContracts.ImageUtilityView) view;
    }

    void onStart(int docId, String documentType, int documentRank) {

    }

    public void onComplete(int docId, String documentType, int documentRank) {

    }

    @Override
    public void onSuccess(String requestType, AlrelioResponse alrelioResponse, HashMap<String, Object> meta) {

    }

    @Override
    public void onFailure(String requestType, AlrelioResponse alrelioResponse, HashMap<String, Object> meta) {

    }

    public void onCancel(int docId, String documentType, int documentRank) {

    }
}
