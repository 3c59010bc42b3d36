/*
 * Drives the profile screen. updateProfile builds a nested request map and passes the API call to
 * RequestUtils.subscribe, with this presenter and the tag "updateConsumerProfile". The callbacks
 * onSuccess, onFailure and onError each receive a tag and switch on it to reach a private handler.
 * That handler hides loading and shows the consumer or a message on the view that the constructor
 * cast. The tag strings in the switches must match the tags given to subscribe, or a result
 * reaches no handler.
 */
package com.alrelio.threesixty.user.profile;

import android.content.Context;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

public class ProfilePresenter extends ProfileContract.Presenter {

  private ProfileContract.View profileView;
  /**
   * Kept from the constructor because ProfileContract.Presenter does not forward
   * sessionPreferences to the base class.
   */
  private PrefsFileStore dataManager;

  ProfilePresenter(AlrelioApi dataSource,
      SchedulerProvider schedulerProvider,
      MvpView view,
      Context context,
      PrefsFileStore sessionPreferences) {
    super(dataSource, schedulerProvider, view, context, sessionPreferences);
    // The view must implement ProfileContract.View, or this cast throws ClassCastException at
    // construction. A null view stays null.
    this.profileView = (ProfileContract.View) view;
    this.dataManager = sessionPreferences;
  }

  private void handleProfileResponse(AlrelioResponse<Consumer> response) {
    // A response without data leaves the view untouched.
    if (response.getData() != null) {
      Consumer consumer = response.getData();
      // The view can be null, because the constructor keeps a null view as it is, so these view
      // calls are guarded.
      if (profileView != null) {
        profileView.hideLoading();
        profileView.showConsumer(consumer);
        profileView.showConsumerInfo(consumer);
      }
    }
  }

  private void handleProfileError(AlrelioResponse<Consumer> response) {
    profileView.hideLoading();
    profileView.showMessage(response.getMsg(), true);
  }

  public void updateProfile(int consumerID, String name, String email, String mobile) {
    HashMap<String, Object> requestObj = new HashMap<>();
    requestObj.put("ConsumerID", consumerID);

    HashMap<String, Object> updateObj = new HashMap<>();
    updateObj.put("Name", name);
    updateObj.put("EmailID", email);
    updateObj.put("AlternateMobileNo", mobile);

    requestObj.put("updateObj", updateObj);
    requestObj.put("isNew", false);

    // "updateConsumerProfile" is the tag that onSuccess and onFailure switch on, so changing it
    // here means changing those cases too.
    RequestUtils.subscribe(
        "updateConsumerProfile",
        dataSource.updateConsumerProfile(requestObj),
        schedulerProvider,
        this,
        compositeDisposable);
  }

  private void handleUpdateSuccess(AlrelioResponse<Consumer> response) {
    profileView.showMessage(context.getString(R.string.profile_updated_successfully), false);
  }

  private void handleUpdateFailure() {
    profileView.showMessage(context.getString(R.string.update_profile_failed), true);
  }

  private void handleError() {
    if (profileView != null) {
      profileView.hideLoading();
      showGenericError();
    }
  }

  private void showGenericError() {
    profileView.showMessage(context.getString(R.string.something_went_wrong), true);
  }

  @Override
  public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    // A switch on a null String throws NullPointerException. A tag that matches no case does
    // nothing.
    switch (tag) {
      case "getConsumerProfile":
        handleProfileResponse(response);
        break;
      case "updateConsumerProfile":
        handleUpdateSuccess(response);
        break;
    }
  }

  @Override
  public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    switch (tag) {
      case "getConsumerProfile":
        handleProfileError(response);
        break;
      case "updateConsumerProfile":
        handleUpdateFailure();
        break;
    }
  }

  @Override
  public void onError(String tag, Throwable e, HashMap<String, Object> params) {
    // Only a failed profile fetch hides loading, inside the null check. Any other tag only shows
    // the generic message.
    if (tag.equals("getConsumerProfile")) {
      handleError();
    } else {
      showGenericError();
    }
    // The base handler runs after the view has been updated.
    super.onError(tag, e, params);
  }

}
