/*
 * Shows a list of help entries in a RecyclerView. Each row pairs HTML-rendered description text
 * with an optional image loaded through Picasso. Rows are inflated from item_serial_help_content,
 * and ContentViewHolder finds their views through ButterKnife when it is created.
 */
package com.alrelio.threesixty.addDevice.gsx;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.addDevice.gsx.models.Content;
import com.alrelio.threesixty.util.HtmlUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SerialContentAdapter extends RecyclerView.Adapter<SerialContentAdapter.ContentViewHolder> {

    private final Picasso picasso;
    private final List<Content> contents;

    SerialContentAdapter(List<Content> contents, Picasso picasso) {
        this.contents = contents;
        this.picasso = picasso;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_serial_help_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {

        Content content = contents.get(position);

        holder.tvContent.setText(HtmlUtils.fromHtml(content.getDescription()));
        // Both a null and an empty image value take the else branch.
        if (null != content.getImage() && !content.getImage().isEmpty()) {
            picasso.load(content.getImage()).into(holder.ivHelpContent);
        } else {
            // A reused row drops the previous entry's picture, and any load still pending for it.
            picasso.cancelRequest(holder.ivHelpContent);
            holder.ivHelpContent.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list passed to the constructor must
        // not be null.
        return contents.size();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivHelpContent) ImageView ivHelpContent;
        @BindView(R.id.tvContent) TextView tvContent;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
