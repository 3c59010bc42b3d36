/*
 * Binds a suggestion row's container and address text onto its ViewHolder, and clears them on
 * unbind.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class SearchPlaceAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  private SearchPlaceAdapter.ViewHolder target;
  
  public SearchPlaceAdapter$ViewHolder_ViewBinding(SearchPlaceAdapter.ViewHolder paramViewHolder, View paramView)
  {
    target = paramViewHolder;
    // Throws if either id is missing from the row or has the wrong type.
    paramViewHolder.llHolder = Utils.findRequiredViewAsType(paramView, R.id.llsSuggestionItemHolder, "field 'llHolder'", LinearLayout.class);
    paramViewHolder.tvAddress = Utils.findRequiredViewAsType(paramView, R.id.tvSuggestionAddress, "field 'tvAddress'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    // The target is read once so that its fields can still be cleared after the field itself is
    // nulled.
    SearchPlaceAdapter.ViewHolder localViewHolder = target;
    if (localViewHolder == null) {
      // A second unbind throws, because target was set to null by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    localViewHolder.llHolder = null;
    localViewHolder.tvAddress = null;
  }
}
