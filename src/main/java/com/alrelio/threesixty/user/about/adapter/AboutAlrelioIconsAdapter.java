/*
 * Shows a list of AboutUsInfoItem entries as clickable icons in a RecyclerView. onCreateViewHolder
 * and onBindViewHolder hand off to buildViewHolder and bindHolder, which inflate a row with the
 * adapter's stored Context and then fill it. Each bind loads the item's title image into the row's
 * ImageView through the shared Picasso instance and sets a click handler that passes the item to
 * the listener. The items list is held by reference, so getItemCount and every bind read whatever
 * it holds at that moment.
 */
package com.alrelio.threesixty.user.about.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.BaseViewHolder;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;
import com.alrelio.threesixty.data.models.AboutUsInfoItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AboutAlrelioIconsAdapter extends RecyclerView.Adapter<AboutAlrelioIconsAdapter.ViewHolder> {
    private final ArrayList<AboutUsInfoItem> items;
    private final OnItemClickListener listener;
    private final Picasso picasso;
    private final Context context;

    public AboutAlrelioIconsAdapter(ArrayList<AboutUsInfoItem> items, OnItemClickListener listener, Picasso picasso,
                                    Context context) {
        this.items = items;
        this.listener = listener;
        this.picasso = picasso;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bindHolder(holder, position);
    }


    public ViewHolder buildViewHolder(final ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor rather than the parent's;
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_about_alrelio_icon, parent, false);
        return new ViewHolder(mView, listener);
    }

    public void bindHolder(final ViewHolder holder, final int position) {
        holder.bindData(items.get(position), items.size(), position);
        // The handler is replaced on every bind and looks the item up again by the position
        // captured here; a null listener makes the click do nothing.
        holder.ivIcon.setOnClickListener(view -> {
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
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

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
            Logger.d("Loading image : " + data.getTitleImage());
            if (!TextUtils.isEmpty(data.getTitleImage())) {
                // The placeholder shows while loading and the error drawable on failure; fit and
                // centerInside scale the image to the view's measured size while keeping its
                // aspect ratio.
                picasso.load(data.getTitleImage()).error(R.drawable.place_holder_image).fit().centerInside()
                        .placeholder(R.drawable.loading_animation).into(ivIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Padding is cleared only once a load succeeds, so the placeholder and
                        // error drawables are drawn inside whatever padding the view already has.
                        ivIcon.setPadding(0, 0, 0, 0);
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                // A reused row drops the previous item's icon, and any load still pending for it.
                picasso.cancelRequest(ivIcon);
                ivIcon.setImageDrawable(null);
            }
        }

        public void onItemBound(AboutUsInfoItem data) {

        }

    }
}
