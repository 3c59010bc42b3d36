/*
 * Binds SelectDateFragment's heading, date picker and Next button from a root view, and clears
 * them on unbind. findRequiredViewAsType throws when an id is missing or has the wrong view type,
 * and names the field in the message. A second unbind on the same binding throws
 * IllegalStateException.
 */
package com.alrelio.threesixty.common.dateTimeBS;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class SelectDateFragment_ViewBinding implements Unbinder {
  private SelectDateFragment target;

  public SelectDateFragment_ViewBinding(SelectDateFragment target, View source) {
    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.dpDeviceDate, "field 'datePicker'", DatePicker.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    SelectDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.tvHeading = null;
    target.datePicker = null;
    target.btnNext = null;
  }
}
