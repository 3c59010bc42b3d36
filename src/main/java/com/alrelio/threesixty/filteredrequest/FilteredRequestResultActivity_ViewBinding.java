/*
 * Wires the result screen's views and handlers onto FilteredRequestResultActivity after the base
 * class binds its own. It stores the search box, empty-state text, loader, both lists, the two
 * date labels and the search and cancel buttons. It also routes the keyboard action and three
 * button clicks to the activity's methods, and keeps each view that has a handler in a field of
 * this object.
 */
package com.alrelio.threesixty.filteredrequest;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class FilteredRequestResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilteredRequestResultActivity target;

  private View etQuickSearchView;
  private View imgBtnSearchView;
  private View imgBtnCancelView;
  private View imgBtnFilterView;

  public FilteredRequestResultActivity_ViewBinding(FilteredRequestResultActivity target) {
    // With no view given, lookups run against the window's decor view, so the content must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FilteredRequestResultActivity_ViewBinding(FilteredRequestResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Looked up once as a plain View, so the same instance is both cast for the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.et_quick_search, "field 'etQuickSearch' and method 'onActionSearch'");
    target.etQuickSearch = Utils.castView(view, R.id.et_quick_search, "field 'etQuickSearch'", EditText.class);
    etQuickSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's return value tells the framework whether the action was consumed.
        return target.onActionSearch(actionId);
      }
    });
    target.tvNoDataAvail = Utils.findRequiredViewAsType(source, R.id.tv_no_data_available, "field 'tvNoDataAvail'", TextView.class);
    target.paginationLoader = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'paginationLoader'", ProgressBar.class);
    target.rvFilteredResults = Utils.findRequiredViewAsType(source, R.id.rv_filtered_results, "field 'rvFilteredResults'", RecyclerView.class);
    target.rvExtraFilterCards = Utils.findRequiredViewAsType(source, R.id.rv_filter_cards, "field 'rvExtraFilterCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_btn_search, "field 'imgBtnSearch' and method 'onSearch'");
    target.imgBtnSearch = Utils.castView(view, R.id.img_btn_search, "field 'imgBtnSearch'", ImageButton.class);
    imgBtnSearchView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_cancel, "field 'imgBtnCancel' and method 'onClear'");
    target.imgBtnCancel = Utils.castView(view, R.id.img_btn_cancel, "field 'imgBtnCancel'", ImageButton.class);
    imgBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClear();
      }
    });
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tv_from_date, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tv_to_date, "field 'tvToDate'", TextView.class);
    // The filter button is not stored on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.img_btn_filter, "method 'onAdvanceSearchClicked'");
    imgBtnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdvanceSearchClicked();
      }
    });
  }
}
