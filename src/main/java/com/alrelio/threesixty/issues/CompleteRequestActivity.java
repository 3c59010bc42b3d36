/*
 * Shows the confirmation screen after a service request is raised. It reads the request from the
 * intent extra, prints its reference ID and formatted schedule, and offers three exits.
 * createIntent stores the request under the key that buildComponent reads back, so the two must
 * stay in step. Closing, raising a new request and pressing back all go through onBackPressed,
 * which opens the home screen and finishes this one. Viewing the request opens the request details
 * screen instead.
 */
package com.alrelio.threesixty.issues;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.ActivityInjector;
import com.alrelio.threesixty.base.activity.BaseActivity;
import com.alrelio.threesixty.base.presenter.MvpView;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.util.DateUtils;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;

public class CompleteRequestActivity extends BaseActivity {

    @BindView(R.id.tvReferenceID) TextView tvReferenceID;
    @BindView(R.id.tvScheduleDate) TextView tvScheduleDate;

    private ConsumerServiceRequest consumerServiceRequest;

    /**
     * Static create Intent.
     */
    public static Intent createIntent(Context context, ConsumerServiceRequest consumerServiceRequest) {

        Intent intent = new Intent(context, CompleteRequestActivity.class);
        // The key must match the one read in buildComponent, and the request travels as a
        // Parcelable extra.
        intent.putExtra("ConsumerServiceRequest", consumerServiceRequest);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_request);

        buildComponent();
    }

    private void buildComponent() {
        Intent intent = getIntent();
        consumerServiceRequest = intent.getParcelableExtra("ConsumerServiceRequest");

        // A missing extra only shows the generic error toast and skips binding, so the text views
        // keep whatever the layout gives them.
        if (consumerServiceRequest == null) {
            showToast(getString(R.string.something_went_wrong), Toast.LENGTH_SHORT, true);
        } else {
            initComponent();
        }
    }

    public void initComponent() {

        // The shared toolbar from the base activity is hidden here, and the layout's own ivCross
        // view closes the screen.
        baseToolbar.setVisibility(View.GONE);

        if (consumerServiceRequest != null) {
            bindRequest(consumerServiceRequest);
        }
    }

    /**
     * Shows the reference ID and the schedule of the request.
     */
    public void bindRequest(ConsumerServiceRequest consumerServiceRequest) {

        tvReferenceID.setText(String.format("Reference ID - %s", consumerServiceRequest.getReferenceId()));

        // The ISO scheduled date is reformatted to a short weekday, then day, short month and
        // year, separated by commas.
        String scheduleDate = DateUtils.convertIsoDate(consumerServiceRequest.getScheduledDateTime(),
                "E, dd MMM, yyyy");

        // The time slot is appended only when both ends are non-empty, and otherwise just the date
        // is shown. Each end goes from 24-hour HH:mm:ss to 12-hour h:mm a, so 14:00:00 and
        // 16:30:00 add " | 2:00 PM - 4:30 PM".
        if (!TextUtils.isEmpty(consumerServiceRequest.getScheduledFromTime()) &&
                !TextUtils.isEmpty(consumerServiceRequest.getScheduledToTime())) {

            scheduleDate += " | " +
                    DateUtils.convertDate(consumerServiceRequest.getScheduledFromTime(), "HH:mm:ss", "h:mm a") + " - " +
                    DateUtils.convertDate(consumerServiceRequest.getScheduledToTime(), "HH:mm:ss", "h:mm a");
        }

        tvScheduleDate.setText(scheduleDate);
    }

    /**
     * Handles the close, raise-new-request and view-request clicks.
     */
    @OnClick({R.id.ivCross, R.id.btnViewRequest, R.id.btnRaiseNewRequest})
    public void onViewClicked(View view) {
        // All three clickable views share this handler, so each id needs its own case, and an id
        // with no case does nothing.
        switch (view.getId()) {
            case R.id.btnRaiseNewRequest:
                raiseNewRequest();
                break;
            case R.id.btnViewRequest:
                openRequestDetails();
                break;
            case R.id.ivCross:
                onBackPressed();
                break;
        }
    }

    /**
     * Goes back so that a new request can be raised.
     */
    private void raiseNewRequest() {
        onBackPressed();
    }

    private void openRequestDetails() {

        startActivity(ViewRequestActivity.newIntent(context, consumerServiceRequest.getConsumerServiceRequestID(),
                "CompleteRequestActivity"));
        // Finishing after starting the details screen removes this screen from the back stack, so
        // going back from the details does not return here.
        finish();

        // Applied after startActivity so the details screen slides in from the right while this
        // one stays in place.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay);
    }

    @Override
    protected MvpView getMvpView() {
        // No MVP view is returned, and the screen works only from the intent extra.
        return null;
    }

    @Override
    protected void inject(ActivityInjector activityInjector) {
        activityInjector.inject(this);
    }

    @Override
    protected boolean usesCalligraphy() {
        return false;
    }

    /**
     * Back leads to the home screen rather than the previous activity: the home intent is started,
     * this screen finished, and the slide-down exit animation applied.
     */
    @Override
    public void onBackPressed() {
        Intent intent = HomeActivity.newIntent(context);
        startActivity(intent);

        finish();

        overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom);
    }
}
