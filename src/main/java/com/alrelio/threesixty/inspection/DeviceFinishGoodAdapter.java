/*
 * Lists finished-good mappings as one-line "name partCode" rows in a RecyclerView. A tap on a row
 * passes its position to OnItemSelectedListener. The owner then reads the item with getItem and
 * can reuse formatLabel for its own label.
 */
package com.alrelio.threesixty.inspection;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.inspection.model.ProductFinishedGoodMaping;

import java.util.List;

public class DeviceFinishGoodAdapter extends RecyclerView.Adapter<DeviceFinishGoodAdapter.DeviceFinishGoodViewHolder> {


    private List<ProductFinishedGoodMaping> items;
    private OnItemSelectedListener listener;

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
    class DeviceFinishGoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.rl_item_mode)
        RelativeLayout rlItemMode;

        DeviceFinishGoodViewHolder(View itemView) {
            super(itemView);
            // Fills tvMode and rlItemMode through
            // DeviceFinishGoodAdapter$DeviceFinishGoodViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    DeviceFinishGoodAdapter(OnItemSelectedListener listener, List<ProductFinishedGoodMaping> items) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DeviceFinishGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mode, null);

        return new DeviceFinishGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceFinishGoodViewHolder holder, int position) {

        ProductFinishedGoodMaping item = items.get(position);
        holder.tvMode.setText(formatLabel(item));

        // A new listener replaces the old one on each bind, and it captures the position current
        // at bind time.
        holder.rlItemMode.setOnClickListener(view -> {
            Logger.e("position: " + position);
            listener.onItemSelected(position);
        });
    }

    /**
     * A null part or an empty name or code becomes an empty string, and the two are always joined
     * by one space. For example, name "Name" with code "P-7" gives "Name P-7", and a null part
     * gives " ".
     */
    String formatLabel(ProductFinishedGoodMaping productFinishedGoodMaping) {

        String label = "";
        String skuCode = "";

        if (productFinishedGoodMaping.getPart() != null) {
            label = !TextUtils.isEmpty(productFinishedGoodMaping.getPart().getName()) ? productFinishedGoodMaping.getPart().getName() : "";
            skuCode = !TextUtils.isEmpty(productFinishedGoodMaping.getPart().getPartCode()) ? productFinishedGoodMaping.getPart().getPartCode() : "";
        }

        return label + " " + skuCode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which DeviceInspectionActivity treats as no device
        // available.
        return items == null ? 0 : items.size();
    }


    ProductFinishedGoodMaping getItem(int position) {
        // Returns null only for a null list. Otherwise an out-of-range position throws from
        // List.get.
        return items == null ? null : items.get(position);
    }



}
