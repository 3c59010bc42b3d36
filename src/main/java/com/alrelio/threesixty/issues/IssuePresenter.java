/*
 * Drives the issue screen's two network calls: loading the issues for a product and raising the
 * service request. Each call is started with a string identifier and added to compositeDisposable.
 * The shared onSuccess, onFailure and onError callbacks switch on that identifier to update the
 * view. Each callback ends the loading state before showing issues, opening the completion screen
 * or showing an error.
 */
package com.alrelio.threesixty.issues;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.Issue;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class IssuePresenter extends IssueContract.IssueContractPresenter {

    /**
     * The same view handed to the base class, kept under its narrower type so the screen's own
     * methods can be called.
     */
    private final IssueContract.IssueContractView view;

    /**
     * Creates the issue presenter.
     */
    IssuePresenter(AlrelioApi dataManager, SchedulerProvider schedulerProvider, MvpView view, Context context,
                   PrefsFileStore pref) {
        super(dataManager, schedulerProvider, view, context);
        // The cast throws ClassCastException at construction if the given MvpView is not an
        // IssueContractView.
        this.view = (IssueContract.IssueContractView) view;
    }

    /**
     * Handles successful API responses.
     */
    @Override
    public void onSuccess(String identifier, AlrelioResponse alrelioResponse, HashMap<String, Object> requestParam) {

        if (view != null) {

            view.hideLoading();

            // These identifiers must match the ones passed in loadIssues and onRequestRaised; any
            // other identifier is ignored after the loader is hidden.
            switch (identifier) {
                case "getIssues":
                    // The response data is cast unchecked, so it must hold a list of Issue for
                    // getIssues and a ConsumerServiceRequest for carryInRequest.
                    view.showIssues((ArrayList<Issue>) alrelioResponse.getData());
                    break;

                case "carryInRequest":
                    view.showRequest((ConsumerServiceRequest) alrelioResponse.getData());
                    break;
            }
        }
    }

    /**
     * Handles failed API responses.
     */
    @Override
    public void onFailure(String identifier, AlrelioResponse alrelioResponse, HashMap<String, Object> requestParam) {

        if (view != null) {

            view.hideLoading();

            switch (identifier) {
                // A failed issue load shows a generic message, while a failed raise shows the
                // server's own message.
                case "getIssues":
                    view.showMessage(context.getString(R.string.something_went_wrong), true);
                    break;
                case "carryInRequest":
                    view.showMessage(alrelioResponse.getMsg(), true);
                    break;
            }
        }
    }

    /**
     * A network error ends the loading state and shows a generic error.
     */
    @Override
    public void onError(String identifier, Throwable throwable, HashMap<String, Object> requestParam) {
        // The base handling runs first; then, unlike onFailure, every identifier gets the same
        // generic message.
        super.onError(identifier, throwable, requestParam);
        if (view != null) {
            view.hideLoading();
            view.showMessage(context.getString(R.string.something_went_wrong), true);
        }
    }

    /**
     * Load issues according to brandId and Sub category of product.
     */

    public void loadIssues(int productSubCategoryId, int brandId) {

        // Shows the loader before the call. hideLoading in the callbacks hides it.
        view.showLoading();

        // These keys are the parameter names sent with the issues request.
        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("ProductSubCategoryID", productSubCategoryId);
        requestParam.put("BrandID", brandId);

        compositeDisposable.add(RequestUtils.subscribe("getIssues", dataSource.getIssues(requestParam),
                schedulerProvider, this, compositeDisposable));
    }

    @Override
    void onRequestRaised(ConsumerServiceRequest consumerServiceRequest) {

        // Unlike loadIssues, this uses showMessage(String), which IssueActivity turns into a
        // loading state with the processing text; hideLoading in the callbacks ends it.
        view.showMessage(context.getString(R.string.processing));

        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("BrandID", consumerServiceRequest.getBrandID());
        requestParam.put("ConsumerID", consumerServiceRequest.getConsumerID());
        requestParam.put("ConsumerServiceRequestID", consumerServiceRequest.getConsumerServiceRequestID());
        requestParam.put("IsWarrantyApplicable", consumerServiceRequest.getIsWarrantyApplicable());
        requestParam.put("PartnerServiceLocationID", consumerServiceRequest.getPartnerServiceLocationID());
        requestParam.put("ProductID", consumerServiceRequest.getProductID());
        requestParam.put("ProductSubCategoryID", consumerServiceRequest.getProductSubCategoryID());
        requestParam.put("ScheduledDateTime", consumerServiceRequest.getScheduledDateTime());
        requestParam.put("ScheduledFromTime", consumerServiceRequest.getScheduledFromTime());
        requestParam.put("ScheduledToTime", consumerServiceRequest.getScheduledToTime());
        requestParam.put("ServiceRequestType", consumerServiceRequest.getServiceRequestType());
        requestParam.put("ServiceTypeID", consumerServiceRequest.getServiceTypeID());
        requestParam.put("AlternateUniqueKey", consumerServiceRequest.getAlternateUniqueKey());
        // Holds the issues IssueActivity attached before showing the confirmation sheet.
        requestParam.put("Issues", consumerServiceRequest.getIssue());
        requestParam.put("noAddress", consumerServiceRequest.getNoAddress());
        requestParam.put("ProductUniqueID", consumerServiceRequest.getProductUniqueId());
        requestParam.put("walkin", consumerServiceRequest.getWalkin());
        requestParam.put("Documents", consumerServiceRequest.getDocuments());
        requestParam.put("ConsumerProductID", consumerServiceRequest.getConsumerProductID());

        // On success the returned request goes to showRequest, which opens the completion screen.
        compositeDisposable.add(RequestUtils.subscribe("carryInRequest", dataSource.raiseRequest(requestParam),
                schedulerProvider, this, compositeDisposable));
    }
}
