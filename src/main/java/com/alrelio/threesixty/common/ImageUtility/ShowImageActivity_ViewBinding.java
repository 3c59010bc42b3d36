/*
 * Butter Knife binding for ShowImageActivity. super() binds the BaseActivity views first, then
 * this constructor fills the image view, both buttons and the loader, and attaches debounced click
 * handlers. btnNo and btnYes serve as both fields and click targets, so each is found once, cast
 * with castView and then given its listener. The image container gets only a click handler. Any
 * missing id or wrong view type throws, and the quoted description names the field or method
 * involved.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;
import com.alrelio.threesixty.common.customviews.TouchImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowImageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShowImageActivity target;

    private View btnNoView;
    private View btnYesView;
    private View imageContainerView;

    public ShowImageActivity_ViewBinding(ShowImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.ivDialogImage = Utils.findRequiredViewAsType(source, R.id.ivDialogImage, "field 'ivDialogImage'", TouchImageView.class);
        // The shared view variable lets one lookup serve both the field assignment and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btnNo, "field 'btnNo' and method 'close'");
        target.btnNo = Utils.castView(view, R.id.btnNo, "field 'btnNo'", Button.class);
        btnNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYes, "field 'btnYes' and method 'delete'");
        target.btnYes = Utils.castView(view, R.id.btnYes, "field 'btnYes'", Button.class);
        btnYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
        // rvImageContatiner is bound for clicks only; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.rvImageContatiner, "method 'dismiss'");
        imageContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }
}
