/*
 * Wires the home fragment's layout to its fields and handlers. Nine views are looked up by id and
 * assigned, and clicks, editor actions and text changes are forwarded to the fragment's annotated
 * methods. Views that carry listeners are also kept in fields here, so unbind can remove those
 * listeners and then drop every reference. Clicks go through debouncing listeners, and unbind is
 * valid once; a second call throws.
 */
package com.alrelio.threesixty.homefragment;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.common.customviews.VerticalSwipeRefresh;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views with listeners are kept apart from the fragment's fields, because unbind clears those
   * fields first and still needs these views.
   */
  private View viewImgBtnSearch;

  private View viewEtQuickSearch;

  /**
   * Held so that unbind can remove this exact watcher instance.
   */
  private TextWatcher quickSearchTextWatcher;

  private View viewImgBtnFilter;

  private View viewRlShowAll;

  private View viewRlCreateNew;

  private View viewRlPendingAction;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.img_powered_by_alrelio = Utils.findRequiredViewAsType(source, R.id.img_powered_by_alrelio, "field 'img_powered_by_alrelio'", ImageView.class);
    // The view is found once and then cast, because it both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_btn_search, "field 'imgBtnSearch' and method 'onSearch'");
    target.imgBtnSearch = Utils.castView(view, R.id.img_btn_search, "field 'imgBtnSearch'", ImageView.class);
    viewImgBtnSearch = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run onSearch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearch();
      }
    });
    target.paginationLoader = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'paginationLoader'", ProgressBar.class);
    target.tvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.tv_no_data_available, "field 'tvNoDataAvailable'", TextView.class);
    target.rvAppointments = Utils.findRequiredViewAsType(source, R.id.rv_appointments, "field 'rvAppointments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_quick_search, "field 'etQuickSearch', method 'onActionSearch', and method 'onSearchTextChanged'");
    target.etQuickSearch = Utils.castView(view, R.id.et_quick_search, "field 'etQuickSearch'", EditText.class);
    viewEtQuickSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning the fragment's result tells the field whether the action was consumed.
        return target.onActionSearch(actionId);
      }
    });
    quickSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged forwards, so the fragment hears about every edit; the other two
        // callbacks are empty.
        target.onSearchTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(quickSearchTextWatcher);

    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srlHome, "field 'srlHome'", VerticalSwipeRefresh.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.svHome, "field 'svHome'", ScrollView.class);
    // The filter button and the show-all row have no fields; they only receive click listeners,
    // and both call onAdvanceSearchClicked.
    view = Utils.findRequiredView(source, R.id.img_btn_filter, "method 'onAdvanceSearchClicked'");
    viewImgBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdvanceSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_all, "method 'onAdvanceSearchClicked'");
    viewRlShowAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdvanceSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_create_new, "method 'onCreateNewClicked'");
    viewRlCreateNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateNewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pending_action, "method 'showComingSoonBottomSheet'");
    viewRlPendingAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showComingSoonBottomSheet();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind stops at the check above.
    this.target = null;

    target.imgLogo = null;
    target.img_powered_by_alrelio = null;
    target.imgBtnSearch = null;
    target.paginationLoader = null;
    target.tvNoDataAvailable = null;
    target.rvAppointments = null;
    target.etQuickSearch = null;
    target.srlHome = null;
    target.svHome = null;

    // Listeners are removed so these views no longer call into the fragment after unbinding.
    viewImgBtnSearch.setOnClickListener(null);
    viewImgBtnSearch = null;
    ((TextView) viewEtQuickSearch).setOnEditorActionListener(null);
    ((TextView) viewEtQuickSearch).removeTextChangedListener(quickSearchTextWatcher);
    quickSearchTextWatcher = null;
    viewEtQuickSearch = null;
    viewImgBtnFilter.setOnClickListener(null);
    viewImgBtnFilter = null;
    viewRlShowAll.setOnClickListener(null);
    viewRlShowAll = null;
    viewRlCreateNew.setOnClickListener(null);
    viewRlCreateNew = null;
    viewRlPendingAction.setOnClickListener(null);
    viewRlPendingAction = null;
  }
}
