/*
 * Looks up the content text and the help image of one serial help row by resource id and stores
 * them in SerialContentAdapter.ContentViewHolder. unbind clears them again.
 * Utils.findRequiredViewAsType fails when the row layout lacks either id or holds a view of the
 * wrong type.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class SerialContentAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SerialContentAdapter.ContentViewHolder target;

  public SerialContentAdapter$ContentViewHolder_ViewBinding(
      SerialContentAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivHelpContent = Utils.findRequiredViewAsType(source, R.id.ivHelpContent, "field 'ivHelpContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    SerialContentAdapter.ContentViewHolder target = this.target;
    // unbind may run only once, because target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivHelpContent = null;
  }
}
