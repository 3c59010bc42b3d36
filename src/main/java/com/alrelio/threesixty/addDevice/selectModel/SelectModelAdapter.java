/*
 * Shows one flat list of Visitable items. Each item names its own view type by visiting the
 * TypeFactory; onCreateViewHolder inflates that type as a layout and asks the factory for the
 * matching holder, and onBindViewHolder gives the holder the item, the list size and the position.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrelio.threesixty.addDevice.adapter.TypeFactory;
import com.alrelio.threesixty.addDevice.adapter.Visitable;
import com.alrelio.threesixty.base.adapter.BaseViewHolder;

import java.util.ArrayList;

class SelectModelAdapter extends RecyclerView.Adapter {

    private final ArrayList<Visitable> items;
    private final TypeFactory holderFactory;
    /**
     * This value is fixed per adapter and passed to the factory on every holder creation, apart
     * from the per-item view type.
     */
    private final int viewType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only BaseViewHolder instances.
        bindHolder((BaseViewHolder) holder, position);
    }

    SelectModelAdapter(ArrayList<Visitable> items, TypeFactory holderFactory, int viewType) {
        // The list is stored as given, not copied, so changes the caller makes to it show up here.
        this.items = items;
        this.holderFactory = holderFactory;
        this.viewType = viewType;
    }

    // The view type is also the layout resource to inflate
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return holderFactory.createHolder(view, viewType, this.viewType);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position), items.size(), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type(holderFactory);
    }

}
