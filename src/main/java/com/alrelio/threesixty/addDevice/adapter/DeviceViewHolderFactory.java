/*
 * Maps list items and view-type codes to view holders for the device-adding lists. Products and
 * brands both resolve to the same image list layout, so the layout id cannot tell them apart, and
 * createHolder switches on the layout type instead. Type 1 builds a brand holder with the brand
 * listener and the shared Picasso instance, and type 2 builds a model holder with the model
 * listener. The listeners arrive through setters after construction, so they must be set before
 * holders are created: each holder gets whatever listener the field holds at that moment,
 * including null.
 */
package com.alrelio.threesixty.addDevice.adapter;

import android.view.View;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.addDevice.holders.VH_Brand;
import com.alrelio.threesixty.addDevice.holders.VH_Model;
import com.alrelio.threesixty.base.adapter.BaseViewHolder;
import com.alrelio.threesixty.base.adapter.OnItemPositionClickListener;
import com.alrelio.threesixty.base.adapter.TypeNotSupportedException;
import com.alrelio.threesixty.data.models.Brand;
import com.alrelio.threesixty.data.models.Product;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class DeviceViewHolderFactory implements TypeFactory {

    private OnItemPositionClickListener modelSelector;
    private OnItemPositionClickListener brandSelector;
    private final Picasso picasso;

    public DeviceViewHolderFactory(Picasso picasso) {
        this.picasso = picasso;
    }

    @Override public int layoutFor(Product product) {
        return R.layout.item_list_view_with_image;
    }

    @Override public int layoutFor(Brand brand) {
        return R.layout.item_list_view_with_image;
    }

    @Override public BaseViewHolder createHolder(View viewRoot, int layoutId,
                                                                 int layoutType) {
        BaseViewHolder holder;
        switch (layoutType) {
            case 1:
                holder = new VH_Brand(viewRoot, brandSelector, picasso);
                break;
            case 2:
                holder = new VH_Model(viewRoot, modelSelector);
                break;
            default:
                // Any other type code fails at once, and the message carries the code, for example
                // "LayoutType: 3". Locale.ENGLISH keeps the digits the same whatever the device
                // locale.
                throw TypeNotSupportedException.create(String.format(Locale.ENGLISH, "LayoutType: %d", layoutType));
        }
        return holder;
    }

    public void setBrandSelector(OnItemPositionClickListener brandSelector) {
        this.brandSelector = brandSelector;
    }

    public void setModelSelector(OnItemPositionClickListener modelSelector) {
        this.modelSelector = modelSelector;
    }
}
