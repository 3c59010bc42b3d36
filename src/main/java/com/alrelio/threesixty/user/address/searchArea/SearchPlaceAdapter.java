/*
 * Shows place suggestions as rows of their full text in a RecyclerView. Tapping a row reports that
 * place's id, its full text and the row position to the listener. setPlaces swaps in a new list
 * and redraws every row.
 */
package com.alrelio.threesixty.user.address.searchArea;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;

import java.util.ArrayList;

public class SearchPlaceAdapter
  extends RecyclerView.Adapter<SearchPlaceAdapter.ViewHolder>
{
  private final PlaceClickListener listener;
  /**
   * Holds the caller's list itself, so the caller's later edits show up on the next count or bind.
   */
  private ArrayList<SearchAreaActivity.PlaceSuggestion> places;
  
  SearchPlaceAdapter(ArrayList<SearchAreaActivity.PlaceSuggestion> paramArrayList, PlaceClickListener paramPlaceClickListener)
  {
    this.places = paramArrayList;
    this.listener = paramPlaceClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflated without attaching to the parent, since the RecyclerView attaches rows itself.
    return new ViewHolder(inflater.inflate(R.layout.item_place_search_suggestion, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position)
  {
    SearchAreaActivity.PlaceSuggestion place = this.places.get(position);
    holder.tvAddress.setText(place.fullText);
    // The listener captures the place and position current at bind time; a row reused for another
    // item is rebound and gets a fresh listener.
    holder.llHolder.setOnClickListener(view -> {
      Logger.e(place.fullText + " " + place.placeId, new Object[0]);
      this.listener.onPlaceClick(place.placeId, place.fullText, position);
    });
  }
  
  @Override
  public int getItemCount()
  {
    return this.places.size();
  }
  
  void setPlaces(ArrayList<SearchAreaActivity.PlaceSuggestion> paramArrayList)
  {
    this.places = paramArrayList;
    // A full refresh with no item-level change events, so every visible row is rebound.
    notifyDataSetChanged();
  }
  
  interface PlaceClickListener
  {
    void onPlaceClick(String paramString1, String paramString2, int paramInt);
  }
  
  class ViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.llsSuggestionItemHolder)
    LinearLayout llHolder;
    @BindView(R.id.tvSuggestionAddress)
    TextView tvAddress;
    
    public ViewHolder(View paramView)
    {
      super(paramView);
      // Fills llHolder and tvAddress through the matching binding class.
      ButterKnife.bind(this, paramView);
    }
  }
}
