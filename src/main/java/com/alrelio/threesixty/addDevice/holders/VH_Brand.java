/*
 * Shows one brand row: bindBrand sets the name, sends clicks on the row container to the shared
 * listener with the bound brand and its position, and loads the brand icon through Picasso into
 * the image view.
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
import com.alrelio.threesixty.data.models.Brand;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class VH_Brand extends BaseViewHolder {

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    private final OnItemPositionClickListener listener;
    private final Picasso picasso;
    private Brand brand;

    public VH_Brand(View itemView, OnItemPositionClickListener listener, Picasso picasso) {
        super(itemView, listener);

        this.listener = listener;
        this.picasso = picasso;
    }

    /**
     * The adapter calls this for each brand item, and the cast throws ClassCastException if
     * another item type reaches this holder.
     */
    @Override
    public void bind(Object object, int itemCount, int position) {
        bindBrand((Brand) object, itemCount, position);
    }

    @Override
    public void bindItem(Object object) {
        onBindBrand((Brand) object);
    }

    /**
     * This hook is empty, so nothing is drawn through the bindItem path.
     */
    public void onBindBrand(Brand brand) {
    }

    public void bindBrand(Brand brand, int itemCount, int position) {
        super.bind(brand, itemCount, position);
        this.brand = brand;

        tvName.setText(brand.getBrandName());

        // The wide padding frames the placeholder; onSuccess shrinks it to 5 once the real icon
        // loads, and on error the 28 stays.
        ivImage.setPadding(28, 28, 28, 28);
        // The lambda reads this.brand at click time, which is the brand bound last, while position
        // is the value captured in this call.
        View.OnClickListener listener = v -> this.listener.onItemClick(v, this.brand, position);

        rlContainer.setOnClickListener(listener);
        // The icon name joins brand ID, a hyphen and the lower-cased brand name, so ID 7 and name
        // "Nova" give "7-nova.png".
        String imageUrl = "https://s3-ap-southeast-1.amazonaws.com/brand-icons/" + this.brand.getBrandID()
                + "-" + this.brand.getBrandName().toLowerCase() + ".png";

        picasso.load(imageUrl).placeholder(R.drawable.loading_animation).into(ivImage, new Callback() {
            @Override
            public void onSuccess() {
                ivImage.setPadding(5, 5, 5, 5);
            }

            @Override
            public void onError() {

            }

        });

    }

}
