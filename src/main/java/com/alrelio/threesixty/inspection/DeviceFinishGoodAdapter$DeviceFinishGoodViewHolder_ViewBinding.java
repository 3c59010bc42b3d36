/*
 * Fills and clears a DeviceFinishGoodViewHolder's mode text and clickable row. The constructor
 * finds both views in the row by id and casts them into the holder's fields. unbind nulls them and
 * forgets the holder.
 */
package com.alrelio.threesixty.inspection;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;

public class DeviceFinishGoodAdapter$DeviceFinishGoodViewHolder_ViewBinding implements Unbinder {
    private DeviceFinishGoodAdapter.DeviceFinishGoodViewHolder target;

    public DeviceFinishGoodAdapter$DeviceFinishGoodViewHolder_ViewBinding(DeviceFinishGoodAdapter.DeviceFinishGoodViewHolder target,
                                                                          View source) {
        this.target = target;

        target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
        target.rlItemMode = Utils.findRequiredViewAsType(source, R.id.rl_item_mode, "field 'rlItemMode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DeviceFinishGoodAdapter.DeviceFinishGoodViewHolder target = this.target;
        // Because target is nulled below, a second unbind call ends here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMode = null;
        target.rlItemMode = null;
    }
}
