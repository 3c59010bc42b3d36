/*
 * Binds the screen's three views to the activity's fields and wires each view's clicks to the
 * matching handler. The superclass constructor binds the BaseActivity views first. Each lookup
 * requires the id to be present in the layout with the expected view type. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which drops repeat clicks arriving in quick succession.
 */
package com.alrelio.threesixty.customertype;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class CustomerTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerTypeActivity target;

  private View tvWalkInView;
  private View tvFutureAppointmentView;
  private View btnNextView;

  public CustomerTypeActivity_ViewBinding(CustomerTypeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerTypeActivity_ViewBinding(final CustomerTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvWalkIn, "field 'tvWalkIn' and method 'setWalkInClick'");
    // castView fails with the given field name if the view found is not a TextView.
    target.tvWalkIn = Utils.castView(view, R.id.tvWalkIn, "field 'tvWalkIn'", TextView.class);
    tvWalkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setWalkInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFutureAppointment, "field 'tvFutureAppointment' and method 'setFutureAppointmentClick'");
    target.tvFutureAppointment = Utils.castView(view, R.id.tvFutureAppointment, "field 'tvFutureAppointment'", TextView.class);
    tvFutureAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFutureAppointmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'setBtnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtnNextClick();
      }
    });
  }
}
