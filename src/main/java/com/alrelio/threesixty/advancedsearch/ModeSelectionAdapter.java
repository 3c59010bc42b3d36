/*
 * Shows the list of modes as rows whose text comes from each mode's toString. A tapped row reports
 * its position to the listener, and the activity turns that position back into a mode with
 * getMode. The list is held by reference, so the "None" entry the activity adds at index 0 appears
 * as the first row.
 */
package com.alrelio.threesixty.advancedsearch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.data.models.Modes;

import java.util.ArrayList;

public class ModeSelectionAdapter extends RecyclerView.Adapter {
    private OnModeClickListener itemClickListener;
    private ArrayList<Modes> modes;

    ModeSelectionAdapter(OnModeClickListener clickListener, ArrayList<Modes> modes) {
        this.modes = modes;
        itemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createModeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindModeViewHolder((ModeViewHolder) holder, position);
    }

    public ModeViewHolder createModeViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the row's root layout_ attributes are not applied.
        return new ModeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mode,null));
    }

    public void bindModeViewHolder(ModeViewHolder holder, final int position) {
        Modes mode = modes.get(position);
        holder.tvMode.setText(mode.toString());
        // The click reports the position that was captured when the row was bound.
        holder.rlItemMode.setOnClickListener((v) -> {
            Logger.i("position: " + position);
            itemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    class ModeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.rl_item_mode)
        RelativeLayout rlItemMode;

        ModeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    // Method to get particular mode from the modes list
    public Modes getMode(int pos) {
        // A null list gives null; a position outside the list throws IndexOutOfBoundsException.
        return modes == null ? null : modes.get(pos);
    }

    public ArrayList<Modes> getModes() {
        return modes;
    }

    // Interface to implement the click events on recycler view
    interface OnModeClickListener {
        /**
         * position is an index into the adapter's modes list.
         */
        void onItemClick(int position);
    }
}
