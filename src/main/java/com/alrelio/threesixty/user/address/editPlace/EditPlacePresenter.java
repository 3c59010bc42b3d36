/*
 * Runs the add, update and delete requests for one consumer address and turns their results into
 * view calls. Each request goes through RequestUtils.subscribe with a string tag and this
 * presenter as the callback, and onSuccess then picks a handler by that same tag, so each tag must
 * match its switch case exactly. Every success shows a message and closes the screen, and every
 * failure goes to the one shared error path. The requests' disposables are held in
 * compositeDisposable until dispose() ends them all.
 */
package com.alrelio.threesixty.user.address.editPlace;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

public class EditPlacePresenter extends EditPlaceContract.EditPlaceBasePresenter {
    private final EditPlaceContract.EditPlaceView editPlaceView;
    private final Context context;

    EditPlacePresenter(AlrelioApi dataSource, MvpView view, SchedulerProvider schedulerProvider, Context context) {
        super(dataSource, schedulerProvider, view, context);
        // The cast throws a ClassCastException when the given view is not an EditPlaceView, so the
        // view passed in must implement that contract.
        this.editPlaceView = (EditPlaceContract.EditPlaceView) view;
        this.context = context;
    }

    @Override
    public void dispose() {
        compositeDisposable.dispose();
    }

    public void addAddress(ConsumerAddress address) {
        compositeDisposable.add(RequestUtils.subscribe("addLocation", dataSource.addLocation(address), schedulerProvider, this, this.compositeDisposable));
    }

    private void onAddAddressSuccess(AlrelioResponse<ConsumerAddress> response) {
        editPlaceView.showMessage(context.getString(R.string.address_added_successfully), false);
        // An add closes through finishWithResult, while an update or a delete closes through
        // exitActivity.
        editPlaceView.finishWithResult();
    }

    private void showError(AlrelioResponse response) {
        editPlaceView.showMessage(response.getMsg(), true);
    }

    public void updateAddress(ConsumerAddress address) {
        compositeDisposable.add(RequestUtils.subscribe("updateLocation", dataSource.updateLocation(address), schedulerProvider, this, this.compositeDisposable));
    }

    private void onUpdateAddressSuccess(AlrelioResponse<ConsumerAddress> response) {
        editPlaceView.showMessage(context.getString(R.string.address_added_successfully), false);
        editPlaceView.exitActivity();
    }

    public void deleteAddress(ConsumerAddress address) {
        // Only delete shows the loader; it is hidden either in onDeleteAddressSuccess or in
        // onFailure.
        editPlaceView.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The request body carries only the location id; no other field of the address is sent.
        params.put("ConsumerFavouriteLocationID", address.getConsumerFavouriteLocationID());
        compositeDisposable.add(RequestUtils.subscribe("deleteAddress", dataSource.deleteAddress(params), schedulerProvider, this, this.compositeDisposable));
    }

    private void onDeleteAddressSuccess() {
        editPlaceView.showMessage(context.getString(R.string.address_deleted), false);
        editPlaceView.notifyPlacesUpdated();
        editPlaceView.hideLoading();
        editPlaceView.exitActivity();
    }

    @Override
    public void onSuccess(String apiEndpoint, AlrelioResponse response, HashMap<String, Object> params) {
        // A tag with no case here is ignored, so a new request method needs a matching case to get
        // any success handling.
        switch (apiEndpoint) {
            case "addLocation":
                onAddAddressSuccess(response);
                break;

            case "updateLocation":
                onUpdateAddressSuccess(response);
                break;

            case "deleteAddress":
                onDeleteAddressSuccess();
                break;
        }
    }

    @Override
    public void onFailure(String apiEndpoint, AlrelioResponse response, HashMap<String, Object> params) {
        // Every endpoint shares this failure path, which ends a delete's loader and shows the
        // server message as an error.
        editPlaceView.hideLoading();
        showError(response);
    }
}
