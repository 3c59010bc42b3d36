/*
 * Binds a mode row's text view and clickable container to the view holder's fields. unbind clears
 * both fields and may be called only once.
 */
package com.alrelio.threesixty.advancedsearch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class ModeSelectionAdapter$ModeViewHolder_ViewBinding implements Unbinder {
  private ModeSelectionAdapter.ModeViewHolder target;

  public ModeSelectionAdapter$ModeViewHolder_ViewBinding(ModeSelectionAdapter.ModeViewHolder target,
      View source) {
    this.target = target;

    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.rlItemMode = Utils.findRequiredViewAsType(source, R.id.rl_item_mode, "field 'rlItemMode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModeSelectionAdapter.ModeViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMode = null;
    target.rlItemMode = null;
  }
}
