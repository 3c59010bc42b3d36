/*
 * Shows the host's service requests as appointment rows. The adapter holds no list of its own: the
 * count, each item and each click go through the Callback. The host therefore owns the data and
 * must call a notify method after changing it. Each bind fills the name, product, mobile, token
 * and scheduled time, and a row tap hands the request's id back to the host.
 */
package com.alrelio.threesixty.homefragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.DateUtils;
import com.alrelio.threesixty.util.FallbackPair;

import java.util.List;

public class AppointmentsRecyclerViewAdapter extends RecyclerView.Adapter<AppointmentsRecyclerViewAdapter.ViewHolder> {

    /**
     * Source of both the data and the click handling; HomeFragment passes itself here.
     */
    private Callback callback;
    private Context context;

    AppointmentsRecyclerViewAdapter(Callback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the callback's list directly, so getCount and getRequests must describe
        // the same list; HomeFragment returns that list and its size.
        ConsumerServiceRequest request = callback.getRequests().get(position);
        holder.tvProductName.setText(FallbackPair.of(request.getProductName(), "").get());
        holder.tvName.setText(FallbackPair.of(request.getName(), "").get());
        holder.tvMobileNo.setText(String.format("%s : %s", "Mobile", FallbackPair.of(request.getMobileNo(), "").get()));

        int token = FallbackPair.of(request.getToken(), 0).get();
        // Status text appears only for a positive token and is otherwise set empty, so a recycled
        // row never keeps an old token. For example, token 7 gives the token_no string, a space,
        // then 7.
        holder.tvStatus.setText(token > 0 ? context.getString(R.string.token_no) + " " + token : "" );

        if (!TextUtils.isEmpty(request.getScheduledFromTime())) {
            // The same scheduled time is converted twice, once for the clock part and once for the
            // AM/PM marker, both read with the 24-hour "HH:mm:ss" pattern.
            String hourOfDay = DateUtils.convertDateGmt(request.getScheduledFromTime(), "HH:mm:ss", "hh:mm");
            String amPm = DateUtils.convertDateGmt(request.getScheduledFromTime(), "HH:mm:ss", "a");
            holder.tvHourOfDay.setText(FallbackPair.of(hourOfDay, "").get());
            holder.tvAmOrPm.setText(FallbackPair.of(amPm, "").get());
        } else {
            // Recycled holders must not keep the time of a previous item
            holder.tvHourOfDay.setText("");
            holder.tvAmOrPm.setText("");
        }

        // The listener captures this bind's request, so rebinding a recycled holder replaces it
        // with the new row's id.
        holder.itemView.setOnClickListener(v -> callback.onItemClick(request.getConsumerServiceRequestID()));
    }

    @Override
    public int getItemCount() {
        // The count comes from the host rather than a local list, which matches the indexing in
        // onBindViewHolder.
        return callback.getCount();
    }

    /**
     * Implemented by the host screen, which owns the list of requests and handles row taps by id.
     */
    public interface Callback {
        int getCount();

        List<ConsumerServiceRequest> getRequests();

        void onItemClick(int consumerServiceRequestId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_product_name) TextView tvProductName;
        @BindView(R.id.tv_mobile_no) TextView tvMobileNo;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.tv_hour_of_day) TextView tvHourOfDay;
        @BindView(R.id.tv_am_pm) TextView tvAmOrPm;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so the row layout must contain all six
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
