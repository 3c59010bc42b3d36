/*
 * Binds the three TextViews of a DeviceInspectionAdapter row to its ViewHolder and later clears
 * them. The constructor looks up each view by id in the row and fails if one is absent or of
 * another type. unbind nulls the fields and may run only once.
 */
package com.alrelio.threesixty.inspection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class DeviceInspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceInspectionAdapter.ViewHolder target;

  public DeviceInspectionAdapter$ViewHolder_ViewBinding(DeviceInspectionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDeviceInspectionName = Utils.findRequiredViewAsType(source, R.id.tvDeviceInspectionName, "field 'tvDeviceInspectionName'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceInspectionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceInspectionName = null;
    target.tvYes = null;
    target.tvNo = null;
  }
}
