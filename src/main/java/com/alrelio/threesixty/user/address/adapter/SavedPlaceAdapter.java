/*
 * Lists saved consumer addresses in a RecyclerView, one row per address showing its type and a
 * comma-joined address line. onCreateViewHolder inflates item_saved_addresses into a
 * ButterKnife-bound ViewHolder, and onBindViewHolder passes that holder to bindAddress. Tapping a
 * row's address container reports the view, the address and the position to an optional
 * OnItemPositionClickListener. setAddresses swaps the backing list and redraws every row.
 */
package com.alrelio.threesixty.user.address.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.OnItemPositionClickListener;
import com.alrelio.threesixty.data.models.ConsumerAddress;

import java.util.ArrayList;

public class SavedPlaceAdapter extends RecyclerView.Adapter {

    /**
     * Not final because setAddresses replaces it; the row count and each click lookup read
     * whichever list is current.
     */
    private ArrayList<ConsumerAddress> addresses;
    private final OnItemPositionClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddress((ViewHolder) holder, position);
    }

    public SavedPlaceAdapter(ArrayList<ConsumerAddress> addresses, OnItemPositionClickListener itemClickListener) {
        this.addresses = addresses;
        this.itemClickListener = itemClickListener;
    }

    public ViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Return a new holder instance
        return new ViewHolder(inflater.inflate(R.layout.item_saved_addresses, parent, false));
    }

    @SuppressLint("SetTextI18n")
    public void bindAddress(ViewHolder holder, int position) {
        ConsumerAddress address = addresses.get(position);
        holder.tvAddressType.setText(address.getAddressType());
        // Joined with bare commas, for example "12 Main St,Park,560001".
        holder.tvAddress.setText(address.getAddress() + "," + address.getLandmark() + "," + address.getZipcode());

        // The address is looked up again when the click happens, so after setAddresses it is the
        // item at that position in the new list. With a null listener, taps do nothing.
        holder.llAddress.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, addresses.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAddressType) TextView tvAddressType;
        @BindView(R.id.tvAddress) TextView tvAddress;
        @BindView(R.id.llAddress) LinearLayout llAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, because no finer detail about what changed is
     * available here.
     */
    public void setAddresses(ArrayList<ConsumerAddress> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }
}
