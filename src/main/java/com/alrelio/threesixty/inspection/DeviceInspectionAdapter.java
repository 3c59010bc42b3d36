/*
 * Shows a list of inspection checks as rows with a yes and a no choice, and records each answer.
 * The answers and the set of answered items are keyed by the item text, so two equal strings in
 * the list share one answer and one entry. onBindViewHolder restores a row from answers and wires
 * both choices. A click stores the answer, flips the two selected states in place, then calls
 * notifyItemSelected, which marks the item answered and forwards the click to the listener.
 */
package com.alrelio.threesixty.inspection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.adapter.OnItemClickListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DeviceInspectionAdapter extends RecyclerView.Adapter<DeviceInspectionAdapter.ViewHolder> {
    private OnItemClickListener listener;
    private final List<String> items;
    /**
     * Only grows. Changing an answer from yes to no keeps the single entry, so the size counts
     * items answered at least once.
     */
    private HashSet<String> selected;
    /**
     * An item absent from the map is unanswered; true means yes and false means no.
     */
    private final HashMap<String, Boolean> answers = new HashMap<>();

    DeviceInspectionAdapter(List<String> items) {
        this.items = items;
        selected = new HashSet<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_device_inspection, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final String item = items.get(position);
        holder.tvDeviceInspectionName.setText(item);
        // A reused holder shows this item's own answer, or none.
        holder.tvYes.setSelected(Boolean.TRUE.equals(answers.get(item)));
        holder.tvNo.setSelected(Boolean.FALSE.equals(answers.get(item)));
        // Each lambda captures this position's item, and rebinding the holder replaces both
        // lambdas, so a click always records against the item now shown.
        holder.tvYes.setOnClickListener(v -> {
            answers.put(item, true);
            holder.tvYes.setSelected(true);
            holder.tvNo.setSelected(false);
            notifyItemSelected(v, item);
        });

        holder.tvNo.setOnClickListener(v -> {
            answers.put(item, false);
            holder.tvNo.setSelected(true);
            holder.tvYes.setSelected(false);
            notifyItemSelected(v, item);
        });
    }

    private void notifyItemSelected(View v, String item) {
        if(!selected.contains(item))
            selected.add(item);

        // The listener is optional; without one the answer is still recorded.
        if (listener != null)
            listener.onItemClick(v, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Example: with 4 items and 3 answered this compares 4 with 3 and returns false; answering the
     * last item makes it true.
     */
    boolean allItemsAnswered() {
        return items != null && selected != null && items.size() == selected.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDeviceInspectionName)
        TextView tvDeviceInspectionName;

        @BindView(R.id.tvYes)
        TextView tvYes;

        @BindView(R.id.tvNo)
        TextView tvNo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
