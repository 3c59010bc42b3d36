/*
 * Looks up the activity's views by id and assigns them to its bound fields. It also routes clicks
 * on the mode field, the two date fields and the search button to the activity's handlers. The
 * base binding is set up first through the super constructor.
 */
package com.alrelio.threesixty.advancedsearch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class AdvancedSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvancedSearchActivity target;

  /**
   * Keep the clickable views whose listeners this binding installs.
   */
  private View modeView;

  private View startDateView;

  private View endDateView;

  private View searchView;

  public AdvancedSearchActivity_ViewBinding(AdvancedSearchActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedSearchActivity_ViewBinding(final AdvancedSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing from the layout or the view
    // has a different type.
    target.etCustName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustName'", EditText.class);
    target.etIMEINo = Utils.findRequiredViewAsType(source, R.id.et_imei_number, "field 'etIMEINo'", EditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNo'", EditText.class);
    target.etRefId = Utils.findRequiredViewAsType(source, R.id.et_reference_id, "field 'etRefId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onModeClicked'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    modeView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap does not run a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onModeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start_date, "field 'tvStartDate' and method 'onStartDateClicked'");
    target.tvStartDate = Utils.castView(view, R.id.et_start_date, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_date, "field 'tvEndDate' and method 'onEndDateClicked'");
    target.tvEndDate = Utils.castView(view, R.id.et_end_date, "field 'tvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndDateClicked();
      }
    });
    // The search button gets a click handler only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearch();
      }
    });
  }
}
