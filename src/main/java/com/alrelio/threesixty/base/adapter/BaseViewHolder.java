/*
 * Base RecyclerView row holder: the constructor binds the subclass's Butter Knife fields to the
 * row view, and bind() passes only the item on to the subclass's bindItem.
 */
package com.alrelio.threesixty.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder{


    protected BaseViewHolder(View row, OnItemClickListener listener) {
        super(row);
        ButterKnife.bind(this, row);
    }


    protected BaseViewHolder(View row, OnItemPositionClickListener listener) {
        super(row);
        ButterKnife.bind(this, row);
    }

    public void bind(T item, int position, int widthPixels) {
        bindItem(item);
    }

    public abstract void bindItem(T item);
}
