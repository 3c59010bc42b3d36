/*
 * Fills the three view fields of a VH_Brand from its item view by ID and clears them again on
 * unbind; findRequiredViewAsType throws if an ID is missing or the view has another type.
 */
package com.alrelio.threesixty.addDevice.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class VH_Brand_ViewBinding implements Unbinder {
    private VH_Brand target;

    public VH_Brand_ViewBinding(VH_Brand target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VH_Brand target = this.target;
        // unbind works once, and a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks this binder as spent, which is what the check
        // above tests.
        this.target = null;

        target.tvName = null;
        target.ivImage = null;
        target.rlContainer = null;
    }
}
