/*
 * Carries out the settings screen's logout work. updatePushToken sends the device type, the
 * Android ID and the user id through RequestUtils, tagged "updatePushToken". logout removes the
 * session keys from the preferences store and deletes all Hawk storage. onSuccess and onFailure
 * have empty bodies, so a reply triggers no action here.
 */
package com.alrelio.threesixty.user.settings;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

public class SettingsPresenter extends SettingsContract.Presenter {

  private final PrefsFileStore sessionPreferences;

  /**
   * Takes view before schedulerProvider, the reverse of the superclass order, so callers such as
   * SettingsPresenter_Factory must follow this order.
   */
  SettingsPresenter(AlrelioApi dataSource,
      MvpView view,
      SchedulerProvider schedulerProvider,
      Context context,
      PrefsFileStore sessionPreferences) {
    super(dataSource, schedulerProvider, view, context);
    this.sessionPreferences = sessionPreferences;
  }

  public void updatePushToken(long userId) {
    HashMap<String, Object> requestObj = new HashMap<>();
    requestObj.put("DeviceToken", "");
    requestObj.put("DeviceType", "android");
    requestObj.put("UserID", userId);
    requestObj.put("DeviceUniqueID", DeviceIdentifier.getAndroidId(context));

    compositeDisposable.add(
        RequestUtils.subscribe("updatePushToken",
            dataSource.updatePushToken(requestObj),
            schedulerProvider,
            this,
            compositeDisposable)
    );
  }

  public void logout() {
    // IsLoggedIn is removed and then written as false, so after logout the key is present and
    // false rather than absent.
    sessionPreferences.remove("MobileNumber");
    sessionPreferences.remove("IsLoggedIn");
    sessionPreferences.putBoolean("IsLoggedIn", false);
    sessionPreferences.remove("UserID");

    // deleteAll clears every Hawk entry, not only the session keys above.
    Hawk.deleteAll();
  }

  @Override
  public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> params) {
  }

  @Override
  public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> params) {

  }
}
