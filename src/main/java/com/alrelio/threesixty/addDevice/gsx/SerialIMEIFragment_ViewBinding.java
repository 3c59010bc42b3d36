/*
 * Butter Knife binding for SerialIMEIFragment. The constructor looks up each view by id in the
 * inflated layout, stores it in the fragment's fields, and wires the skip and back buttons to the
 * fragment's addProduct and clickedBack methods. unbind reverses this by nulling the fields and
 * removing both click listeners, and it may run only once per binding.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SerialIMEIFragment_ViewBinding implements Unbinder {
  private SerialIMEIFragment target;

  /**
   * These two references exist only so unbind can detach the click listeners; the back button is
   * bound for its click alone and has no field on the fragment.
   */
  private View tvSkipView;

  private View ivBackToolbarView;

  public SerialIMEIFragment_ViewBinding(final SerialIMEIFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout and the fragment fields must stay in step.
    target.rvSerialHelp = Utils.findRequiredViewAsType(source, R.id.rvSerialHelp, "field 'rvSerialHelp'", RecyclerView.class);
    target.etSerialNo = Utils.findRequiredViewAsType(source, R.id.etSerialNo, "field 'etSerialNo'", EditText.class);
    target.rlSerialNo = Utils.findRequiredViewAsType(source, R.id.rlSerialNo, "field 'rlSerialNo'", RelativeLayout.class);
    target.underLineCode = Utils.findRequiredView(source, R.id.underLineCode, "field 'underLineCode'");
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tvSerialNo, "field 'tvSerialNo'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'addProduct'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not enter addProduct twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addProduct();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.ivBackToolbar, "method 'clickedBack'");
    ivBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    SerialIMEIFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSerialHelp = null;
    target.etSerialNo = null;
    target.rlSerialNo = null;
    target.underLineCode = null;
    target.ivLoading = null;
    target.tvSerialNo = null;
    target.tvToolbarTitle = null;
    target.tvSkip = null;
    target.loader = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivBackToolbarView.setOnClickListener(null);
    ivBackToolbarView = null;
  }
}
