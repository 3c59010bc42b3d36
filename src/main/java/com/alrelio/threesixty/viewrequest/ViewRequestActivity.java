/*
 * Shows one consumer service request, loaded by its id. The id and an origin tag arrive as intent
 * extras, the presenter fetches the request, and showServiceRequest fills the screen and keeps the
 * request in serviceRequest for the action handlers. Pull-to-refresh and an RxBus
 * "deviceInspectionComplete" event both reload through loadRequest, and pull-to-refresh works only
 * while the scroll view is at the top. The visible action row depends on the service type and
 * status, and back goes to the home screen when the screen was opened from
 * CompleteRequestActivity.
 */
package com.alrelio.threesixty.viewrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.common.customviews.VerticalSwipeRefresh;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.initiateDiagnosis.InitiateDiagnosisActivity;
import com.alrelio.threesixty.inspection.DeviceInspectionActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.user.profile.ProfileActivity;
import com.alrelio.threesixty.util.DateUtils;
import com.alrelio.threesixty.util.FallbackPair;
import com.alrelio.threesixty.util.RxBus;

public class ViewRequestActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        ViewRequestContract.ViewRequestView {
    //<editor-fold desc="Injections">
    @BindView(R.id.tvNextStep)
    TextView tvNextStep;
    @BindView(R.id.tvScheduledOn)
    TextView tvScheduledOn;
    @BindView(R.id.rlScheduledOn)
    LinearLayout rlScheduledOn;
    @BindView(R.id.tvServiceCenter)
    TextView tvServiceCenter;
    @BindView(R.id.tvActionPerformed)
    TextView tvActionPerformed;
    @BindView(R.id.tvCurrentLog)
    TextView tvCurrentLog;
    @BindView(R.id.llActions)
    LinearLayout llActions;
    @BindView(R.id.tvReferenceID)
    TextView tvReferenceID;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.svMain)
    ScrollView svMain;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.llCustomerNumber)
    LinearLayout llCustomerNumber;
    @BindView(R.id.tvCustomerNumber)
    TextView tvCustomerNumber;
    @BindView(R.id.llIMEI1)
    LinearLayout llIMEI1;
    @BindView(R.id.tvIMEI1)
    TextView tvIMEI1;
    @BindView(R.id.llIMEI2)
    LinearLayout llIMEI2;
    @BindView(R.id.tvIMEI2)
    TextView tvIMEI2;
    @BindView(R.id.llCreatedDate)
    LinearLayout llCreatedDate;
    @BindView(R.id.tvCreatedDate)
    TextView tvCreatedDate;
    @BindView(R.id.llWarrantyStatus)
    LinearLayout llWarrantyStatus;
    @BindView(R.id.tvWarrantyStatus)
    TextView tvWarrantyStatus;
    @BindView(R.id.srlHome)
    VerticalSwipeRefresh srlHome;
    @BindView(R.id.llWarrantyTill)
    LinearLayout llWarrantyTill;
    @BindView(R.id.tvWarrantyTill)
    TextView tvWarrantyTill;
    //</editor-fold>

    ViewRequestPresenter presenter;

    /**
     * Set from the intent in readIntentExtras. It is -1 when the extra is missing, and any value
     * of 0 or less blocks loading.
     */
    private int consumerServiceRequestId;
    /**
     * Latest request delivered to showServiceRequest, and null before that. initiateDiagnosis
     * checks for null; the other handlers pass the field on as it is.
     */
    private ConsumerServiceRequest serviceRequest;
    /**
     * Origin tag from the FROM extra, compared in onBackPressed. getStringExtra can replace the
     * empty initial value with null, which the literal-first comparison there tolerates.
     */
    private String source = "";

    /**
     * These extra keys must match the ones readIntentExtras reads back. Passing from as
     * "CompleteRequestActivity" changes where back navigation goes.
     */
    public static Intent newIntent(Context context, int consumerServiceRequestId, String from) {
        Intent intent = new Intent(context, ViewRequestActivity.class);
        intent.putExtra("ConsumerServiceRequestID", consumerServiceRequestId);
        intent.putExtra("FROM", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_request);
        baseToolbar.setVisibility(View.GONE);
        srlHome.setOnRefreshListener(this);
        // Can start the first load right away, so the refresh listener is attached before this
        // call.
        readIntentExtras();

        // Refresh is allowed only at the top of the content. For example, scrollY 0 enables it,
        // while scrollY 120 disables it, so a downward drag scrolls the content instead of
        // refreshing.
        svMain.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = svMain.getScrollY();
            if (scrollY == 0)
                srlHome.setEnabled(true);
            else
                srlHome.setEnabled(false);
        });

        // Reloads after the inspection screen opened by rlReceiveAndInspectDeviceOnClick reports
        // completion. The guard skips the reload when the id was invalid or no presenter is set.
        RxBus.subscribe("deviceInspectionComplete", this, o -> {
            if (consumerServiceRequestId > 0 && presenter != null)
                loadRequest();
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        consumerServiceRequestId = intent.getIntExtra("ConsumerServiceRequestID", -1);
        source = intent.getStringExtra("FROM");

        // An id of -1 (extra missing) or 0 shows the generic error toast and loads nothing.
        if (consumerServiceRequestId <= 0)
            showMessage(getString(R.string.something_went_wrong), true);
        else
            loadRequest();
    }

    public void initComponent() {

    }

    private void loadRequest() {
        presenter.loadServiceRequest(consumerServiceRequestId);
    }

    @OnClick(R.id.ivBack)
    void setBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivPrinter)
    void setPrinterClick() {
        showComingSoon();
    }

    @OnClick(R.id.rlInitiateDiagnosis)
    void initiateDiagnosis() {
        // Ignored until the first load has delivered a request.
        if (serviceRequest != null) {
            startActivity(InitiateDiagnosisActivity.createIntent(context, serviceRequest));
            overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
        }
    }

    @Override
    public void showMessage(String message, boolean isError) {
        showToast(message, Toast.LENGTH_SHORT, isError);
    }

    @Override
    protected MvpView getMvpView() {
        return this;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showServiceRequest(ConsumerServiceRequest consumerServiceRequest) {
        // Stored first because updateActionsVisibility and the click handlers read the field, not
        // the parameter.
        serviceRequest = consumerServiceRequest;
        tvCurrentLog.setText(consumerServiceRequest.getStatus());

        // Without a service location, the centre text keeps whatever it showed before.
        if (serviceRequest.getServicelocation() != null)
            tvServiceCenter.setText(consumerServiceRequest.getServicelocation().getServiceLocationName());

        initComponent();
        updateActionsVisibility();

        if (serviceRequest.getConsumerProduct() != null
                && serviceRequest.getConsumerProduct().getProduct() != null) {
            tvDeviceName.setText(serviceRequest.getConsumerProduct().getProduct().getProductName());
            tvDeviceName.setVisibility(View.VISIBLE);
        }

        // The reference line reads "<service type> #<reference id>", e.g. type "Repair" and id 123
        // give "Repair #123". getServicetype() is called only when a reference id exists.
        if (serviceRequest.getReferenceId() != null)
            tvReferenceID.setText(String.format("%s #%s",
                    serviceRequest.getServicetype().getType(), serviceRequest.getReferenceId()));

        // The line starts as the formatted date and gains " | <from> - <to>", with times converted
        // from HH:mm:ss to the h:mm a pattern. That suffix is added only when both times are
        // non-empty; otherwise only the date shows.
        String scheduledOn = DateUtils.convertIsoDate(
                consumerServiceRequest.getScheduledDateTime(), "E, dd MMM, yyyy");

        if (!TextUtils.isEmpty(serviceRequest.getScheduledFromTime())
                && !TextUtils.isEmpty(serviceRequest.getScheduledToTime())) {
            String fromTime = DateUtils.convertDateGmt(
                    serviceRequest.getScheduledFromTime(),
                    "HH:mm:ss",
                    "h:mm a");

            String toTime = DateUtils.convertDateGmt(
                    serviceRequest.getScheduledToTime(),
                    "HH:mm:ss",
                    "h:mm a");

            scheduledOn += " | " + fromTime + " - " + toTime;
        }

        tvScheduledOn.setText(scheduledOn);

        String actionPerformed = DateUtils.convertIsoDate(consumerServiceRequest.getUpdatedDate(), "dd MMM | hh:mm a");
        tvActionPerformed.setText(String.format("Action Performed On %s", actionPerformed));

        // The created-date row hides when the converted date is empty.
        String createdDate = DateUtils.convertIsoDate(serviceRequest.getCreatedDate(), "E, dd MMM, yyyy | hh:mm a");
        llCreatedDate.setVisibility(TextUtils.isEmpty(createdDate) ? View.GONE : View.VISIBLE);
        tvCreatedDate.setText(createdDate);

        // Rows are reset on every load, so a refresh carries nothing over from the previous
        // request. Customer rows start hidden and appear only for non-empty values; the IMEI and
        // warranty rows start visible.
        llCustomerName.setVisibility(View.GONE);
        llCustomerNumber.setVisibility(View.GONE);
        llIMEI1.setVisibility(View.VISIBLE);
        llIMEI2.setVisibility(View.VISIBLE);
        llWarrantyStatus.setVisibility(View.VISIBLE);
        llWarrantyTill.setVisibility(View.VISIBLE);
        // This placeholder stays when there is no consumer product or when the warranty end falls
        // near the epoch.
        tvWarrantyTill.setText(" - ");
        if (serviceRequest.getConsumer() != null) {
            String customerName = serviceRequest.getConsumer().getName();
            llCustomerName.setVisibility(TextUtils.isEmpty(customerName) ? View.GONE : View.VISIBLE);
            tvCustomerName.setText(customerName);
            String customerNumber = serviceRequest.getConsumer().getMobileNo();
            llCustomerNumber.setVisibility(TextUtils.isEmpty(customerNumber) ? View.GONE : View.VISIBLE);
            tvCustomerNumber.setText(customerNumber);
        }

        if (serviceRequest.getConsumerProduct() != null) {
            String imei1 = serviceRequest.getConsumerProduct().getProductUniqueID();
            // An empty identifier shows " - " instead of a blank value.
            tvIMEI1.setText(TextUtils.isEmpty(imei1) ? " - " : imei1);
            String imei2 = serviceRequest.getConsumerProduct().getAlternateUniqueKey();
            tvIMEI2.setText(TextUtils.isEmpty(imei2) ? " - " : imei2);

            llWarrantyStatus.setVisibility(View.VISIBLE);
            // The value from FallbackPair.of(..., false).get() selects which of two string
            // resources describes the warranty.
            boolean warranty = FallbackPair.of(serviceRequest.getConsumerProduct().isUnderWarranty(), false).get();
            String warrantyStatus = warranty ?
                    getString(R.string.seems_to_be_under_warranty) : getString(R.string.seems_to_be_out_of_warranty);
            tvWarrantyStatus.setText(warrantyStatus);

            String warrantyTill = serviceRequest.getConsumerProduct().getWarrantyTill();
            warrantyTill = DateUtils.convertIsoDate(warrantyTill, "dd MMM yyyy");
            // Dates around the epoch are placeholders, not a real warranty end
            if (warrantyTill.contains("1970") || warrantyTill.contains("1969") || warrantyTill.contains("1971"))
                return;

            // Reached only for a date outside the epoch years; an empty converted date still shows
            // the " - " placeholder.
            llWarrantyTill.setVisibility(View.VISIBLE);
            tvWarrantyTill.setText(TextUtils.isEmpty(warrantyTill) ? " - " : warrantyTill);
        }
    }

    /**
     * Decides whether the action row shows. A missing service type id or an empty status hides it.
     * Otherwise type 1 shows it on "Device shipped", types 2 and 12 on "Service accepted", type 11
     * on "Pickup Request Accepted" or "Device shipped", and any other type hides it. Status
     * matching ignores case.
     */
    private void updateActionsVisibility() {
        if (serviceRequest.getServiceTypeID() != null) {
            String status = currentStatus();
            if (TextUtils.isEmpty(status)) {
                llActions.setVisibility(View.GONE);
            } else {
                switch (serviceRequest.getServiceTypeID()) {
                    case 1:
                        // Type 1 has no else branch, so a non-matching status leaves the row at
                        // its current visibility.
                        if (status.equalsIgnoreCase("Device shipped"))
                            llActions.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 12:
                        if (status.equalsIgnoreCase("Service accepted"))
                            llActions.setVisibility(View.VISIBLE);
                        else
                            llActions.setVisibility(View.GONE);
                        break;
                    case 11:
                        if (status.equalsIgnoreCase("Pickup Request Accepted")
                                || status.equalsIgnoreCase("Device shipped"))
                            llActions.setVisibility(View.VISIBLE);
                        else
                            llActions.setVisibility(View.GONE);
                        break;
                    default:
                        llActions.setVisibility(View.GONE);
                        break;
                }
            }
        } else
            llActions.setVisibility(View.GONE);
    }

    /**
     * Returns "" before any request has loaded. If getStatus yields null, TextUtils.isEmpty in the
     * caller treats it as empty.
     */
    private String currentStatus() {
        return serviceRequest == null ? "" : serviceRequest.getStatus();
    }

    @Override
    public void onRefresh() {
        // A swipe takes the same load path as the first load.
        loadRequest();
    }

    @Override
    public void showRefreshing() {
        srlHome.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        srlHome.setRefreshing(false);
        // The scroll view is made visible here, so content appears once a refresh cycle ends.
        svMain.setVisibility(View.VISIBLE);
    }

    //<editor-fold defaultstate="collapsed" desc="Action Buttons">
    @OnClick(R.id.rlReceiveAndInspectDevice)
    void rlReceiveAndInspectDeviceOnClick() {
        Intent intent = new Intent(this, DeviceInspectionActivity.class);
        // The request travels as the "ConsumerServiceRequest" extra. The deviceInspectionComplete
        // subscription in onCreate reloads this screen when that event fires.
        intent.putExtra("ConsumerServiceRequest", serviceRequest);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @OnClick(R.id.rlConsumerProfile)
    void rlConsumerProfileOnClick() {
        startActivity(ProfileActivity.createIntent(context, serviceRequest.getConsumer()));
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @OnClick(R.id.rlCancelService)
    void rlCancelServiceOnClick() {
        showComingSoon();
    }

    @OnClick(R.id.rlAttemptCall)
    void rlAttemptCallOnClick() {
        showComingSoon();
    }
    //</editor-fold>

    private void showComingSoon() {
        // Informational dialog with an empty callback, shared by the printer, cancel and call
        // actions.
        showDialog(getString(R.string.coming_soon), false, "", () -> {
        });
    }

    @Override
    public void onBackPressed() {
        // The literal comes first, so a null source compares false instead of throwing. When the
        // screen came from CompleteRequestActivity, back opens a fresh home screen carrying the
        // request and finishes this activity instead of the normal back step.
        if ("CompleteRequestActivity".equalsIgnoreCase(source)) {
            Intent intent = HomeActivity.newIntent(context);
            intent.putExtra("ConsumerServiceRequest", serviceRequest);
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();
        // The transition is applied on both paths.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    protected void onDestroy() {
        // Disposes the presenter before the base class tears down, and skips that step when no
        // presenter was set.
        if (presenter != null)
            presenter.dispose();
        super.onDestroy();
    }
}
