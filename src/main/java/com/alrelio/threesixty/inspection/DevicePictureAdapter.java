/*
 * Lists device pictures as tiles that either show an uploaded image or offer to add one. A picture
 * with a non-zero user document id is loaded with Picasso into the tile's image, and any other
 * picture shows the add-document area instead. Both kinds of tile report clicks to the listener
 * with the picture itself, but from different views: the add area directly, and the image only
 * after its load succeeds. A failed load falls back to the add-document layout.
 */
package com.alrelio.threesixty.inspection;

import android.content.Context;
import android.os.Build;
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
import com.alrelio.threesixty.base.adapter.OnItemClickListener;
import com.alrelio.threesixty.inspection.model.DevicePicture;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DevicePictureAdapter extends RecyclerView.Adapter<DevicePictureAdapter.ViewHolder> {
    private OnItemClickListener listener;
    /**
     * The constructor replaces this with the caller's list itself rather than a copy, so the
     * adapter reads whatever that list holds.
     */
    private List<DevicePicture> pictures = new ArrayList<>();
    private final Picasso picasso;

    DevicePictureAdapter(List<DevicePicture> items, OnItemClickListener listener, Picasso picasso) {
        this.pictures = items;
        this.listener = listener;
        this.picasso = picasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_device_picture, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

       final DevicePicture picture = pictures.get(position);

        // Built once per bind, so a click always carries the picture at this position.
        View.OnClickListener clickListener = view -> listener.onItemClick(view, picture);
        holder.tvDocText.setText(picture.getFileName());
        holder.tvImageTag.setText(picture.getTag());

        // A null id and a zero id both count as having no document; for example, a picture with id
        // 0 takes the add-document branch.
        if ((picture.getUserDocumentID() != null) && (picture.getUserDocumentID() != 0)) {
            holder.ivDoc.setVisibility(View.VISIBLE);
            holder.rlAddDoc.setVisibility(View.GONE);
            // The tile is not clickable here. Clicks reach the listener through the image once
            // onSuccess() has run.
            holder.rlDoc.setClickable(false);
            loadImage(picture.getFilePath(), holder, clickListener);
        } else {
            // A load still pending for the holder's previous picture must not call back here.
            picasso.cancelRequest(holder.ivDoc);
            holder.ivDoc.setVisibility(View.GONE);
            holder.rlAddDoc.setVisibility(View.VISIBLE);
            holder.rlDoc.setClickable(true);
            holder.rlDoc.setOnClickListener(clickListener);
        }
    }

    /**
     * The two callbacks keep the tile consistent with onBindViewHolder. onSuccess() makes the image
     * the click target. onError() reverts to the add-document state, matching the else branch.
     */
    private void loadImage(String path, ViewHolder holder, View.OnClickListener listener) {
        // Picasso shows the loading drawable while the request runs and the fallback image if it
        // fails. fit() scales the image to the view's measured size, so it is decoded no larger
        // than the tile.
        picasso.load(path)
                .placeholder(R.drawable.loading_animation)
                .error(R.drawable.place_holder_image)
                .fit()
                .noFade()
                .into(holder.ivDoc, new Callback() {
                    @Override
                    public void onSuccess() {
                        // setTransitionName exists only from Lollipop on, so older devices skip
                        // the shared element name.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                            holder.ivDoc.setTransitionName("sharedImage");
                        // Center crop is applied only once the real image is in place.
                        holder.ivDoc.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        holder.ivDoc.setOnClickListener(listener);
                    }

                    @Override
                    public void onError() {
                        holder.ivDoc.setVisibility(View.GONE);
                        holder.rlAddDoc.setVisibility(View.VISIBLE);
                        holder.rlDoc.setClickable(true);
                        holder.rlDoc.setOnClickListener(listener);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's context, taken from the inflated view.
         */
        final Context context;

        @BindView(R.id.tvImageTag)
        TextView tvImageTag;

        @BindView(R.id.tvDocText)
        TextView tvDocText;

        @BindView(R.id.ivDoc)
        ImageView ivDoc;

        @BindView(R.id.rlAddDoc)
        RelativeLayout rlAddDoc;

        @BindView(R.id.rlDoc)
        RelativeLayout rlDoc;

        ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }
    }
}
