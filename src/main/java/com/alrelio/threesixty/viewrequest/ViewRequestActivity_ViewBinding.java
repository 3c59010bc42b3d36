/*
 * Links ViewRequestActivity's annotated view fields and click handlers to the inflated layout,
 * after the superclass binding has run. Each view field is looked up by id as a required view of
 * its declared type. Each of the seven clickable views gets a debouncing listener that calls the
 * matching handler on the activity, and each view is also kept in its own field.
 */
package com.alrelio.threesixty.viewrequest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;
import com.alrelio.threesixty.common.customviews.VerticalSwipeRefresh;

public class ViewRequestActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ViewRequestActivity target;

    /**
     * References to the seven clickable views, assigned as their listeners are attached.
     */
    private View backView;
    private View printerView;
    private View receiveAndInspectDeviceView;
    private View initiateDiagnosisView;
    private View consumerProfileView;
    private View cancelServiceView;
    private View attemptCallView;

    /**
     * With no source view given, lookups search the activity window's decor view, so the content
     * view must already be set when this runs.
     */
    public ViewRequestActivity_ViewBinding(ViewRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewRequestActivity_ViewBinding(ViewRequestActivity target, View source) {
        // The superclass binding completes before any lookup in this class.
        super(target, source);

        this.target = target;

        View view;
        // Every id listed here must exist in the layout with the declared type; otherwise
        // Utils.findRequiredViewAsType throws and binding stops at that field.
        target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
        target.tvScheduledOn = Utils.findRequiredViewAsType(source, R.id.tvScheduledOn, "field 'tvScheduledOn'", TextView.class);
        target.rlScheduledOn = Utils.findRequiredViewAsType(source, R.id.rlScheduledOn, "field 'rlScheduledOn'", LinearLayout.class);
        target.tvServiceCenter = Utils.findRequiredViewAsType(source, R.id.tvServiceCenter, "field 'tvServiceCenter'", TextView.class);
        target.tvActionPerformed = Utils.findRequiredViewAsType(source, R.id.tvActionPerformed, "field 'tvActionPerformed'", TextView.class);
        target.tvCurrentLog = Utils.findRequiredViewAsType(source, R.id.tvCurrentLog, "field 'tvCurrentLog'", TextView.class);
        target.llActions = Utils.findRequiredViewAsType(source, R.id.llActions, "field 'llActions'", LinearLayout.class);
        target.tvReferenceID = Utils.findRequiredViewAsType(source, R.id.tvReferenceID, "field 'tvReferenceID'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.svMain, "field 'svMain'", ScrollView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
        target.llCustomerNumber = Utils.findRequiredViewAsType(source, R.id.llCustomerNumber, "field 'llCustomerNumber'", LinearLayout.class);
        target.tvCustomerNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerNumber, "field 'tvCustomerNumber'", TextView.class);
        target.llIMEI1 = Utils.findRequiredViewAsType(source, R.id.llIMEI1, "field 'llIMEI1'", LinearLayout.class);
        target.tvIMEI1 = Utils.findRequiredViewAsType(source, R.id.tvIMEI1, "field 'tvIMEI1'", TextView.class);
        target.llIMEI2 = Utils.findRequiredViewAsType(source, R.id.llIMEI2, "field 'llIMEI2'", LinearLayout.class);
        target.tvIMEI2 = Utils.findRequiredViewAsType(source, R.id.tvIMEI2, "field 'tvIMEI2'", TextView.class);
        target.llCreatedDate = Utils.findRequiredViewAsType(source, R.id.llCreatedDate, "field 'llCreatedDate'", LinearLayout.class);
        target.tvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tvCreatedDate, "field 'tvCreatedDate'", TextView.class);
        target.llWarrantyStatus = Utils.findRequiredViewAsType(source, R.id.llWarrantyStatus, "field 'llWarrantyStatus'", LinearLayout.class);
        target.tvWarrantyStatus = Utils.findRequiredViewAsType(source, R.id.tvWarrantyStatus, "field 'tvWarrantyStatus'", TextView.class);
        target.srlHome = Utils.findRequiredViewAsType(source, R.id.srlHome, "field 'srlHome'", VerticalSwipeRefresh.class);
        target.llWarrantyTill = Utils.findRequiredViewAsType(source, R.id.llWarrantyTill, "field 'llWarrantyTill'", LinearLayout.class);
        target.tvWarrantyTill = Utils.findRequiredViewAsType(source, R.id.tvWarrantyTill, "field 'tvWarrantyTill'", TextView.class);
        // Each listener calls through the target captured in this constructor.
        // DebouncingOnClickListener ignores further clicks until its re-enable task, posted to the
        // main thread, has run.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'setBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setBackClick();
            }
        });
        // Printer icon; its handler shows the coming-soon dialog.
        view = Utils.findRequiredView(source, R.id.ivPrinter, "method 'setPrinterClick'");
        printerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setPrinterClick();
            }
        });
        // Diagnosis action; its handler ignores the click until a request has loaded.
        view = Utils.findRequiredView(source, R.id.rlInitiateDiagnosis, "method 'initiateDiagnosis'");
        initiateDiagnosisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.initiateDiagnosis();
            }
        });
        // Inspection action; its handler opens the inspection screen with the currently held
        // request.
        view = Utils.findRequiredView(source, R.id.rlReceiveAndInspectDevice, "method 'rlReceiveAndInspectDeviceOnClick'");
        receiveAndInspectDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rlReceiveAndInspectDeviceOnClick();
            }
        });
        // Profile action; its handler passes the loaded request's consumer to the profile screen.
        view = Utils.findRequiredView(source, R.id.rlConsumerProfile, "method 'rlConsumerProfileOnClick'");
        consumerProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rlConsumerProfileOnClick();
            }
        });
        // Cancel action; its handler shows the coming-soon dialog.
        view = Utils.findRequiredView(source, R.id.rlCancelService, "method 'rlCancelServiceOnClick'");
        cancelServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rlCancelServiceOnClick();
            }
        });
        // Call action; its handler shows the same coming-soon dialog.
        view = Utils.findRequiredView(source, R.id.rlAttemptCall, "method 'rlAttemptCallOnClick'");
        attemptCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rlAttemptCallOnClick();
            }
        });
    }
}
