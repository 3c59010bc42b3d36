/*
 * Binds the five views of a DevicePictureAdapter row to its ViewHolder and releases them again.
 * The constructor finds each view by id in the row and fails if one is absent or of another type,
 * naming the field in the error. unbind clears the holder's references and throws if called a
 * second time, since target is then null.
 */
package com.alrelio.threesixty.inspection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class DevicePictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DevicePictureAdapter.ViewHolder target;

  public DevicePictureAdapter$ViewHolder_ViewBinding(DevicePictureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDocText = Utils.findRequiredViewAsType(source, R.id.tvDocText, "field 'tvDocText'", TextView.class);
    target.ivDoc = Utils.findRequiredViewAsType(source, R.id.ivDoc, "field 'ivDoc'", ImageView.class);
    target.tvImageTag = Utils.findRequiredViewAsType(source, R.id.tvImageTag, "field 'tvImageTag'", TextView.class);
    target.rlAddDoc = Utils.findRequiredViewAsType(source, R.id.rlAddDoc, "field 'rlAddDoc'", RelativeLayout.class);
    target.rlDoc = Utils.findRequiredViewAsType(source, R.id.rlDoc, "field 'rlDoc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DevicePictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail.
    this.target = null;

    target.tvDocText = null;
    target.ivDoc = null;
    target.tvImageTag = null;
    target.rlAddDoc = null;
    target.rlDoc = null;
  }
}
