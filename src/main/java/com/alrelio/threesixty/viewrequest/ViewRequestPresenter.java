/*
 * Loads one consumer service request for the view-request screen: loadServiceRequest shows the
 * refresh indicator and subscribes to the data source call, and the result comes back through
 * onSuccess, onFailure or onError, each of which hides the indicator. The tag string given to
 * RequestUtils.subscribe is the one the success and failure switches match, so both must change
 * together.
 */
package com.alrelio.threesixty.viewrequest;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

public class ViewRequestPresenter extends ViewRequestContract.ViewRequestPresenterBase {

    private ViewRequestContract.ViewRequestView view;

    ViewRequestPresenter(AlrelioApi dataSource,
            SchedulerProvider schedulerProvider, MvpView view,
            Context context) {
        super(dataSource, schedulerProvider, view, context);
        // Casting here means a view that does not implement ViewRequestView fails with
        // ClassCastException when the presenter is built, not later.
        this.view = (ViewRequestContract.ViewRequestView) view;
    }

    @Override
    void loadServiceRequest(int requestId) {
        view.showRefreshing();
        HashMap<String, Object> map = new HashMap<>();
        // Request body for the call: the id under ConsumerServiceRequestID, plus sendImagePath set
        // to 1.
        map.put("ConsumerServiceRequestID",requestId);
        map.put("sendImagePath", 1);
        compositeDisposable.add(
                RequestUtils.subscribe("getConsumerServiceRequest", dataSource.getConsumerServiceRequest(map),
                        schedulerProvider, this));
    }

    @Override
    public void onSuccess(String tag, AlrelioResponse alrelioResponse,
            HashMap<String, Object> param) {
        // Hidden before the switch, so the indicator stops for any tag, including ones with no
        // case.
        view.hideRefreshing();
        switch (tag){
            case "getConsumerServiceRequest":
                view.showServiceRequest((ConsumerServiceRequest) alrelioResponse.getData());
                break;
        }
    }

    @Override
    public void onFailure(String tag, AlrelioResponse alrelioResponse,
            HashMap<String, Object> param) {
        view.hideRefreshing();
        switch (tag){
            case "getConsumerServiceRequest":
                view.showMessage(alrelioResponse.getMsg(), true);
                break;
        }
    }

    /**
     * A network or parse error also stops the spinner and tells the user.
     */
    @Override
    public void onError(String tag, Throwable error, HashMap<String, Object> param) {
        super.onError(tag, error, param);
        view.hideRefreshing();
        view.showMessage(context.getString(R.string.something_went_wrong), true);
    }
}
