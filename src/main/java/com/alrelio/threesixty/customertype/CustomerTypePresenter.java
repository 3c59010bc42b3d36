/*
 * Checks walk-in slot availability for the user's first service location. When it finds a date
 * with an active slot, it builds a walk-in service request and hands it to the view.
 * checkSlotAvailability sends the request, and the result arrives in onSuccess, onFailure or
 * onError, keyed by API name. setConsumerProduct must run first, because both the request
 * parameters and the built request read the product. Each of the three callbacks hides the loading
 * state shown just before the request.
 */
package com.alrelio.threesixty.customertype;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.ScheduleDate;
import com.alrelio.threesixty.data.models.TimeSlot;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.DateUtils;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.util.UserConfig;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerTypePresenter extends CustomerTypeContract.Presenter {

    /**
     * The same object as the MvpView given to the superclass, cast to this screen's contract so
     * that showRequest can be called.
     */
    private CustomerTypeContract.View view;
    private ConsumerProduct consumerProduct;

    CustomerTypePresenter(AlrelioApi dataManager, SchedulerProvider schedulerProvider, MvpView v, Context context) {
        super(dataManager, schedulerProvider, v, context);
        // Throws ClassCastException if the injected view does not implement
        // CustomerTypeContract.View.
        this.view = (CustomerTypeContract.View) v;
    }

    public void setConsumerProduct(ConsumerProduct consumerProduct) {
        this.consumerProduct = consumerProduct;
    }

    @Override
    public void onSuccess(String apiName, AlrelioResponse servifyresponse, HashMap<String, Object> params) {
        if (view == null)
            return;

        view.hideLoading();

        // Only the slot check response is handled; any other API name just ends the loading state.
        switch (apiName) {
            case "slotCheckingWithLogistics":
                // The cast checks only that the data is an ArrayList; element types are not
                // checked until a ScheduleDate is read from it.
                ArrayList<ScheduleDate> scheduleDates = (ArrayList<ScheduleDate>) servifyresponse.getData();
                selectActiveSlot(scheduleDates);
                break;
        }
    }

    @Override
    public void onFailure(String apiName, AlrelioResponse servifyresponse, HashMap<String, Object> params) {
        if (view == null)
            return;

        view.hideLoading();

        switch (apiName) {
            case "slotCheckingWithLogistics":
                view.showMessage(context.getString(R.string.something_went_wrong), true);
                break;
        }
    }

    /**
     * Books the first active slot of the first date that has one. Example: date A with slots
     * [inactive] and date B with slots [inactive, active]. This gives index 1 for B and then slot
     * 1 within it, and A is marked inactive on the way.
     */
    private void selectActiveSlot(ArrayList<ScheduleDate> scheduleDates) {
        if (scheduleDates == null || scheduleDates.isEmpty()) {
            view.showMessage("No dates available", true);
            return;
        }
        // Without a date that has an active slot, nothing is booked.
        int scheduleDateIndex = findActiveDateIndex(scheduleDates);
        if (scheduleDateIndex < 0) {
            view.showMessage("No slot available", true);
            return;
        }
        ScheduleDate scheduleDate = scheduleDates.get(scheduleDateIndex);

        List<TimeSlot> timeSlots = scheduleDate.getSlots();
        // The chosen date has an active slot, so this finds it.
        int activeSlotIndex = findActiveSlotIndex(timeSlots);
        TimeSlot activeTimeSlot = timeSlots.get(activeSlotIndex);

        // The date and the slot's start and end values are passed on as they came in the response,
        // without reformatting.
        String scheduledDateTime = scheduleDate.getDate();
        String scheduledFromTime = activeTimeSlot.getStartTimeVal();
        String scheduledToTime = activeTimeSlot.getEndTimeVal();

        createServiceRequest(scheduledDateTime, scheduledFromTime, scheduledToTime);
    }

    /**
     * A network error ends the loading state and shows a generic error.
     */
    @Override
    public void onError(String apiName, Throwable throwable, HashMap<String, Object> params) {
        // The base handling runs before the view check, so it takes place even when view is null.
        super.onError(apiName, throwable, params);
        if (view == null)
            return;

        view.hideLoading();
        view.showMessage(context.getString(R.string.something_went_wrong), true);
    }

    /**
     * Fills the request from the product, fixed walk-in values and the chosen slot, then passes it
     * to the view; nothing is sent to the server here.
     */
    private void createServiceRequest(String scheduledDateTime,
                                      String scheduledFromTime,
                                      String scheduledToTime) {
        ConsumerServiceRequest consumerServiceRequest = new ConsumerServiceRequest();
        ArrayList<Integer> partnerServiceLocationIDs = UserConfig.getServiceLocations();

        //customer info
        consumerServiceRequest.setConsumerID(consumerProduct.getConsumerID());
        consumerServiceRequest.setConsumerProductID(consumerProduct.getConsumerProductID());

        //product info
        consumerServiceRequest.setProductID(consumerProduct.getProductID());
        consumerServiceRequest.setBrandID(consumerProduct.getBrandID());
        consumerServiceRequest.setProductSubCategoryID(consumerProduct.getProductSubCategoryID());
        consumerServiceRequest.setConsumerServiceRequestID(consumerProduct.getConsumerServiceRequestID());

        //service request and slot info
        consumerServiceRequest.setServiceTypeID(2);
        consumerServiceRequest.setServiceRequestType("Now");
        consumerServiceRequest.setNoAddress(true);
        consumerServiceRequest.setWalkin(true);
        consumerServiceRequest.setIsWarrantyApplicable(consumerProduct.isUnderWarranty());
        // Uses the first location, as the slot check did; an empty list falls back to 0.
        consumerServiceRequest.setPartnerServiceLocationID(
                partnerServiceLocationIDs.isEmpty() ? Integer.valueOf(0) : partnerServiceLocationIDs.get(0));
        consumerServiceRequest.setScheduledDateTime(scheduledDateTime);
        consumerServiceRequest.setScheduledFromTime(scheduledFromTime);
        consumerServiceRequest.setScheduledToTime(scheduledToTime);

        view.showRequest(consumerServiceRequest);
    }

    /**
     * Returns the first date with an active slot, or -1 if none has one. For example, dates [no
     * active, active, active] give 1. Every date before the match is marked inactive, and later
     * dates are left untouched.
     */
    private int findActiveDateIndex(ArrayList<ScheduleDate> scheduleDates) {
        for (int i = 0; i < scheduleDates.size(); i++) {
            if (hasActiveSlot(scheduleDates.get(i))) {
                return i;
            }

            //mark a date without active slots as inactive
            scheduleDates.get(i).setIsActive(false);
        }

        return -1;
    }

    /**
     * A date counts only if some slot is non-null with a non-null isActive that is true; a null
     * slot list or null entries count as inactive. Example: [null, isActive null, false, true]
     * returns true at the fourth slot.
     */
    private boolean hasActiveSlot(ScheduleDate scheduleDate) {
        List<TimeSlot> timeSlots = scheduleDate.getSlots();
        if (timeSlots == null)
            return false;

        for (int j = 0; j < timeSlots.size(); j++) {
            // isActive is tested for null before being used as a condition, since unboxing a null
            // Boolean would throw.
            if (timeSlots.get(j) != null)
                if (timeSlots.get(j).getIsActive() != null)
                    if (timeSlots.get(j).getIsActive())
                        return true;
        }

        return false;
    }

    /**
     * Applies the same test as hasActiveSlot but returns the index; it falls back to 0 when
     * nothing matches, which selectActiveSlot never hits because it only passes dates
     * hasActiveSlot accepted.
     */
    private int findActiveSlotIndex(List<TimeSlot> timeSlots) {
        for (int j = 0; j < timeSlots.size(); j++) {
            if (timeSlots.get(j) != null)
                if (timeSlots.get(j).getIsActive() != null)
                    if (timeSlots.get(j).getIsActive())
                        return j;
        }

        return 0;
    }

    /**
     * Needs consumerProduct set beforehand, because its product ID goes into the request
     * parameters.
     */
    @Override
    void checkSlotAvailability() {
        ArrayList<Integer> partnerServiceLocationIDs = UserConfig.getServiceLocations();
        // With no location, nothing is requested and the user is told.
        if (partnerServiceLocationIDs == null || partnerServiceLocationIDs.isEmpty()) {
            view.showMessage("No service location found", true);
            return;
        }

        // Loading is shown only after the location check passes, so the early return above leaves
        // no loading dialog open.
        view.showLoading();

        HashMap<String, Object> params = new HashMap<>();
        // Only the first location is sent; createServiceRequest later takes the same first entry
        // for the request.
        params.put("PartnerServiceLocationID", partnerServiceLocationIDs.get(0));
        params.put("ServiceTypeID", 2);
        params.put("ConsumerProductID", consumerProduct.getConsumerProductID());
        params.put("CurrentDate", DateUtils.currentDate());
        params.put("CurrentTime", DateUtils.currentTime());

        // The API name here is the key that onSuccess and onFailure switch on, so the strings must
        // match; the returned disposable is kept in compositeDisposable.
        compositeDisposable.add(RequestUtils.subscribe("slotCheckingWithLogistics", dataSource.slotCheckingWithLogistics(params),
                schedulerProvider, this, compositeDisposable));
    }

}
