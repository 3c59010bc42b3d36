package com.alrelio.threesixty.user.userDevices.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.oneplus.threesixty.R;

public class UserDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UserDevicesAdapter.ViewHolder target;

    /**
     * The target is kept after binding; all five fields are set before the constructor returns.
     */
    public UserDevicesAdapter$ViewHolder_ViewBinding(UserDevicesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cvConsumerProduct = b_2.a(source, R.id.cvConsumerProduct, "field 'cvConsumerProduct'", CardView.class);
        target.ivProductThumbnail = b_2.a(source, R.id.ivProductThumbnail, "field 'ivProductThumbnail'", ImageView.class);
        target.tvDeviceTag = b_2.a(source, R.id.tvDeviceTag, "field 'tvDeviceTag'", TextView.class);
        target.tvDeviceDetails = b_2.a(source, R.id.tvDeviceDetails, "field 'tvDeviceDetails'", TextView.class);
        target.ivValidated = b_2.a(source, R.id.ivValidated, "field 'ivValidated'", ImageView.class);
    }
}
