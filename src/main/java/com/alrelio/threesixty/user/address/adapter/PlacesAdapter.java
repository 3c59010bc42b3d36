/*
 * Shows a list of consumer addresses as RecyclerView rows, each with a type label, an optional
 * address line and an edit icon. The RecyclerView calls onCreateViewHolder, which inflates
 * item_address into a PlacesViewHolder, and then onBindViewHolder, which hands the holder and
 * position to bindPlace to fill it from the addresses list. Tapping a row passes that row's
 * address and position to the OnAddressClickListener. The constructor stores the list reference
 * itself, so getItemCount always reports the list's current size.
 */
package com.alrelio.threesixty.user.address.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.alrelio.threesixty.data.models.ConsumerAddress;

import java.util.ArrayList;

public class PlacesAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Stored as passed in; changes the caller makes to this list show up as new rows only when the
     * RecyclerView rebinds.
     */
    private final ArrayList<ConsumerAddress> addresses;
    private final OnAddressClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlacesViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlace((PlacesViewHolder) holder, position);
    }

    public PlacesAdapter(Context context, ArrayList<ConsumerAddress> addresses, OnAddressClickListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
    }

    public PlacesViewHolder createPlacesViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Return a new holder instance
        return new PlacesViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    /**
     * Fills the label in two passes. First the type picks a string resource: Home, Office and
     * Other get their own labels, and any other non-null type gets the generic add-an-address
     * label with the edit icon hidden. Then, if the address text is present, the label is
     * overwritten with the raw type string. For example, Home with a street ends with the label
     * "Home" and the address line shown. Home with empty text keeps the add_home_address label and
     * hides the address line.
     */
    public void bindPlace(PlacesViewHolder holder, int position) {
        ConsumerAddress address = addresses.get(position);

        String addressType = address.getAddressType();

        // A null type skips the switch, so a reused row keeps its previous label and icon state
        // unless the block below replaces them.
        if (addressType != null) {
            // A reused row shows the edit icon again unless the type below hides it.
            holder.ivEdit.setVisibility(View.VISIBLE);
            switch (addressType) {
                case "Home":
                    holder.tvPlaceTag.setText(context.getString(R.string.add_home_address));
                    holder.tvPlaceTag.setTextColor(ContextCompat.getColor(holder.tvPlaceTag.getContext(),
                            R.color.general_text));
                    break;
                case "Office":
                    holder.tvPlaceTag.setText(context.getString(R.string.add_office_address));
                    holder.tvPlaceTag.setTextColor(ContextCompat.getColor(holder.tvPlaceTag.getContext(),
                            R.color.general_text));
                    break;
                case "Other":
                    holder.tvPlaceTag.setText(context.getString(R.string.add_other_address));
                    holder.tvPlaceTag.setTextColor(ContextCompat.getColor(holder.tvPlaceTag.getContext(),
                            R.color.general_text));
                    break;
                default:
                    holder.tvPlaceTag.setText(context.getString(R.string.add_an_address));
                    holder.tvPlaceTag.setTextColor(ContextCompat.getColor(holder.tvPlaceTag.getContext(),
                            R.color.general_text));
                    holder.ivEdit.setVisibility(View.GONE);
                    break;
            }
        }

        // Null or empty address text leaves the label from the switch and hides only the address
        // line; the edit icon stays as the switch left it.
        if (address.getAddress() != null && !address.getAddress().isEmpty()) {
            holder.tvPlaceTag.setText(addressType);
            holder.tvPlaceAddress.setVisibility(View.VISIBLE);
            holder.ivEdit.setVisibility(View.VISIBLE);
            // For example, "12 Main St", landmark "Park" and zipcode 560001 give "12 Main St,
            // Park, 560001".
            String addressStr = address.getAddress() + ", " + address.getLandmark() + ", " + address.getZipcode();
            holder.tvPlaceAddress.setText(addressStr);
        } else {
            holder.tvPlaceAddress.setVisibility(View.GONE);
        }

        // The listener gets the address object and the position captured when this row was bound.
        holder.placeHolder.setOnClickListener(view -> listener.onAddressClick(address, position));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public interface OnAddressClickListener {
        void onAddressClick(ConsumerAddress address, int position);
    }

    class PlacesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPlaceTypeText) TextView tvPlaceTag;
        @BindView(R.id.tvPlaceAddress) TextView tvPlaceAddress;
        @BindView(R.id.ivEdit) ImageView ivEdit;
        final RelativeLayout placeHolder;

        /**
         * findViewById fills three fields, then ButterKnife.bind sets the three annotated ones,
         * including ivEdit. Binding fails if any annotated id is missing from the layout.
         */
        PlacesViewHolder(View itemView) {
            super(itemView);
            tvPlaceTag = itemView.findViewById(R.id.tvPlaceTypeText);
            tvPlaceAddress = itemView.findViewById(R.id.tvPlaceAddress);
            placeHolder = itemView.findViewById(R.id.rlPlaceHolder);
            ButterKnife.bind(this, itemView);
        }
    }
}
