/*
 * Declares the dependencies an activity can obtain: its contexts, the activity, the API source,
 * schedulers, Picasso, a device helper, a loading dialog, the bottom sheet and the prefs store.
 * DaggerActivityComponent implements it, and BaseActivity builds one per activity in
 * setContentView.
 */
package com.alrelio.threesixty.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.util.DeviceIdentifier;
import com.squareup.picasso.Picasso;

public interface ActivityComponent {
    Context getActivityContext();
    Context getAppContext();
    Activity getActivity();
    AlrelioApi getDataSource();
    SchedulerProvider getSchedulerProvider();
    Picasso getPicasso();
    DeviceIdentifier getHelper();
    Dialog getLoadingDialog();
    BottomSheetLayout getBottomSheet();
    PrefsFileStore getDataManager();
}
