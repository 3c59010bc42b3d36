/*
 * Lists a user's consumer products in a RecyclerView. Each row inflates item_user_devices, loads
 * the product thumbnail through the shared Picasso instance, and fills a headline and a detail
 * line from the tag, the product name and the brand. Every row reports clicks to one
 * OnItemPositionClickListener, passing the product and its position. The list is held by
 * reference: its size drives getItemCount and positions index straight into it, so changes to it
 * need the usual adapter notifications.
 */
package com.alrelio.threesixty.user.userDevices.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.BaseViewHolder;
import com.alrelio.threesixty.base.adapter.OnItemPositionClickListener;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserDevicesAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Picasso picasso;
    private final List<ConsumerProduct> products;
    private final OnItemPositionClickListener listener;

    public UserDevicesAdapter(List<ConsumerProduct> products,
                              OnItemPositionClickListener listener,
                              Picasso picasso) {
        this.products = products;
        this.listener = listener;
        this.picasso = picasso;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because buildViewHolder is the only place holders are created, and it
        // returns this ViewHolder type.
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_devices, parent, false);
        return new ViewHolder(view, listener);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        holder.bindProduct(products.get(position), products.size(), position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * An inner, non-static class, so bindProduct can reach the adapter's picasso and listener
     * fields.
     */
    class ViewHolder extends BaseViewHolder<ConsumerProduct> {
        //<editor-fold desc="Injections">
        @BindView(R.id.cvConsumerProduct)
        CardView cvConsumerProduct;
        @BindView(R.id.ivProductThumbnail)
        ImageView ivProductThumbnail;
        @BindView(R.id.tvDeviceTag)
        TextView tvDeviceTag;
        @BindView(R.id.tvDeviceDetails)
        TextView tvDeviceDetails;
        @BindView(R.id.ivValidated)
        ImageView ivValidated;
        //</editor-fold>

        ViewHolder(View itemView, OnItemPositionClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(ConsumerProduct item, int itemCount, int position) {
            bindProduct(item, itemCount, position);
        }

        @Override
        public void bindItem(ConsumerProduct item) {
            // bindItem is routed to onBindProduct, which has an empty body.
            onBindProduct(item);
        }

        public void bindProduct(final ConsumerProduct product, int count, final int position) {
            // super.bind runs first with the same arguments; only then are the row views filled.
            super.bind(product, count, position);
            // A null product leaves the views as the recycled row last had them, yet the click
            // listener below is still replaced.
            if (product != null) {
                picasso.load(product.getConsumerProductImageUrl())
                        .placeholder(R.drawable.loading_animation)
                        .into(ivProductThumbnail);

                if (!TextUtils.isEmpty(product.getTagName())) {
                    tvDeviceTag.setText(product.getTagName());
                    tvDeviceTag.setVisibility(View.VISIBLE);
                    // Detail line is name plus brand, e.g. name "X1" and brand "Acme" give "X1,
                    // Acme". A missing brand, a null brand name, or the one brand name matched
                    // case-insensitively here drops the brand and leaves just the name.
                    if (product.getBrand() != null
                            && product.getBrand().getBrandName() != null
                            && !product.getBrand().getBrandName().equalsIgnoreCase("10.or"))
                        tvDeviceDetails.setText(String.format("%s, %s",
                                product.getConsumerProductName(),
                                product.getBrand().getBrandName()));
                    else
                        tvDeviceDetails.setText(product.getConsumerProductName());
                    tvDeviceDetails.setVisibility(View.VISIBLE);
                } else {
                    // Without a tag, the product name takes the headline slot. An empty name hides
                    // that view.
                    if (TextUtils.isEmpty(product.getConsumerProductName()))
                        tvDeviceTag.setVisibility(View.GONE);
                    else
                        tvDeviceTag.setVisibility(View.VISIBLE);

                    tvDeviceTag.setText(product.getConsumerProductName());
                    // Same brand rule as above, but here the detail line holds only the brand, and
                    // it hides when the rule drops the brand.
                    if (product.getBrand() != null
                            && product.getBrand().getBrandName() != null
                            && !product.getBrand().getBrandName().equalsIgnoreCase("10.or")) {
                        tvDeviceDetails.setText(product.getBrand().getBrandName());
                        tvDeviceDetails.setVisibility(View.VISIBLE);
                    } else
                        tvDeviceDetails.setVisibility(View.GONE);
                }
            }

            // The lambda captures this bind's product and position, so each rebind replaces them.
            // The adapter's listener is re-read at click time.
            cvConsumerProduct.setOnClickListener(view -> {
                if (UserDevicesAdapter.this.listener != null)
                    UserDevicesAdapter.this.listener.onItemClick(view, product, position);
            });
        }

        public void onBindProduct(ConsumerProduct consumerProduct) {

        }
    }
}
