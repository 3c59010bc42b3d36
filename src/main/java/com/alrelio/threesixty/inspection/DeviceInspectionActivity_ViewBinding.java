/*
 * Binds DeviceInspectionActivity's five view fields and wires two click handlers, after the
 * BaseActivity_ViewBinding constructor handles the base bindings. For the complete button and the
 * select-device text, the view is found once, cast into the field and kept in completeButtonView
 * or selectDeviceView. It also gets a DebouncingOnClickListener that calls
 * clickedCompleteInspection or onModeClicked. ButterKnife's debouncing drops a repeated click that
 * arrives before the first one has been handled.
 */
package com.alrelio.threesixty.inspection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class DeviceInspectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DeviceInspectionActivity target;

    private View completeButtonView;
    private View selectDeviceView;

    public DeviceInspectionActivity_ViewBinding(DeviceInspectionActivity target) {
        // Uses the window's decor view as the search root, so the content view has to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below call methods on it.
     */
    public DeviceInspectionActivity_ViewBinding(final DeviceInspectionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvInspectionChecklist = Utils.findRequiredViewAsType(source, R.id.rvInspectionChecklist, "field 'rvInspectionChecklist'", RecyclerView.class);
        target.rvDevicePictures = Utils.findRequiredViewAsType(source, R.id.rvDevicePictures, "field 'rvDevicePictures'", RecyclerView.class);

        View view;
        // Found without a cast first, because the same View also gets the click listener; castView
        // then fills the typed field.
        view = Utils.findRequiredView(source, R.id.btnCompleteInspection, "field 'btnCompleteInspection' and method 'clickedCompleteInspection'");
        target.btnCompleteInspection = Utils.castView(view, R.id.btnCompleteInspection, "field 'btnCompleteInspection'", Button.class);
        completeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickedCompleteInspection();
            }
        });

        target.rlDeviceInspectionContent = Utils.findRequiredViewAsType(source, R.id.rlDeviceInspectionContent, "field 'rlDeviceInspectionContent'", RelativeLayout.class);

        // The layout id is tv_select_device, while the field is tvSelectDevice and the handler is
        // onModeClicked; all three names must stay in step with DeviceInspectionActivity.
        view = Utils.findRequiredView(source, R.id.tv_select_device, "field 'tvSelectDevice' and method 'onModeClicked'");
        target.tvSelectDevice = Utils.castView(view, R.id.tv_select_device, "field 'tvSelectDevice'", TextView.class);
        selectDeviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onModeClicked();
            }
        });
    }
}
