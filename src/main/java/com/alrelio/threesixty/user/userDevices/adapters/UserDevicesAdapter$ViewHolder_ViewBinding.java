/*
 * Connects UserDevicesAdapter.ViewHolder fields to the views of one row. The constructor looks up
 * five required views by id in source and assigns them to the holder; unbind clears them again.
 * Each instance binds once and unbinds once, and a second unbind throws.
 */
package com.alrelio.threesixty.user.userDevices.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class UserDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserDevicesAdapter.ViewHolder target;

    public UserDevicesAdapter$ViewHolder_ViewBinding(UserDevicesAdapter.ViewHolder target, View source) {
        // Utils.findRequiredViewAsType throws when an id is missing from the row layout or the
        // view has another type. The quoted field name goes into that error message.
        this.target = target;

        target.cvConsumerProduct = Utils.findRequiredViewAsType(source, R.id.cvConsumerProduct, "field 'cvConsumerProduct'", CardView.class);
        target.ivProductThumbnail = Utils.findRequiredViewAsType(source, R.id.ivProductThumbnail, "field 'ivProductThumbnail'", ImageView.class);
        target.tvDeviceTag = Utils.findRequiredViewAsType(source, R.id.tvDeviceTag, "field 'tvDeviceTag'", TextView.class);
        target.tvDeviceDetails = Utils.findRequiredViewAsType(source, R.id.tvDeviceDetails, "field 'tvDeviceDetails'", TextView.class);
        target.ivValidated = Utils.findRequiredViewAsType(source, R.id.ivValidated, "field 'ivValidated'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the view fields, so a repeated unbind hits the exception instead
        // of silently clearing an already-cleared holder.
        UserDevicesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvConsumerProduct = null;
        target.ivProductThumbnail = null;
        target.tvDeviceTag = null;
        target.tvDeviceDetails = null;
        target.ivValidated = null;
    }
}
