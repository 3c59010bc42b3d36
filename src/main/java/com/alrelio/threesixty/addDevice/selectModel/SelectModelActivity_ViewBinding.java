/*
 * Assigns the activity's view fields by ID once it is constructed. The one-argument constructor
 * searches the window's decor view, and the two-argument one lets the base binding run first. The
 * back and add-device views are also kept in their own fields and given debounced click listeners.
 */
package com.alrelio.threesixty.addDevice.selectModel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

/**
 * Binds this screen's views by ID and wires the back and add-device clicks to close() and
 * addDeviceBySerialOrIMEI().
 */
public class SelectModelActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectModelActivity target;

    private View backView;
    private View addDeviceView;

    public SelectModelActivity_ViewBinding(SelectModelActivity target) {
        // Views are searched under the decor view, so the layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SelectModelActivity_ViewBinding(final SelectModelActivity target, View source) {
        // The base binding runs first, so base-class views are assigned before this screen's own.
        super(target, source);
        this.target = target;

        target.rvModels = Utils.findRequiredViewAsType(source, R.id.rvModels, "field 'rvModels'", RecyclerView.class);
        target.etSearchView = Utils.findRequiredViewAsType(source, R.id.etSearchView, "field 'etSearchView'", EditText.class);
        View view;
        // Splitting findRequiredView and castView lets one View fill the field and receive the
        // click listener; the message names both field and method for the thrown error.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'close'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        backView = view;

        // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a
        // quick double tap calls close once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();

            }
        });

        target.tvTitleAddDevice = Utils.findRequiredViewAsType(source, R.id.tvTitleAddDevice, "field 'tvTitleAddDevice'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvAddDeviceBySerialOrIMEI, "field 'tvAddDeviceBySerialOrIMEI' and method 'addDeviceBySerialOrIMEI'");
        target.tvAddDeviceBySerialOrIMEI = Utils.castView(view, R.id.tvAddDeviceBySerialOrIMEI, "field 'tvAddDeviceBySerialOrIMEI'", TextView.class);
        // Kept in its own field, so this binder holds the clicked view apart from the activity's
        // field.
        addDeviceView = view;

        addDeviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addDeviceBySerialOrIMEI();
            }
        });

        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        target.llAddDevice = Utils.findRequiredViewAsType(source, R.id.llAddDevice, "field 'llAddDevice'", LinearLayout.class);
    }
}
