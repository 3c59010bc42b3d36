/*
 * Supplies objects tied to one Activity to the ActivityModule factories: the activity, the
 * activity as a Context, a blocking loading dialog, the bottom sheet view and a DeviceIdentifier.
 * Each method computes its value on every call. Any caching happens in DaggerActivityComponent's
 * DoubleCheck wrappers.
 */
package com.alrelio.threesixty.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.oneplus.threesixty.R;
import com.alrelio.threesixty.util.DeviceIdentifier;

/**
 * Provides activity-level dependencies.
 */
public class ActivityModule {
    private final Activity activity;

    ActivityModule(Activity activity) {
        this.activity = activity;
    }

    public Activity provideActivity() {
        return activity;
    }

    Context provideContext() {
        return activity;
    }

    public Dialog provideLoadingDialog(Activity activity) {
        // Builds a new full-screen Dialog on every call that cannot be dismissed by touching
        // outside it.
        Dialog loadingDialog = new Dialog(activity, R.style.DialogFullscreen);
        loadingDialog.setContentView(R.layout.loading_progress_blocker);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    BottomSheetLayout provideBottomSheet() {
        // Returns whatever findViewById finds right now, so a layout containing R.id.bottomsheet
        // must already be set.
        return activity.findViewById(R.id.bottomsheet);
    }

    DeviceIdentifier provideHelper() {
        return DeviceIdentifier.getInstance(activity);
    }
}
