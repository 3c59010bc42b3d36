/*
 * Drives the serial/IMEI add-device screen. It picks help content from the cached app config and
 * sends fetch, add, update and lookup requests through RequestUtils, tagging each with a name.
 * Results come back to onSuccess, onFailure or onError, which switch on that tag, so the tag
 * strings used when subscribing must match the case labels exactly. A successful add or update is
 * chained into a consumer-product lookup, and only that lookup's success hides the loading
 * indicator and hands the product to the view.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.addDevice.gsx.models.SerialImeiHelpContent;
import com.alrelio.threesixty.addDevice.gsx.models.ValidatedProduct;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Config;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class SerialIMEIPresenter extends SerialIMEIContract.Presenter {

    /**
     * The same view the base class holds, cast to this screen's interface; the constructor throws
     * ClassCastException if the view does not implement it.
     */
    private final SerialIMEIContract.View serialView;

    SerialIMEIPresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider, MvpView view, Context context) {
        super(dataSource, schedulerProvider, view, context);
        this.serialView = (SerialIMEIContract.View) view;
    }


    /**
     * Scans every entry and remembers the last one whose product IDs contain modelId and the last
     * one whose subcategory IDs contain subCategoryId; a product match wins over a subcategory
     * match. Example: entries [A: products {5}, B: subcategories {2}, C: products {5}] with
     * modelId 5 and subCategoryId 2 give productIndex 2, so C's content is shown. With no match
     * the view gets null, and a missing config shows the generic error.
     */
    public void loadHelpContent(int subCategoryId, int modelId) {

        Config config = com.orhanobut.hawk.Hawk.get("appConfig");
        if (config != null) {

            ArrayList<SerialImeiHelpContent> helpArray = config.getSerialImeiHelpContent();

            int subCategoryIndex = -1;
            int productIndex = -1;
            if (helpArray != null) {
                for (int i = 0; i < helpArray.size(); i++) {
                    SerialImeiHelpContent helpContent = helpArray.get(i);
                    if (helpContent.getProductIDs() != null && helpContent.getProductIDs().contains(modelId)) {
                        productIndex = i;
                    }
                    if (helpContent.getProductSubcategoryIDs() != null && helpContent.getProductSubcategoryIDs().contains(subCategoryId)) {
                        subCategoryIndex = i;
                    }
                }
            }

            if (productIndex != -1) {
                serialView.showHelpContent(helpArray.get(productIndex).getContent());
            } else if (subCategoryIndex != -1) {
                serialView.showHelpContent(helpArray.get(subCategoryIndex).getContent());
            } else {
                serialView.showHelpContent(null);
            }

        } else {
            serialView.showMessage(context.getString(R.string.something_went_wrong), true);
        }

    }

    @Override
    void addDevice(int consumerId, int subCategoryId, int brandId, int productId) {

        // Loading is shown here but not hidden in this method; it stays up until
        // getConsumerProduct succeeds or a failure or error reaches finishLoading.
        serialView.showLoading();
        HashMap<String, Object> deviceObj = new HashMap<>();
        deviceObj.put("BrandID", brandId);
        deviceObj.put("ProductSubCategoryID", subCategoryId);
        deviceObj.put("ProductID", productId);
        deviceObj.put("ConsumerID", consumerId);

        postAddDevice(deviceObj);

    }

    /**
     * Unlike addDevice, this does not show loading itself, yet its failure path both hides and
     * dismisses loading.
     */
    public void fetchProductDetails(HashMap<String, Object> map) {
        compositeDisposable.add(RequestUtils.subscribe("fetchProductDetails", dataSource.fetchProductDetails(map), schedulerProvider, this));
    }

    /**
     * A consumerProductID of 0 triggers an add; any other value updates that record with the same
     * fields.
     */
    public void saveProduct(int consumerID, int consumerProductID, ValidatedProduct product) {

        HashMap<String, Object> requestObject = new HashMap<>();
        requestObject.put("IsVerified", product.getIsVerified());
        requestObject.put("IsUnderWarranty", product.getIsUnderWarranty());
        requestObject.put("BrandID", product.getBrandID());
        requestObject.put("ProductUniqueID", product.getProductUniqueID());
        requestObject.put("AlternateUniqueKey", product.getAlternateUniqueKey());
        requestObject.put("ProductName", product.getProductName());
        requestObject.put("ProductSubCategoryID", product.getProductSubCategoryID());
        requestObject.put("ProductID", product.getProductID());
        requestObject.put("WarrantyTill", product.getWarrantyTill());
        requestObject.put("ConsumerID", consumerID);
        requestObject.put("WarrantyType", product.getWarrantyType());

        if (consumerProductID == 0) {
            postAddDevice(requestObject);
        } else {
            updateConsumerProduct(consumerProductID, requestObject);
        }

    }

    private void postAddDevice(HashMap<String, Object> deviceObj) {
        compositeDisposable.add(RequestUtils.subscribe("addDevice", dataSource.addDevice(deviceObj), schedulerProvider, this));
    }

    /**
     * The update body wraps the fields as {ConsumerProductID: productId, updateObj:
     * requestObject}, whereas an add sends the fields at top level.
     */
    private void updateConsumerProduct(int productId,HashMap<String, Object> requestObject){
        HashMap<String,Object> newReqObj = new HashMap<>();
        newReqObj.put("ConsumerProductID",productId);
        newReqObj.put("updateObj",requestObject);
        compositeDisposable.add(RequestUtils.subscribe("updateConsumerProduct", dataSource.updateConsumerProduct(newReqObj), schedulerProvider, this));
    }


    @Override
    void fetchConsumerProduct(int consumerProductId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ConsumerProductID", consumerProductId);
        compositeDisposable.add(RequestUtils.subscribe("getConsumerProduct", dataSource.getConsumerProduct(map), schedulerProvider, this));
    }

    private void handleProductDetails(AlrelioResponse<ValidatedProduct> alrelioResponse) {
        if (alrelioResponse.getData() != null) {
            if (serialView != null)
                serialView.showProductDetails(alrelioResponse.getData());
        }
    }

    /**
     * Instead of reporting the save directly, fetches the stored record by the returned ID, so the
     * view learns of the saved device through showConsumerProduct.
     */
    private void handleDeviceSaved(AlrelioResponse<ConsumerProduct> alrelioResponse) {
        if (alrelioResponse.getData() != null) {
            if (serialView != null)
                fetchConsumerProduct(alrelioResponse.getData().getConsumerProductID());
        }
    }

    private void handleConsumerProduct(AlrelioResponse<ConsumerProduct> alrelioResponse) {
        if (alrelioResponse.getData() != null) {
            if (serialView != null)
                serialView.showConsumerProduct(alrelioResponse.getData());
        }
    }

    /**
     * Chooses how to report a failed product fetch. If the product says to show a message, the
     * server message appears in a dialog with the header Oops unless the product supplies its own.
     * Otherwise the product's status message is shown, and failing that, or with no data, the
     * generic error.
     */
    private void handleProductFailure(AlrelioResponse<ValidatedProduct> alrelioResponse) {

        if (serialView != null) {
            serialView.dismissLoading();
            if (alrelioResponse.getData() != null) {

                ValidatedProduct validatedProduct = alrelioResponse.getData();
                if (validatedProduct.isShowMessage()) {

                    String headerText = "Oops";
                    if (validatedProduct.getHeaderText() != null)
                        headerText = validatedProduct.getHeaderText();

                    serialView.showErrorDialog(alrelioResponse.getMsg(), headerText, validatedProduct.isShowContact());

                } else if (validatedProduct.getStatusMessage() != null) {
                    serialView.showStatusMessage(validatedProduct);
                } else {
                    serialView.showMessage(context.getString(R.string.something_went_wrong), true);
                }
            } else {
                serialView.showMessage(context.getString(R.string.something_went_wrong), true);
            }
        }


    }


    @Override
    public void onSuccess(String requestName, AlrelioResponse response, HashMap<String, Object> params) {

        switch (requestName) {
            case "fetchProductDetails":
                handleProductDetails(response);
                break;

            // updateConsumerProduct falls through to addDevice, so both saves follow the same
            // lookup chain; request names without a case are ignored.
            case "updateConsumerProduct":
                //NOTE: No break needed
            case "addDevice":
                handleDeviceSaved(response);
                break;

            case "getConsumerProduct":
                finishLoading(false);
                handleConsumerProduct(response);
                break;
        }

    }

    @Override
    public void onFailure(String requestName, AlrelioResponse response, HashMap<String, Object> params) {

        // Only a failed product fetch gets a tailored message; every other request name hides
        // loading and shows the generic error.
        switch (requestName) {
            case "fetchProductDetails":
                finishLoading(false);
                handleProductFailure(response);
                break;
            default:
                finishLoading(true);
                break;
        }

    }

    @Override
    public void onError(String requestName, Throwable t, HashMap<String, Object> params) {
        super.onError(requestName, t, params);
        finishLoading(true);
    }

    private void finishLoading(boolean showError) {
        if (serialView != null) {
            serialView.hideLoading();
            if (showError)
                serialView.showMessage(context.getString(R.string.something_went_wrong), true);
        }
    }

}
