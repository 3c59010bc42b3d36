/*
 * Finds a filter card's text view and cancel button in the given view and stores them on the
 * ExtraFiltersRecyclerViewAdapter.ViewHolder. unbind nulls the stored target and both fields, so a
 * second unbind throws.
 */
package com.alrelio.threesixty.filteredrequest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class ExtraFiltersRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtraFiltersRecyclerViewAdapter.ViewHolder target;

  public ExtraFiltersRecyclerViewAdapter$ViewHolder_ViewBinding(ExtraFiltersRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails while the holder is being built.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter_text, "field 'tvFilter'", TextView.class);
    target.imgBtnCancel = Utils.findRequiredViewAsType(source, R.id.img_btn_cancel, "field 'imgBtnCancel'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ExtraFiltersRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.imgBtnCancel = null;
  }
}
