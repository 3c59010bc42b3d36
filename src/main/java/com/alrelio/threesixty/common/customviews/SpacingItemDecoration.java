/*
 * Gives every RecyclerView item the same spacing in pixels, passed either directly or as a
 * dimension resource, and lets an OffsetListener decide which sides of the offset rectangle
 * receive it.
 */
package com.alrelio.threesixty.common.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private OffsetListener offsetListener;

    public SpacingItemDecoration(int spacing, OffsetListener listener) {
        this.spacing = spacing;
        this.offsetListener = listener;
    }

    public SpacingItemDecoration(Context context, int dimenId, OffsetListener listener) {
        // getDimensionPixelSize rounds the resource to whole pixels, so a fractional dimension
        // never reaches the listener.
        this(context.getResources().getDimensionPixelSize(dimenId), listener);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // super has already set outRect to all zeros, so the listener starts from an empty offset;
        // the listener is called with no null check and must be supplied.
        offsetListener.applyOffset(outRect, spacing);
    }

    public interface OffsetListener {
        void applyOffset(Rect outRect, int space);
    }
}
