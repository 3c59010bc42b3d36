/*
 * Binds the search-area screen's views onto the activity's fields and wires two click handlers,
 * one to exit and one to autoDetectLocation. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor first runs the base activity binding and then
 * looks up each view by id. A missing id or a wrong view type throws during construction, so the
 * activity never sees a half-bound set of fields. The two clicked views are kept in fields
 * alongside the target activity.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchAreaActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * The activity whose fields this binding fills.
   */
  private SearchAreaActivity target;
  /**
   * The back view, kept because a click listener was attached to it.
   */
  private View viewBack;
  /**
   * Kept for the same reason; the auto-detect view has no matching activity field, only the click
   * method.
   */
  private View viewAutoDetect;

  public SearchAreaActivity_ViewBinding(SearchAreaActivity paramSearchAreaActivity)
  {
    this(paramSearchAreaActivity, paramSearchAreaActivity.getWindow().getDecorView());
  }

  public SearchAreaActivity_ViewBinding(final SearchAreaActivity paramSearchAreaActivity, View paramView)
  {
    super(paramSearchAreaActivity, paramView);
    target = paramSearchAreaActivity;
    paramSearchAreaActivity.tvTitleArea = Utils.findRequiredViewAsType(paramView, R.id.tvTitleArea, "field 'tvTitleArea'", TextView.class);
    // Looked up and cast in two steps because the same view is both stored as a field and given a
    // listener.
    View localView = Utils.findRequiredView(paramView, R.id.ivBack, "field 'ivBack' and method 'exit'");
    paramSearchAreaActivity.ivBack = Utils.castView(localView, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = localView;
    // The debouncing listener collapses rapid repeated taps into a single call.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramSearchAreaActivity.exit();
      }
    });
    paramSearchAreaActivity.rvSuggestions = Utils.findRequiredViewAsType(paramView, R.id.rvPlaceSuggestions, "field 'rvSuggestions'", RecyclerView.class);
    paramSearchAreaActivity.rvSavedAddresses = Utils.findRequiredViewAsType(paramView, R.id.rvSavedAddresses, "field 'rvSavedAddresses'", RecyclerView.class);
    paramSearchAreaActivity.etSearchView = Utils.findRequiredViewAsType(paramView, R.id.etSearchView, "field 'etSearchView'", EditText.class);
    paramSearchAreaActivity.tvSearchResultsTitle = Utils.findRequiredViewAsType(paramView, R.id.tvSearchResultsTitle, "field 'tvSearchResultsTitle'", TextView.class);
    paramSearchAreaActivity.tvSavedAddressesTitle = Utils.findRequiredViewAsType(paramView, R.id.tvSavedAddressesTitle, "field 'tvSavedAddressesTitle'", TextView.class);
    paramSearchAreaActivity.loader = Utils.findRequiredViewAsType(paramView, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    // The root parameter is reused for the last view; every lookup that needs the root has already
    // run by this point.
    paramView = Utils.findRequiredView(paramView, R.id.tvAutoDetect, "method 'autoDetectLocation'");
    viewAutoDetect = paramView;
    paramView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramSearchAreaActivity.autoDetectLocation();
      }
    });
  }
}
