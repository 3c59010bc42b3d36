/*
 * Shows one product row by name only: bindProduct hides the image, sets the product name and sends
 * clicks on the row container to the shared listener with the bound product and its position.
 */
package com.alrelio.threesixty.addDevice.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.BaseViewHolder;
import com.alrelio.threesixty.base.adapter.OnItemPositionClickListener;
import com.alrelio.threesixty.data.models.Product;

public class VH_Model extends BaseViewHolder {

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    private final OnItemPositionClickListener listener;
    private Product product;

    public VH_Model(View itemView, OnItemPositionClickListener listener) {
        super(itemView, listener);

        this.listener = listener;
    }

    /**
     * Each item is cast to Product, so a different item type here throws ClassCastException.
     */
    @Override
    public void bind(Object object, int itemCount, int position) {
        bindProduct((Product) object, itemCount, position);
    }

    @Override
    public void bindItem(Object object) {
        onBindProduct((Product) object);
    }

    /**
     * This hook is empty and is reached only through bindItem.
     */
    public void onBindProduct(Product product) {
    }

    public void bindProduct(Product product, int itemCount, int position) {
        super.bind(product, itemCount, position);
        this.product = product;
        // The image is set to GONE on every bind, so product rows never show one.
        ivImage.setVisibility(View.GONE);

        // The lambda reads this.product when clicked, so a recycled holder reports the product it
        // was last bound to.
        View.OnClickListener listener = v -> this.listener.onItemClick(v, this.product, position);

        tvName.setText(product.getProductName());
        rlContainer.setOnClickListener(listener);
    }

}
