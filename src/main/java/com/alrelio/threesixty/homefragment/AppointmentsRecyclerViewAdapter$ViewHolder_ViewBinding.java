/*
 * Connects each appointment row's six text fields to views found by id inside the row view, and
 * releases them again. The constructor looks up every view and fails if one is missing or is not a
 * TextView. unbind clears the fields and may run only once per binding, because a second call
 * finds no target and throws.
 */
package com.alrelio.threesixty.homefragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class AppointmentsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentsRecyclerViewAdapter.ViewHolder target;

  public AppointmentsRecyclerViewAdapter$ViewHolder_ViewBinding(AppointmentsRecyclerViewAdapter.ViewHolder target,
      View source) {
    // The holder is kept so unbind can later null the same six fields it fills here.
    this.target = target;

    // Each lookup requires the id to exist in the row layout as a TextView, and the quoted field
    // name is used in the error message otherwise.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvHourOfDay = Utils.findRequiredViewAsType(source, R.id.tv_hour_of_day, "field 'tvHourOfDay'", TextView.class);
    target.tvAmOrPm = Utils.findRequiredViewAsType(source, R.id.tv_am_pm, "field 'tvAmOrPm'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentsRecyclerViewAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvProductName = null;
    target.tvMobileNo = null;
    target.tvStatus = null;
    target.tvHourOfDay = null;
    target.tvAmOrPm = null;
  }
}
