/*
 * ButterKnife binding for CreateNewConsumerActivity. It finds the tick, number, email, name and
 * Next views on the given root and stores them in the activity's fields. A text watcher on each of
 * the two input fields calls onTextChanged once an edit has finished. The Next button's click goes
 * to onNextClicked through a debouncing listener. The views and watchers are also kept in this
 * object's own fields.
 */
package com.alrelio.threesixty.createnewconsumer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class CreateNewConsumerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateNewConsumerActivity target;

  private View emailView;
  private TextWatcher emailViewTextWatcher;
  private View fullNameView;
  private TextWatcher fullNameViewTextWatcher;
  private View nextButtonView;

  /**
   * Uses the window's decor view as the root, so the whole content hierarchy is searched.
   */
  public CreateNewConsumerActivity_ViewBinding(CreateNewConsumerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewConsumerActivity_ViewBinding(final CreateNewConsumerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.imgGreenTick = Utils.findRequiredViewAsType(source, R.id.img_green_tick, "field 'imgGreenTick'", ImageView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_email_id, "field 'etEmailID' and method 'onTextChanged'");
    target.etEmailID = Utils.castView(view, R.id.et_email_id, "field 'etEmailID'", EditText.class);
    emailView = view;
    // Only afterTextChanged forwards, which matches the AFTER_TEXT_CHANGED callback declared on
    // the activity's method; the other two callbacks do nothing.
    emailViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(emailViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_full_name, "field 'etFullName' and method 'onTextChanged'");
    // The name field is cast to TextView because that is the declared type of etFullName.
    target.etFullName = Utils.castView(view, R.id.et_full_name, "field 'etFullName'", TextView.class);
    fullNameView = view;
    fullNameViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(fullNameViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    // Debouncing drops rapid repeated taps, so a double tap does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }
}
