/*
 * Takes a photo for a job's device inspection and then views it. A camera activity is registered
 * for ACTION_IMAGE_CAPTURE so the picker's intent resolves. The test plays the camera's part: it
 * writes a JPEG to the intent's output URI and delivers RESULT_OK by hand. The picker's result is
 * then forwarded to the inspection screen, whose tile opens the image in a read-only viewer.
 */
package com.alrelio.threesixty.common;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.common.ImageUtility.ImageUtilityActivity;
import com.alrelio.threesixty.common.ImageUtility.ShowImageActivity;
import com.alrelio.threesixty.inspection.DeviceInspectionActivity;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageScreensJobTest {

    @Test
    public void photoTakenWithTheCameraIsAttachedAndViewed() throws Exception {
        // A device with storage (one root for app and public folders), a camera app and the permissions
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Robolectric's package manager has no camera app by default, so this component and filter
        // give the capture intent an activity to resolve to.
        ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);

        ViewRequestActivity detail = AppDriver.openJob("8442509694");
        AppDriver.waitUntil("the job's actions", () -> detail.findViewById(R.id.llActions).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.rlReceiveAndInspectDevice));
        DeviceInspectionActivity inspection = AppDriver.next(DeviceInspectionActivity.class);
        RecyclerView tiles = inspection.findViewById(R.id.rvDevicePictures);
        AppDriver.waitUntilTimed("the picture tiles", () -> tiles.getChildCount() > 1);
        AppDriver.click(tiles.getChildAt(1).findViewById(R.id.rlDoc));

        ImageUtilityActivity picker = AppDriver.next(ImageUtilityActivity.class);
        AppDriver.click(picker.findViewById(R.id.tvCameraClick));
        // No camera runs: the test takes the started capture intent and fills its EXTRA_OUTPUT URI
        // itself.
        Intent shot = shadowOf(app).getNextStartedActivity();
        try (OutputStream out = app.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // The image is written as a 48x64 JPEG at quality 90; the width check below expects
            // the picker's result at 720 pixels wide.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Results travel by hand in two hops: first the camera's to the picker, which then
        // finishes, and then the picker's own result code to the inspection screen.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        assertEquals(720, ImageUtilityActivity.result.getWidth());
        shadowOf(inspection).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);

        // The tile gains a click listener only once the photo is in place, and that is what the
        // wait polls for.
        AppDriver.waitUntilTimed("the photo in its tile", () -> tile(inspection).hasOnClickListeners());
        AppDriver.click(tile(inspection));
        ShowImageActivity viewer = AppDriver.next(ShowImageActivity.class);
        // The viewer gets a URL on the server's files path, which is baseUrl with api/v1/ replaced
        // by files/.
        assertTrue(viewer.getIntent().getStringExtra("image").startsWith(AppDriver.server().baseUrl().replace("api/v1/", "files/")));
        AppDriver.waitUntilTimed("the image", () -> viewer.findViewById(R.id.loader).getVisibility() == View.GONE);
        assertTrue(((ImageView) viewer.findViewById(R.id.ivDialogImage)).getDrawable() instanceof BitmapDrawable);
        // btnYes is hidden, so the viewer only offers closing, and btnNo finishes it with action
        // "close".
        assertEquals("read only", View.GONE, viewer.findViewById(R.id.btnYes).getVisibility());
        AppDriver.click(viewer.findViewById(R.id.btnNo));
        assertTrue(viewer.isFinishing());
        assertEquals("close", shadowOf(viewer).getResultIntent().getStringExtra("action"));
    }

    private static View tile(DeviceInspectionActivity inspection) {
        return ((RecyclerView) inspection.findViewById(R.id.rvDevicePictures)).getChildAt(1).findViewById(R.id.ivDoc);
    }
}
