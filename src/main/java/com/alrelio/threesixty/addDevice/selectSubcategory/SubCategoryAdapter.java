/*
 * Shows subcategories as rows with a name and an image loaded by Picasso, and reports taps through
 * an optional listener. The activity creates one adapter per displayed list, sets the listener,
 * and turns a tapped position back into a subcategory with getItem.
 */
package com.alrelio.threesixty.addDevice.selectSubcategory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.data.models.ProductSubCategory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so later changes to the same list reach the adapter without
     * any notification.
     */
    private final ArrayList<ProductSubCategory> items;
    private final Picasso picasso;
    /**
     * Null until setOnItemClickListener is called; taps before that are dropped.
     */
    private OnItemClickListener listener;

    SubCategoryAdapter(ArrayList<ProductSubCategory> items, Picasso picasso) {
        this.items = items;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_view_with_image, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(items.get(position).getProductSubCategory());
        holder.rlContainer.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the position this row was bound with.
                listener.onItemClick(v, position);
            }
        });
        // The placeholder shows while the image loads. Both callbacks are empty, so success or
        // failure triggers nothing beyond Picasso's own handling.
        picasso.load(items.get(position).getSubCategoryImageUrl()).placeholder(R.drawable.loading_animation).into(holder.ivImage, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.ivImage)
        ImageView ivImage;

        @BindView(R.id.rlContainer)
        RelativeLayout rlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Returns the item at the index the row was bound from, which is how a click position becomes
     * a subcategory.
     */
    ProductSubCategory getItem(int position) {
        return items.get(position);
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
