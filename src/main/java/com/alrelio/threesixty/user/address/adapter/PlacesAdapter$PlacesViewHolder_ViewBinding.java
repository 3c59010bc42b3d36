/*
 * Connects a places row holder to its views. The constructor looks up the type label, the address
 * text and the edit icon by id inside the row view and stores each one in the holder, failing if
 * any is missing or has the wrong type. unbind clears those three fields and drops the holder.
 */
package com.alrelio.threesixty.user.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class PlacesAdapter$PlacesViewHolder_ViewBinding implements Unbinder {
  private PlacesAdapter.PlacesViewHolder target;

  public PlacesAdapter$PlacesViewHolder_ViewBinding(PlacesAdapter.PlacesViewHolder target, View source) {
    this.target = target;

    target.tvPlaceTag = Utils.findRequiredViewAsType(source, R.id.tvPlaceTypeText, "field 'tvPlaceTag'", TextView.class);
    target.tvPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tvPlaceAddress, "field 'tvPlaceAddress'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlacesAdapter.PlacesViewHolder target = this.target;
    // target is cleared before the fields, so unbind works only once; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceTag = null;
    target.tvPlaceAddress = null;
    target.ivEdit = null;
  }
}
