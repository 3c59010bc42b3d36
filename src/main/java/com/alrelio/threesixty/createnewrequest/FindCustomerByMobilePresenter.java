package com.alrelio.threesixty.createnewrequest;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.presenter.BasePresenter;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.RequestUtils;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;

import java.util.HashMap;

/**
 * Looks the consumer up by mobile number and tells the view where to go. A known number answers
 * with the consumer; an unknown one answers with success and no consumer.
 */
public class FindCustomerByMobilePresenter extends BasePresenter {

  interface FindCustomerView extends MvpView {
    void openNewConsumer(String mobileNumber);

    void openConsumerDetails(Consumer consumer);

    void openConsumerDevices(Consumer consumer);
  }

  private final FindCustomerView view;

  FindCustomerByMobilePresenter(AlrelioApi dataSource, SchedulerProvider schedulerProvider,
      MvpView view, Context context) {
    super(dataSource, schedulerProvider, view, context);
    // The view must implement FindCustomerView, or this cast throws ClassCastException.
    this.view = (FindCustomerView) view;
  }

  /**
   * Only a 10-digit number is looked up.
   */
  void findConsumer(String mobileNumber) {
    if (mobileNumber == null || !mobileNumber.matches("\\d{10}")) {
      view.showMessage("Please enter a valid 10-digit mobile number", true);
      return;
    }
    view.showLoading();

    HashMap<String, Object> params = new HashMap<>();
    params.put("MobileNo", mobileNumber);

    // The params come back to the callbacks, which read the number from them.
    compositeDisposable.add(RequestUtils.subscribe("getConsumerByMobileNo",
        dataSource.getConsumerByMobileNo(params), schedulerProvider, this, params,
        compositeDisposable));
  }

  /**
   * The number is stored under "MobileNumber" for the later steps of the request, which read it
   * from Hawk.
   */
  @Override
  public void onSuccess(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    view.hideLoading();
    String mobileNumber = (String) params.get("MobileNo");
    Hawk.put("MobileNumber", mobileNumber);

    Consumer consumer = (Consumer) response.getData();
    if (consumer == null || consumer.getConsumerID() == null) {
      view.openNewConsumer(mobileNumber);
    } else if (TextUtils.isEmpty(consumer.getName()) || TextUtils.isEmpty(consumer.getEmailId())) {
      view.openConsumerDetails(consumer);
    } else {
      view.openConsumerDevices(consumer);
    }
  }

  @Override
  public void onFailure(String tag, AlrelioResponse response, HashMap<String, Object> params) {
    view.hideLoading();
    view.showMessage(response != null && !TextUtils.isEmpty(response.getMsg()) ? response.getMsg()
        : context.getString(R.string.something_went_wrong), true);
  }

  @Override
  public void onError(String tag, Throwable throwable, HashMap<String, Object> params) {
    super.onError(tag, throwable, params);
    view.hideLoading();
    view.showMessage(context.getString(R.string.something_went_wrong), true);
  }
}
