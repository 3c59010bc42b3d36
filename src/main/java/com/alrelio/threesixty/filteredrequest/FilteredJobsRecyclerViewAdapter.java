/*
 * Binds each ConsumerServiceRequest from the JobCallbacks owner into a row showing name, product,
 * mobile number, reference, status, two device identifiers and the schedule. The owner holds the
 * list and its count and handles row clicks by position, so the adapter keeps only the context it
 * needs for label strings. Labelled lines are built as "label : value", and the identifier,
 * schedule date and time slot lines are hidden when their value is empty.
 */
package com.alrelio.threesixty.filteredrequest;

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

public class FilteredJobsRecyclerViewAdapter extends RecyclerView.Adapter<FilteredJobsRecyclerViewAdapter.ViewHolder> {
    private final Context context;

    private JobCallbacks callbacks;

    FilteredJobsRecyclerViewAdapter(Context context, JobCallbacks callbacks) {
        this.callbacks = callbacks;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filtered_job, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The request list is read from the owner at each bind; getItemCount reports the owner's
        // count, so positions stay within that list.
        ConsumerServiceRequest consumerServiceRequest = callbacks.getRequests().get(position);

        // The click hands back the position captured at bind time, and the owner resolves it
        // against its own list.
        holder.itemView.setOnClickListener(view -> callbacks.onJobClick(position));

        holder.tvProductName.setText(FallbackPair.of(consumerServiceRequest.getProductName(), "-").get());
        holder.tvName.setText(FallbackPair.of(consumerServiceRequest.getName(), "").get());
        holder.tvMobileNo.setText(String.format("%s : %s", context.getString(R.string.mobile), FallbackPair.of(consumerServiceRequest.getMobileNo(), "").get()));
        holder.tvRefNo.setText(String.format("%s : %s", context.getString(R.string.reference_id), FallbackPair.of(consumerServiceRequest.getReferenceId(), "").get()));

        // TextUtils.isEmpty is true for null and for a zero-length string, so either case hides
        // the row instead of showing a bare label.
        if (TextUtils.isEmpty(consumerServiceRequest.getProductUniqueId())) {
            holder.tvImei.setVisibility(View.GONE);
        } else {
            holder.tvImei.setVisibility(View.VISIBLE);
            holder.tvImei.setText(String.format("%s : %s", context.getString(R.string.imei_1),
                    consumerServiceRequest.getProductUniqueId()));
        }

        if (TextUtils.isEmpty(consumerServiceRequest.getAlternateUniqueKey())) {
            holder.tvSerialNo.setVisibility(View.GONE);
        } else {
            // This row is labelled with the imei_2 string but filled from the alternate unique
            // key.
            holder.tvSerialNo.setVisibility(View.VISIBLE);
            holder.tvSerialNo.setText(String.format("%s : %s", context.getString(R.string.imei_2),
            consumerServiceRequest.getAlternateUniqueKey()));
        }

        holder.tvStatus.setText(FallbackPair.of(consumerServiceRequest.getStatus(), "-").get());

        // The pattern gives the short day name, two-digit day, short month name and four-digit
        // year, separated by commas.
        String scheduledate = DateUtils.convertIsoDate(consumerServiceRequest.getScheduledDateTime(), "E, dd MMM, yyyy");
        String scheduleSlot = "";

        // The slot is built only when both the from and to times are present; with either one
        // missing it stays empty and its row is hidden below. Each time is reparsed from a 24-hour
        // hours:minutes:seconds pattern into hours:minutes with an AM/PM marker.
        if (!TextUtils.isEmpty(consumerServiceRequest.getScheduledFromTime()) && !TextUtils.isEmpty(consumerServiceRequest.getScheduledToTime())) {
            String startTime = DateUtils.convertDateGmt(consumerServiceRequest.getScheduledFromTime(), "HH:mm:ss", "h:mm a");
            String endTime = DateUtils.convertDateGmt(consumerServiceRequest.getScheduledToTime(), "HH:mm:ss", "h:mm a");
            scheduleSlot = context.getString(R.string.scheduled_time) + " : " + startTime + " - " + endTime;
        }

        holder.tvScheduleDate.setVisibility(TextUtils.isEmpty(scheduledate) ? View.GONE : View.VISIBLE);
        // The text is set even when the date is empty; the row is then hidden, so the bare label
        // never shows.
        String text = context.getString(R.string.scheduled_date) + " : " + scheduledate;
        holder.tvScheduleDate.setText(text);
        holder.tvScheduleSlot.setVisibility(TextUtils.isEmpty(scheduleSlot) ? View.GONE : View.VISIBLE);
        holder.tvScheduleSlot.setText(scheduleSlot);
    }

    @Override
    public int getItemCount() {
        return callbacks.getJobCount();
    }

    public interface JobCallbacks {
        void onJobClick(int position);

        int getJobCount();

        List<ConsumerServiceRequest> getRequests();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_mobile_no)
        TextView tvMobileNo;
        @BindView(R.id.tv_imei)
        TextView tvImei;
        @BindView(R.id.tv_serial_no)
        TextView tvSerialNo;
        @BindView(R.id.tv_ref_no)
        TextView tvRefNo;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_schedule_date)
        TextView tvScheduleDate;
        @BindView(R.id.tv_schedule_slot)
        TextView tvScheduleSlot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
