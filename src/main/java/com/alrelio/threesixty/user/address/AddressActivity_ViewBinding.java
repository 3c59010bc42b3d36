/*
 * Butter Knife binding for AddressActivity: the base binding handles the shared screen views, then
 * this one finds the address list and the loading indicator and stores them on the activity.
 */
package com.alrelio.threesixty.user.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class AddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressActivity activity;

  public AddressActivity_ViewBinding(AddressActivity addressActivity) {
    // With no explicit root, the window's decor view is searched, which covers the whole content
    // set by setContentView.
    this(addressActivity, addressActivity.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity addressActivity, View view) {
    super(addressActivity, view);
    this.activity = addressActivity;
    addressActivity.rvUserAddress = Utils.findRequiredViewAsType(view, R.id.rvUserAddress, "field 'rvUserAddress'", RecyclerView.class);
    addressActivity.loader = Utils.findRequiredViewAsType(view, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }
}
