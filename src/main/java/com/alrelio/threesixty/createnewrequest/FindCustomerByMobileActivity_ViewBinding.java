/*
 * ButterKnife binding. The superclass binds BaseActivity's views first, then this binding looks up
 * the number field and Next button by id in source and assigns them into the activity. A missing
 * or wrongly typed view throws IllegalStateException, naming the field.
 */
package com.alrelio.threesixty.createnewrequest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

/**
 * Binds the number field and the Next button, whose clicks go to onNextClicked.
 */
public class FindCustomerByMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindCustomerByMobileActivity target;

  private View btnNextView;

  public FindCustomerByMobileActivity_ViewBinding(FindCustomerByMobileActivity target) {
    // With no source given, the window's decor view is the root that ids are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public FindCustomerByMobileActivity_ViewBinding(final FindCustomerByMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself, so a quick
    // double tap does not run onNextClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }
}
