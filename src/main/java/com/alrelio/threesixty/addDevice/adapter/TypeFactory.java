/*
 * Lets each item choose its layout through the overload for its own type, and turns an inflated
 * view plus type code into a holder.
 */
package com.alrelio.threesixty.addDevice.adapter;

import android.view.View;

import com.alrelio.threesixty.base.adapter.BaseViewHolder;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.Product;

public interface TypeFactory {

    int layoutFor(Product product);

    int layoutFor(Brand brand);

    BaseViewHolder createHolder(View viewRoot, int layoutId, int type);
}
