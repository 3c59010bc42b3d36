package com.alrelio.threesixty.createnewrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerActivity;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivity;

/**
 * First step of a new request: the consumer is looked up by mobile number. An unknown number goes
 * on to create the consumer, a consumer without name or email to complete them, and a complete
 * consumer to their products.
 */
public class FindCustomerByMobileActivity extends BaseActivity
    implements FindCustomerByMobilePresenter.FindCustomerView {

  @BindView(R.id.et_mobile_number)
  EditText etMobileNumber;
  @BindView(R.id.btn_next)
  Button btnNext;

  FindCustomerByMobilePresenter presenter;

  public static Intent createIntent(Context context) {
    return new Intent(context, FindCustomerByMobileActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_customer_by_mobile);
    setupToolbar("Create New Request", R.color.toolbar_text, R.color.toolbar, R.drawable.ic_back);
  }

  @OnClick(R.id.btn_next) void onNextClicked() {
    hideKeyboard();
    presenter.findConsumer(etMobileNumber.getText().toString().trim());
  }

  @Override public void showLoading() {
    showLoading(getString(R.string.processing), false);
  }

  @Override public void hideLoading() {
    hideLoadingDialog();
  }

  @Override public void showMessage(String message, boolean isError) {
    showToast(message, Toast.LENGTH_SHORT, isError);
  }

  @Override public void openNewConsumer(String mobileNumber) {
    open(CreateNewConsumerActivity.createIntentWithMobile(context, mobileNumber));
  }

  @Override public void openConsumerDetails(Consumer consumer) {
    open(CreateNewConsumerActivity.createIntentWithConsumer(context, consumer));
  }

  @Override public void openConsumerDevices(Consumer consumer) {
    open(UserDevicesActivity.newIntent(context, consumer.getConsumerID()));
  }

  /**
   * This screen is left for the next one, so back from there does not return here.
   */
  private void open(Intent intent) {
    startActivity(intent);
    overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    finish();
  }

  @Override protected MvpView getMvpView() {
    return this;
  }

  @Override protected void inject(ActivityInjector injector) {
    injector.inject(this);
  }

  @Override protected boolean usesCalligraphy() {
    return false;
  }

  /**
   * Opened sliding up from Home, so it slides down when left.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
  }

  @Override protected void onDestroy() {
    // The null check covers an activity destroyed before injection set the presenter.
    if (presenter != null) presenter.dispose();
    super.onDestroy();
  }
}
