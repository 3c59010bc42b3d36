/*
 * Connects the fragment's view fields and its add-device click handler to views in an inflated
 * layout, and undoes that in unbind. The constructor looks up each view by ID under the source
 * view. unbind nulls the same fields and removes the click listener. The target reference marks
 * whether the bindings are still in place.
 */
package com.alrelio.threesixty.user.userDevices;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.common.customviews.VerticalSwipeRefresh;

public class UserDevicesFragment_ViewBinding implements Unbinder {
    private UserDevicesFragment target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View addDeviceButton;

    public UserDevicesFragment_ViewBinding(final UserDevicesFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing ID or a view of another type fails with an exception
        // naming the field, so the layout must contain all of these views.
        target.srlGetMyDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.srlGetMyDevices, "field 'srlGetMyDevices'", VerticalSwipeRefresh.class);
        target.rvUserDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvUserDevices, "field 'rvUserDevices'", RecyclerView.class);
        target.rvUserDevicesUnderService = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvUserDevicesUnderService, "field 'rvUserDevicesUnderService'", RecyclerView.class);
        target.rlLoading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.llUserDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llUserDevices, "field 'llUserDevices'", LinearLayout.class);
        target.etSearchView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.etSearchView, "field 'etSearchView'", EditText.class);
        target.rlSearchArea = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlSearchArea, "field 'rlSearchArea'", RelativeLayout.class);
        target.rlUserDevicesUnderService = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlUserDevicesUnderService, "field 'rlUserDevicesUnderService'", RelativeLayout.class);
        target.rlUserDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rlUserDevices, "field 'rlUserDevices'", RelativeLayout.class);
        target.tvUserDevicesUnderService = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvUserDevicesUnderService, "field 'tvUserDevicesUnderService'", TextView.class);
        target.tvUserDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvUserDevices, "field 'tvUserDevices'", TextView.class);
        target.svDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sv_devices, "field 'svDevices'", ScrollView.class);
        target.tvNoDevices = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNoDevices, "field 'tvNoDevices'", TextView.class);
        // The button has no field on the fragment, so it is looked up as a plain View just to
        // attach its click handler.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btnAddDevice, "method 'goToAddDevice'");
        addDeviceButton = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap starts the add-device screen once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToAddDevice();
            }
        });
    }


    @Override
    public void unbind() {
        UserDevicesFragment target = this.target;
        // target is set to null just below, so a second call to unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlGetMyDevices = null;
        target.rvUserDevices = null;
        target.rvUserDevicesUnderService = null;
        target.rlLoading = null;
        target.llUserDevices = null;
        target.etSearchView = null;
        target.rlSearchArea = null;
        target.rlUserDevicesUnderService = null;
        target.rlUserDevices = null;
        target.tvUserDevicesUnderService = null;
        target.tvUserDevices = null;
        target.svDevices = null;
        target.tvNoDevices = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // holds through the button.
        addDeviceButton.setOnClickListener(null);
        addDeviceButton = null;

    }

}
