/*
 * Connects the IssueActivity layout to its fields. The loader, issue container, RecyclerView and
 * add button are looked up and stored in the activity, and the add button's clicks are routed to
 * addIssues. Every lookup is required, so a layout missing one of these ids fails as soon as the
 * binding is built.
 */
package com.alrelio.threesixty.issues;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class IssueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IssueActivity target;

  private View btnAddIssuesView;

  public IssueActivity_ViewBinding(IssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rlLoader = Utils.findRequiredViewAsType(source, R.id.rlLoader, "field 'rlLoader'", RelativeLayout.class);
    target.rlIssues = Utils.findRequiredViewAsType(source, R.id.rlIssues, "field 'rlIssues'", RelativeLayout.class);
    target.rvIssues = Utils.findRequiredViewAsType(source, R.id.rvIssues, "field 'rvIssues'", RecyclerView.class);
    // The add button is both a field and a click target, so it is found once as a plain View and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.btnAddIssues, "field 'btnAddIssues' and method 'addIssues'");
    target.btnAddIssues = Utils.castView(view, R.id.btnAddIssues, "field 'btnAddIssues'", Button.class);
    btnAddIssuesView = view;
    // Quick repeated taps are filtered, so one double tap does not run addIssues twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addIssues();
      }
    });
  }
}
