/*
 * Butter Knife binding for ImageUtilityActivity. The one-argument constructor uses the window's
 * decor view as the root, and super() binds the BaseActivity views before this class binds its
 * own. It looks up the bottom_sheet scroll view and attaches click handlers to five views, two of
 * which both call emptyScreenClicked. Each findRequiredView throws when its id is absent from the
 * layout, using the quoted description in the message. DebouncingOnClickListener drops rapid
 * repeat taps, so a double tap does not launch the camera or gallery twice.
 */
package com.alrelio.threesixty.common.ImageUtility;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oneplus.threesixty.R;
import com.alrelio.threesixty.base.activity.BaseActivity_ViewBinding;

public class ImageUtilityActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields and methods this binding fills in and calls.
     */
    private ImageUtilityActivity target;

    /**
     * References to the views that were given click listeners.
     */
    private View emptyScreenView;
    private View closeView;
    private View cameraClickView;
    private View mainContentView;
    private View galleryView;

    public ImageUtilityActivity_ViewBinding(ImageUtilityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageUtilityActivity_ViewBinding(final ImageUtilityActivity target, View source) {
        super(target, source);

        this.target = target;

        target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", NestedScrollView.class);
        emptyScreenView = Utils.findRequiredView(source, R.id.svEmptyScreen, "method 'emptyScreenClicked'");
        emptyScreenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emptyScreenClicked();
            }
        });
        // The main content and the empty area share one handler, so tapping either closes the
        // picker.
        mainContentView = Utils.findRequiredView(source, R.id.main_content, "method 'emptyScreenClicked'");
        mainContentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emptyScreenClicked();
            }
        });
        closeView = Utils.findRequiredView(source, R.id.tvClose, "method 'closeActivity'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity();
            }
        });
        cameraClickView = Utils.findRequiredView(source, R.id.tvCameraClick, "method 'clickedCamera'");
        cameraClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedCamera();
            }
        });
        galleryView = Utils.findRequiredView(source, R.id.tvGallery, "method 'clickedGallery'");
        galleryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedGallery();
            }
        });
    }
}
