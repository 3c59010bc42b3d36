/*
 * Drives the add-device details screen. It requests model names for a product and submits a new
 * consumer device, both through RequestUtils.subscribe with a string tag, then routes the
 * asynchronous result back to the view. onSuccess, onFailure and onError switch on that tag, so
 * the tags passed to subscribe must match the case labels exactly. Most outcomes pass through
 * finishLoading, which hides the spinner and, for failures, shows a generic error message. The
 * view is held as AddDeviceDetailsView and checked for null before each result callback.
 */
package com.alrelio.threesixty.addDevice.addDeviceDetails;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class AddDeviceDetailsPresenter extends AddDeviceDetailsContract.AddDeviceDetailsPresenter {

    private final AddDeviceDetailsContract.AddDeviceDetailsView detailsView;

    AddDeviceDetailsPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
        super(dataSource, schedulerProvider, view, context);
        // The cast throws ClassCastException unless the view implements AddDeviceDetailsView. A
        // null view passes the cast, which is why every later use checks detailsView for null.
        this.detailsView = (AddDeviceDetailsContract.AddDeviceDetailsView) view;
    }

    /**
     * Looks up the model names of one product. The result arrives in onSuccess under the
     * "getModelName" tag and reaches the view through handleModelNames. The subscription is kept
     * in compositeDisposable so it can be disposed together with the presenter.
     */
    public void fetchModelNames(long productId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ProductID", productId);

        compositeDisposable.add(RequestUtils.subscribe(
                "getModelName", dataSource.getModelName(params),
                schedulerProvider, this));
    }

    /**
     * Builds the add-device request from the selected product's brand, subcategory and product ids
     * plus the entered identifiers. product, its nested brand, subcategory and product objects,
     * and detailsView must all be non-null here, since they are dereferenced without checks.
     */
    public void submitDevice(int consumerId, ConsumerProduct product, String serialImei,
                             String deviceId, String modelNo, String downloadedDeviceUniqueKey,
                             boolean isUnderWarranty, String warrantyExpiryDate,
                             boolean isActive) {

        detailsView.showLoading();

        HashMap<String, Object> params = new HashMap<>();
        params.put("ConsumerID", consumerId);
        params.put("BrandID", product.getBrand().getBrandID());
        params.put("ProductSubCategoryID", product.getProductSubcategory().getProductSubCategoryID());
        params.put("ProductID", product.getProduct().getProductID());
        params.put("ConsumerServiceRequestID", 0);
        params.put("IsUnderWarranty", isUnderWarranty);
        params.put("WarrantyTill", warrantyExpiryDate);
        params.put("ProductUniqueID", serialImei);
        params.put("AlternateUniqueKey", deviceId);
        params.put("ModelNo", modelNo);

        params.put("DownloadedDeviceUniqueKey", downloadedDeviceUniqueKey);
        params.put("IsActive", isActive);

        // The reply comes back under the "addDevice" tag and is handled by handleDeviceAdded on
        // success, or by finishLoading(true) on failure or error.
        sendAddDevice(params);
    }


    private void sendAddDevice(HashMap<String, Object> params) {

        RequestUtils.subscribe("addDevice",
                dataSource.addDevice(params), schedulerProvider,
                this);
    }

    /**
     * Turns each returned map into its "ModelName" text. String concatenation turns a missing key
     * into the text "null" rather than throwing; for example, [{ModelName: A1}, {}] gives ["A1",
     * "null"]. A null data list sends nothing to the view.
     */
    private void handleModelNames(AlrelioResponse<ArrayList<HashMap<String, Object>>> response) {

        if (null == response.getData()) { return; }
        ArrayList<String> modelNames = new ArrayList<>();
        for (HashMap<String, Object> model : response.getData()) {
            modelNames.add(model.get("ModelName") + "");
        }

        if (null != detailsView) { detailsView.showModelNumbers(modelNames); }
    }

    /**
     * Only a non-null saved product is handed to onConsumerProductSaved; an empty reply just ends
     * after loading was hidden.
     */
    private void handleDeviceAdded(AlrelioResponse<ConsumerProduct> response) {
        ConsumerProduct product = response.getData();
        if (null == product) { return; }
        if (null != detailsView) { detailsView.onConsumerProductSaved(product); }
    }

    @Override
    public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> request) {
        // Loading is hidden without an error before dispatching, and tags with no case are
        // otherwise ignored.
        finishLoading(false);
        switch (tag) {
            case "getModelName": {
                handleModelNames(response);
            }
            break;

            case "addDevice": {
                handleDeviceAdded(response);
            }
            break;
        }
    }

    @Override
    public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> request) {
        // A failed model-name lookup is silently ignored. Every other tag hides loading and shows
        // the generic error.
        switch (tag) {
            case "getModelName": break;
            default: finishLoading(true);
        }
    }

    @Override
    public void onError(String tag, Throwable error, HashMap<String, Object> request) {
        // Runs the base class handling first, then hides loading and shows the generic error for
        // every tag, including the model-name lookup.
        super.onError(tag, error, request);
        finishLoading(true);
    }

    /**
     * Does nothing when no view is attached. The error text comes from the something_went_wrong
     * string resource.
     */
    private void finishLoading(boolean showError) {
        if (null != detailsView) {
            detailsView.hideLoading();
            if (showError) {
                detailsView.showMessage(context.getString(R.string.something_went_wrong), true);
            }
        }
    }
}
