/*
 * Butter Knife binding for the text row holder: the constructor finds the row's LinearLayout and
 * title TextView in the row view and stores them on the holder, and unbind clears both and then
 * the holder reference.
 */
package com.alrelio.threesixty.user.about.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class AboutAlrelioItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutAlrelioItemAdapter.ViewHolder holder;

  public AboutAlrelioItemAdapter$ViewHolder_ViewBinding(AboutAlrelioItemAdapter.ViewHolder target, View source) {
    this.holder = target;
    target.llAboutAlrelio = Utils.findRequiredViewAsType(source, R.id.llAboutAlrelio, "field 'llAboutAlrelio'", LinearLayout.class);
    // If the view is missing or has another type, findRequiredViewAsType throws, naming the field
    // in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvAboutusInfoTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    holder.llAboutAlrelio = null;
    holder.tvTitle = null;
    holder = null;
  }
}
