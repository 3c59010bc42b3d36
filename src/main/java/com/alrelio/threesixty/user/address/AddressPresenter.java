/*
 * Fetches a consumer's saved addresses and reports them to the address screen. loadAddresses can
 * show the loader, then subscribes to the getUserLocations call under that tag with this presenter
 * as the callback target, keeping the subscription in compositeDisposable. onSuccess and onFailure
 * hide the loader and dispatch on the tag. A success appends a "New" entry, stores the list with
 * Hawk and hands it to the view; a failure shows the response message as an error.
 */
package com.alrelio.threesixty.user.address;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressPresenter extends AddressContract.Presenter {

    private final AddressContract.View view;

    @SuppressWarnings("unchecked")
    AddressPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView baseView, Context context) {
        super(dataSource, schedulerProvider, baseView, context);
        // The MvpView passed in must implement AddressContract.View, or this cast throws
        // ClassCastException.
        view = (AddressContract.View) baseView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> params) {
        view.hideLoading();
        // Only the "getUserLocations" tag is handled; any other tag just hides the loader.
        switch (tag) {
            case "getUserLocations":
                handleAddresses(response);
                break;
        }
    }

    private void handleAddresses(AlrelioResponse<ArrayList<ConsumerAddress>> response) {
        ArrayList<ConsumerAddress> items = response.getData();
        // The extra entry becomes the last row the list shows.
        items.add(new ConsumerAddress("New"));
        // This list, including the appended entry, goes to Hawk under "profilePlacesLocal".
        Hawk.put("profilePlacesLocal", items);
        view.hideLoading();
        view.showAddresses(items);
    }

    @Override
    public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> params) {
        view.hideLoading();
        switch (tag) {
            case "getUserLocations":
                // The server's message is passed to the view as-is, flagged as an error.
                view.showMessage(response.getMsg(), true);
                break;
        }
    }

    @Override
    void loadAddresses(String consumerId, boolean showLoader) {
        if (showLoader) {
            view.showLoading();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("ConsumerID", consumerId);
        compositeDisposable.add(RequestUtils.subscribe("getUserLocations",
                dataSource.getUserLocations(params), schedulerProvider, AddressPresenter.this
                , compositeDisposable));
    }
}
