/*
 * Connects the CompleteRequestActivity layout to the activity. It looks up the two text views and
 * stores them in the activity's fields, then attaches click listeners to the close,
 * raise-new-request and view-request views. All three listeners forward to the single
 * onViewClicked handler, which tells the views apart by id. Every lookup is required, so a layout
 * missing one of these ids fails as soon as the binding is built.
 */
package com.alrelio.threesixty.issues;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class CompleteRequestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CompleteRequestActivity target;

  private View ivCrossView;

  private View btnRaiseNewRequestView;

  private View btnViewRequestView;

  public CompleteRequestActivity_ViewBinding(CompleteRequestActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set for the
    // lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteRequestActivity_ViewBinding(final CompleteRequestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvReferenceID = Utils.findRequiredViewAsType(source, R.id.tvReferenceID, "field 'tvReferenceID'", TextView.class);
    target.tvScheduleDate = Utils.findRequiredViewAsType(source, R.id.tvScheduleDate, "field 'tvScheduleDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCross, "method 'onViewClicked'");
    ivCrossView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRaiseNewRequest, "method 'onViewClicked'");
    btnRaiseNewRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewRequest, "method 'onViewClicked'");
    btnViewRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
