/*
 * Connects a saved-address row holder to its views. The constructor looks up the type text, the
 * address text and the address container by id and stores them in the holder, failing on a missing
 * id or wrong type. unbind nulls those three fields and releases the holder.
 */
package com.alrelio.threesixty.user.address.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class SavedPlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedPlaceAdapter.ViewHolder target;

  public SavedPlaceAdapter$ViewHolder_ViewBinding(SavedPlaceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tvAddressType, "field 'tvAddressType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SavedPlaceAdapter.ViewHolder target = this.target;
    // Releasing target before clearing the fields makes a repeated unbind throw instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressType = null;
    target.tvAddress = null;
    target.llAddress = null;
  }
}
