/*
 * ButterKnife binding for BaseActivity that fills baseToolbar and tvToolbarTitle from a view tree
 * and clears both on unbind().
 */
package com.alrelio.threesixty.base.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oneplus.threesixty.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view, so both ids must already be in the content, or
    // findRequiredViewAsType throws.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.baseToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tbBaseToolbar, "field 'baseToolbar'", Toolbar.class);
    target.tvToolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // The first unbind() nulls target, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolbar = null;
    target.tvToolbarTitle = null;
  }
}
