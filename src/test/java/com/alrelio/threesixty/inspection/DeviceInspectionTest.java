/*
 * Tests the device inspection screen, which counts as loaded once its content becomes visible.
 * Completing an inspection needs a chosen part, every checklist row answered and a photo. A photo
 * is picked through ImageUtilityActivity with a simulated gallery result, and that result is then
 * forwarded to the inspection screen. The server store is checked for uploaded documents and for
 * the request's new status, remarks and finished good. Storage state is set per test to make the
 * upload succeed or fail.
 */
package com.alrelio.threesixty.inspection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.common.ImageUtility.ImageUtilityActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceInspectionTest {

    @Before
    public void device() {
        // Camera and storage permissions are granted before each test, so the screens run without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void inspectionWithPartChecklistAndPickedPhotoReceivesTheDevice() throws Exception {
        // With storage mounted, the picked image can be attached and uploaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ViewRequestActivity detail = AppDriver.openJob("6445937400");
        AppDriver.waitUntil("the job's actions", () -> detail.findViewById(R.id.llActions).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.rlReceiveAndInspectDevice));
        DeviceInspectionActivity inspection = loaded(AppDriver.next(DeviceInspectionActivity.class));
        choosePart(inspection);
        answerChecklist(inspection, 0);
        pickFromGallery(inspection);

        // The server attaches only a file it holds; ImageScreensJobTest views one it serves.
        JsonObject request = request(36);
        // The server holds the photo once a document whose UserReferenceID is this request's ID
        // appears.
        AppDriver.waitUntil("the photo on the server", () -> photosOf(request).findAny().isPresent());
        // The tile's image gains a click listener only after the uploaded photo is shown in it.
        AppDriver.waitUntilTimed("the photo in its tile", () -> tile(inspection).findViewById(R.id.ivDoc).hasOnClickListeners());

        AppDriver.click(inspection.findViewById(R.id.btnCompleteInspection));
        // Completing opens a remarks dialog, which is taken as the most recent dialog.
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((TextView) remarks.findViewById(R.id.etInput)).setText("Received with charger");
        AppDriver.click(remarks.findViewById(R.id.btnYes));
        AppDriver.waitUntil("the inspection to close", inspection::isFinishing);
        assertEquals("Device received", request.get("Status").getAsString());
        assertEquals("Received with charger", request.get("Remarks").getAsString());
        // The part chosen from the first row of the list is expected to arrive as FinishedGoodID
        // 515.
        assertEquals(515, request.get("FinishedGoodID").getAsInt());
        // Job detail reloads after the inspection closes and must show the new status.
        AppDriver.waitUntil("the detail to reload", () -> AppDriver.texts(detail).contains("Device received"));
    }

    @Test
    public void completeNeedsEveryAnswerAPhotoAndAPart() {
        // open(true) supplies an existing photo, so only the part and the answers decide whether
        // the button appears.
        DeviceInspectionActivity partFirst = open(true);
        View complete = partFirst.findViewById(R.id.btnCompleteInspection);
        choosePart(partFirst);
        answerChecklist(partFirst, 1);
        assertEquals("one row unanswered", View.GONE, complete.getVisibility());
        // A second pass with nothing left out answers every row, giving the earlier rows the same
        // answers again.
        answerChecklist(partFirst, 0);
        assertEquals(View.VISIBLE, complete.getVisibility());

        DeviceInspectionActivity noPart = open(true);
        answerChecklist(noPart, 0);
        assertEquals("no part", View.GONE, noPart.findViewById(R.id.btnCompleteInspection).getVisibility());

        // open(false) has no document, so the photo is the only thing missing.
        DeviceInspectionActivity noPhoto = open(false);
        choosePart(noPhoto);
        answerChecklist(noPhoto, 0);
        assertEquals("no photo", View.GONE, noPhoto.findViewById(R.id.btnCompleteInspection).getVisibility());
    }

    @Test
    public void photoThatCannotBeUploadedIsReportedAndNotAttached() throws IOException {
        // With storage removed, the picked image cannot be attached, which drives the failure
        // path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        DeviceInspectionActivity inspection = open(false);
        pickFromGallery(inspection);
        AppDriver.waitUntil("the failure message", () -> "Unable to attach the image".equals(AppDriver.lastToast()));
        // The loading dialog must be dismissed after the failure.
        assertFalse("loading dialog", ShadowDialog.getLatestDialog().isShowing());
        // The empty tile's add view stays visible because nothing was attached.
        assertEquals(View.VISIBLE, tile(inspection).findViewById(R.id.rlAddDoc).getVisibility());
        assertFalse(photosOf(request(25)).findAny().isPresent());
    }

    /** The screen as job detail opens it, for the server's request of device 25 (product 402). */
    private static DeviceInspectionActivity open(boolean withPhoto) {
        AppDriver.launch();
        // The request is built from lenient JSON with three checklist rows. withPhoto adds one
        // ElsDocuments entry tagged "Back Image".
        String json = "{ConsumerServiceRequestID: " + request(25).get("ConsumerServiceRequestID") + ", ServiceTypeID: 2, consumerProduct: {ProductID: 402},"
                + " checklist: ['Device powers on', 'Screen free of cracks', 'Buttons respond']"
                + (withPhoto ? ", ElsDocuments: [{UserDocumentID: 900, DocumentID: 12, Tag: 'Back Image'}]}" : "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceInspectionActivity.class)
                .putExtra("ConsumerServiceRequest", new Gson().fromJson(json, ConsumerServiceRequest.class));
        return loaded(Robolectric.buildActivity(DeviceInspectionActivity.class, intent).setup().get());
    }

    private static DeviceInspectionActivity loaded(DeviceInspectionActivity inspection) {
        AppDriver.waitUntil("the finished goods", () -> inspection.findViewById(R.id.rlDeviceInspectionContent).getVisibility() == View.VISIBLE);
        return inspection;
    }

    private static void choosePart(DeviceInspectionActivity inspection) {
        AppDriver.click(inspection.findViewById(R.id.tv_select_device));
        RecyclerView parts = inspection.findViewById(R.id.rvList);
        AppDriver.waitUntil("the part list", () -> parts.getChildCount() > 0);
        AppDriver.click(parts.getChildAt(0));
    }

    /** Answers the checklist rows (yes and no in turn), leaving the last ones unanswered. */
    private static void answerChecklist(DeviceInspectionActivity inspection, int leaveOut) {
        RecyclerView checklist = inspection.findViewById(R.id.rvInspectionChecklist);
        // Only attached rows are counted. With 3 rows and leaveOut 1, rows 0 and 1 are answered
        // and row 2 is left open.
        for (int i = 0; i < checklist.getChildCount() - leaveOut; i++) {
            // Even rows get yes and odd rows get no, so both answers are exercised.
            AppDriver.click(checklist.getChildAt(i).findViewById(i % 2 == 0 ? R.id.tvYes : R.id.tvNo));
        }
    }

    private static View tile(DeviceInspectionActivity inspection) {
        return ((RecyclerView) inspection.findViewById(R.id.rvDevicePictures)).getChildAt(0);
    }

    /** Taps the first photo tile and picks an image from the gallery in the image screen. */
    private static void pickFromGallery(DeviceInspectionActivity inspection) throws IOException {
        AppDriver.click(tile(inspection).findViewById(R.id.rlDoc));
        ImageUtilityActivity picker = AppDriver.next(ImageUtilityActivity.class);
        AppDriver.click(picker.findViewById(R.id.tvGallery));
        // The gallery intent is taken from the started-activity queue so the picker's result can
        // be paired with it.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40×30 JPEG at quality 90 written to the cache directory serves as the picked
            // image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker receives the file URI as if the gallery had returned it.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picker's result code is then passed back to the inspection screen under the picker's
        // own intent, with null data.
        shadowOf(inspection).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), null);
    }

    private static JsonObject request(int consumerProductId) {
        // get() throws if the store holds no request for this product.
        return AppDriver.server().store().requests.stream().filter(r -> r.get("ConsumerProductID").getAsInt() == consumerProductId).findFirst().get();
    }

    private static Stream<JsonObject> photosOf(JsonObject request) {
        // A document belongs to a request when its UserReferenceID equals that request's
        // ConsumerServiceRequestID.
        return AppDriver.server().store().documents.stream().filter(d -> d.get("UserReferenceID").equals(request.get("ConsumerServiceRequestID")));
    }
}
