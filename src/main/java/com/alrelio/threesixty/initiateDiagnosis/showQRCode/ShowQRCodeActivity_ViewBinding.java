/*
 * Binds ShowQRCodeActivity's text, image and loading-layout fields by resource id, after the
 * BaseActivity_ViewBinding constructor handles the base class's bindings. findRequiredViewAsType
 * throws an exception naming the field if a view is missing or has the wrong type.
 */
package com.alrelio.threesixty.initiateDiagnosis.showQRCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class ShowQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShowQRCodeActivity target;

    public ShowQRCodeActivity_ViewBinding(ShowQRCodeActivity target) {
        // With no explicit source, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShowQRCodeActivity_ViewBinding(ShowQRCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    }
}
