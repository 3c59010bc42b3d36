/*
 * Shows filter cards in a RecyclerView while the filter list itself stays with the FilterCallbacks
 * owner. Count, items and removal all go through that owner, so the adapter keeps no copy of the
 * data. Each card shows the filter's text and a cancel button that asks the owner to remove that
 * position.
 */
package com.alrelio.threesixty.filteredrequest;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.data.models.ExtraFilter;

import java.util.List;

public class ExtraFiltersRecyclerViewAdapter extends RecyclerView.Adapter<ExtraFiltersRecyclerViewAdapter.ViewHolder> {

    private FilterCallbacks callbacks;

    ExtraFiltersRecyclerViewAdapter(FilterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read from the owner on every bind, so changes made there show only once the
        // adapter is notified or replaced.
        ExtraFilter extraFilter = callbacks.getFilters().get(position);

        holder.tvFilter.setText(extraFilter.toString());
        // The position is fixed when the row is bound; the activity builds a new adapter after
        // each removal, so indexes match the list again.
        holder.imgBtnCancel.setOnClickListener(view -> callbacks.removeFilter(position));
        // Date range filters cannot be removed
        if (extraFilter.getFilterTag().equals("Start Date : ") || extraFilter.getFilterTag().equals("End Date : ")) {
            holder.imgBtnCancel.setVisibility(View.GONE);
        } else {
            holder.imgBtnCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return callbacks.getFilterCount();
    }

    /**
     * Lets the activity's span lookup read the span stored on each filter, using the same list the
     * rows are bound from.
     */
    ExtraFilter getFilter(int position) {
        return callbacks.getFilters().get(position);
    }

    public interface FilterCallbacks {
        List<ExtraFilter> getFilters();

        void removeFilter(int position);

        int getFilterCount();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_filter_text)
        TextView tvFilter;
        @BindView(R.id.img_btn_cancel)
        ImageButton imgBtnCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
