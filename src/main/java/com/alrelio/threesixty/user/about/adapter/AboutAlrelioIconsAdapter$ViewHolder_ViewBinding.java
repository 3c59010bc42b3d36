/*
 * Butter Knife binding for the icon row holder: the constructor finds the ivIcon ImageView in the
 * row view and stores it on the holder, and unbind clears that field and then the holder
 * reference.
 */
package com.alrelio.threesixty.user.about.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class AboutAlrelioIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutAlrelioIconsAdapter.ViewHolder holder;

  public AboutAlrelioIconsAdapter$ViewHolder_ViewBinding(AboutAlrelioIconsAdapter.ViewHolder target, View source) {
    this.holder = target;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    holder.ivIcon = null;
    holder = null;
  }
}
