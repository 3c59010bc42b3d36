/*
 * Finds the nine text views of a filtered-job row in the given view and stores them on the
 * FilteredJobsRecyclerViewAdapter.ViewHolder. unbind reverses this by clearing the stored target
 * first and then every field, so a second call throws IllegalStateException.
 */
package com.alrelio.threesixty.filteredrequest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class FilteredJobsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilteredJobsRecyclerViewAdapter.ViewHolder target;

  public FilteredJobsRecyclerViewAdapter$ViewHolder_ViewBinding(FilteredJobsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView; the quoted field name
    // only appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tvSerialNo'", TextView.class);
    target.tvRefNo = Utils.findRequiredViewAsType(source, R.id.tv_ref_no, "field 'tvRefNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tvScheduleDate'", TextView.class);
    target.tvScheduleSlot = Utils.findRequiredViewAsType(source, R.id.tv_schedule_slot, "field 'tvScheduleSlot'", TextView.class);
  }

  @Override
  public void unbind() {
    FilteredJobsRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind is caught by the null check
    // above instead of touching the holder again.
    this.target = null;

    target.tvName = null;
    target.tvProductName = null;
    target.tvMobileNo = null;
    target.tvImei = null;
    target.tvSerialNo = null;
    target.tvRefNo = null;
    target.tvStatus = null;
    target.tvScheduleDate = null;
    target.tvScheduleSlot = null;
  }
}
