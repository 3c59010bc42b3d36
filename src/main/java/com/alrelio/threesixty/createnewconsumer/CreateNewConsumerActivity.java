/*
 * Form for entering or editing the name and email attached to a consumer's mobile number. The
 * screen is launched either with just a number, to create a consumer, or with a Consumer, to edit
 * one. readExtras works out the number and initComponent pre-fills the fields. The Next button is
 * shown only while the form is valid, and the check reruns after every edit. Tapping it asks the
 * presenter to update or create; the presenter answers with onConsumerCreated or onCreateFailed.
 */
package com.alrelio.threesixty.createnewconsumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivity;
import com.alrelio.threesixty.util.RxBus;

public class CreateNewConsumerActivity extends BaseActivity
    implements CreateNewConsumerContract.CreateNewConsumerView {

  @BindView(R.id.img_green_tick)
  ImageView imgGreenTick;
  @BindView(R.id.tv_mobile_number)
  TextView tvMobileNumber;
  @BindView(R.id.et_full_name)
  TextView etFullName;
  @BindView(R.id.et_email_id)
  EditText etEmailID;
  @BindView(R.id.btn_next)
  Button btnNext;

  /**
   * Filled by the members injector, not by this class; it is released in onDestroy.
   */
  CreateNewConsumerPresenterImpl presenter;

  private String mobileNumber;
  private Consumer consumer;

  public static Intent createIntentWithMobile(Context context, String mobileNumber) {
    Intent intent = new Intent(context, CreateNewConsumerActivity.class);
    intent.putExtra("MobileNumber", mobileNumber);
    return intent;
  }

  public static Intent createIntentWithConsumer(Context context, Consumer consumer) {
    Intent intent = new Intent(context, CreateNewConsumerActivity.class);
    intent.putExtra("Consumer", consumer);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_create_new_consumer);
    setupToolbar(
        getString(R.string.consumer_details),
        R.color.toolbar_text,
        R.color.toolbar,
        R.drawable.ic_back);
    readExtras();
    initComponent();
  }

  /**
   * When a Consumer extra is present, its number wins over any MobileNumber extra.
   */
  private void readExtras() {
    Intent intent = getIntent();
    mobileNumber = intent.getStringExtra("MobileNumber");
    consumer = intent.getParcelableExtra("Consumer");
    if (consumer != null) {
      mobileNumber = consumer.getMobileNo();
    }
  }

  public void initComponent() {
    // The tick next to the number is hidden when there is no number to confirm.
    if (TextUtils.isEmpty(mobileNumber)) {
      imgGreenTick.setVisibility(View.GONE);
    }
    tvMobileNumber.setText(mobileNumber);
    if (consumer != null) {
      etFullName.setText(TextUtils.isEmpty(consumer.getName()) ? "" : consumer.getName());
      etEmailID.setText(TextUtils.isEmpty(consumer.getEmailId()) ? "" : consumer.getEmailId());
    }
    // Sets the button's starting state, so a pre-filled valid consumer shows Next at once.
    btnNext.setVisibility(isFormValid() ? View.VISIBLE : View.GONE);
  }

  @OnTextChanged(value = { R.id.et_email_id, R.id.et_full_name },
      callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void onTextChanged() {
    btnNext.setVisibility(isFormValid() ? View.VISIBLE : View.GONE);
  }

  /**
   * Valid means the name is non-empty and the presenter accepts the email; both rules are repeated
   * in onNextClicked.
   */
  private boolean isFormValid() {
    return !(TextUtils.isEmpty(etFullName.getText())
        || !presenter.isValidEmail(etEmailID.getText().toString()));
  }

  @Override public void showLoading() {
    // The show and hide guards make repeated calls harmless and skip a missing dialog.
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override public void hideLoading() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @OnClick(R.id.btn_next) void onNextClicked() {
    if (TextUtils.isEmpty(etFullName.getText())) {
      showMessage(getString(R.string.please_enter_name), true);
    } else if (!presenter.isValidEmail(etEmailID.getText().toString())) {
      showMessage(getString(R.string.please_enter_valid_email), true);
    } else if (consumer != null && consumer.getConsumerID() != null) {
      //update consumer
      presenter.submitExistingConsumer(consumer.getConsumerID(),
          etFullName.getText().toString(),
          etEmailID.getText().toString());
    } else {
      //create consumer
      presenter.submitNewConsumer(mobileNumber,
          etFullName.getText().toString(),
          etEmailID.getText().toString());
    }
  }

  @Override public void showMessage(String message, boolean isError) {
    showToast(message, Toast.LENGTH_SHORT, isError);
  }

  @Override protected MvpView getMvpView() {
    return this;
  }

  @Override protected void inject(ActivityInjector daggerActivityComponent) {
    daggerActivityComponent.inject(this);
  }

  @Override protected boolean usesCalligraphy() {
    return false;
  }

  @Override public void onCreateFailed() {
    hideLoading();
    showMessage(getString(R.string.error_creating_consumer), true);
  }

  /**
   * The consumer is posted on the RxBus before the device screen opens. finish then removes this
   * form so back does not return to it.
   */
  @Override public void onConsumerCreated(Consumer consumer) {
    notifyInspectionComplete(consumer);
    startActivity(UserDevicesActivity.newIntent(context, consumer.getConsumerID()));
    overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    finish();
  }

  private void notifyInspectionComplete(Consumer consumer) {
    RxBus.post("deviceInspectionComplete", consumer);
  }

  /**
   * The presenter is disposed before the base activity tears down.
   */
  @Override protected void onDestroy() {
    if (presenter != null) presenter.dispose();
    super.onDestroy();
  }
}
