/*
 * Shows a list of AboutUsInfoItem entries as text rows in a RecyclerView and reports taps on a row
 * to an OnItemClickListener. The framework's create and bind callbacks hand off to buildViewHolder
 * and bindHolder: the first inflates the row layout, and the second sets the title text and
 * attaches a click handler to the row's LinearLayout. The list is kept by reference, so
 * getItemCount and each bind see its current contents.
 */
package com.alrelio.threesixty.user.about.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.BaseViewHolder;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;
import com.alrelio.threesixty.data.models.AboutUsInfoItem;

import java.util.ArrayList;

public class AboutAlrelioItemAdapter extends RecyclerView.Adapter<AboutAlrelioItemAdapter.ViewHolder> {
    private final OnItemClickListener listener;
    private final ArrayList<AboutUsInfoItem> items;

    public AboutAlrelioItemAdapter(ArrayList<AboutUsInfoItem> items, OnItemClickListener listener) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return buildViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public ViewHolder buildViewHolder(final ViewGroup parent, int viewType) {
        // Uses the parent's Context, so the row takes the parent's theme; attachToRoot is false
        // because RecyclerView adds the row itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_alrelio, parent, false);
        return new ViewHolder(mView, listener);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.bindData(items.get(position), items.size(), position);
        // Set again on every bind; the handler fetches the item by the position captured at this
        // bind and does nothing when the listener is null.
        holder.llAboutAlrelio.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.llAboutAlrelio)
        LinearLayout llAboutAlrelio;
        @BindView(R.id.tvAboutusInfoTitle)
        TextView tvTitle;

        @Override
        public void bind(Object o, int itemSize, int position) {
            bindData((AboutUsInfoItem) o, itemSize, position);
        }

        @Override
        public void bindItem(Object o) {
            onItemBound((AboutUsInfoItem) o);
        }

        ViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView, clickListener);
        }

        public void bindData(AboutUsInfoItem data, int itemSize, int position) {
            super.bind(data, itemSize, position);
            tvTitle.setText(data.getTitle());
        }

        public void onItemBound(AboutUsInfoItem data) {}
    }
}
