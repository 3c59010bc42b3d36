/*
 * Both submit methods show loading, build a params map and hand the API call to
 * RequestUtils.subscribe under a tag. The answer comes back to onSuccess, onFailure or onError.
 * dataSource, schedulerProvider and compositeDisposable come from the parent presenter.
 * isValidEmail is separate from the submits, and neither submit checks its input.
 */
package com.alrelio.threesixty.createnewconsumer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

/**
 * Creates a consumer for a mobile number, or updates the name and email of an existing one. Both
 * answers carry the consumer.
 */
public class CreateNewConsumerPresenterImpl extends CreateNewConsumerContract.CreateNewConsumerPresenter {

  private final CreateNewConsumerContract.CreateNewConsumerView view;

  CreateNewConsumerPresenterImpl(AlrelioApi alrelioApi, SchedulerProvider schedulerProvider,
      MvpView view, Context context) {
    super(alrelioApi, schedulerProvider, view, context);
    // The view must implement CreateNewConsumerView, or this cast throws ClassCastException.
    this.view = (CreateNewConsumerContract.CreateNewConsumerView) view;
  }

  /**
   * Sends the three values as given, with no check.
   */
  @Override void submitNewConsumer(String mobileNumber, String name, String emailId) {
    view.showLoading();

    HashMap<String, Object> params = new HashMap<>();
    params.put("MobileNo", mobileNumber);
    params.put("Name", name);
    params.put("EmailID", emailId);

    // The subscription is kept in compositeDisposable, so it can be disposed together with the
    // presenter's other requests.
    compositeDisposable.add(RequestUtils.subscribe("createConsumer", dataSource.createConsumer(params),
        schedulerProvider, this, compositeDisposable));
  }

  /**
   * Sends {"ConsumerID": id, "updateObj": {"Name", "EmailID"}, "isNew": false}, as the profile
   * screen does.
   */
  @Override void submitExistingConsumer(int consumerId, String name, String emailId) {
    view.showLoading();

    HashMap<String, Object> updateObj = new HashMap<>();
    updateObj.put("Name", name);
    updateObj.put("EmailID", emailId);

    HashMap<String, Object> params = new HashMap<>();
    params.put("ConsumerID", consumerId);
    params.put("updateObj", updateObj);
    params.put("isNew", false);

    compositeDisposable.add(RequestUtils.subscribe("updateConsumerProfile",
        dataSource.updateConsumerProfile(params), schedulerProvider, this, compositeDisposable));
  }

  @Override boolean isValidEmail(String emailId) {
    return !TextUtils.isEmpty(emailId) && Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
  }

  /**
   * A consumer without an ID cannot be opened, so it counts as a failure.
   */
  @Override
  public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    view.hideLoading();
    // Any other tag is ignored: loading is hidden but the view is not told anything else.
    switch (tag) {
      case "createConsumer":
      case "updateConsumerProfile":
        // The cast throws ClassCastException if the data is not a Consumer.
        Consumer consumer = (Consumer) response.getData();
        if (consumer != null && consumer.getConsumerID() != null) {
          view.onConsumerCreated(consumer);
        } else {
          view.onCreateFailed();
        }
        break;
    }
  }

  @Override
  public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    // A failed answer for either tag gives the view the same failure call.
    view.onCreateFailed();
  }

  @Override
  public void onError(String tag, Throwable throwable, HashMap<String, Object> params) {
    // The base error handling runs first, then the view is told of the failure.
    super.onError(tag, throwable, params);
    view.onCreateFailed();
  }
}
