/*
 * Tests starting a remote diagnosis on a customer's device. The screen is reached either from job
 * detail or by building it directly with an intent. The start helper then picks a channel on the
 * bottom sheet and confirms. Each run appends one record to the server store's diagnoses, and the
 * tests read it by index to check the channel, product, full and prompt flags, and groups. On the
 * QR path the displayed bitmap is also decoded with ZXing, which proves the image encodes the
 * server's code and not just its caption.
 */
package com.alrelio.threesixty.initiateDiagnosis;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.initiateDiagnosis.showQRCode.ShowQRCodeActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InitiateDiagnosisTest {

    @Test
    public void diagnosisByNotificationIsRecordedAndReturns() {
        InitiateDiagnosisActivity diagnosis = fromJobDetail("9456580770");
        // The size before starting is the index the new record will take in the append-only list.
        int before = AppDriver.server().store().diagnoses.size();
        start(diagnosis, R.id.btnYes);
        AppDriver.waitUntil("the screen to return", diagnosis::isFinishing);
        assertEquals("Diagnosis initiated", AppDriver.lastToast());
        JsonObject record = AppDriver.server().store().diagnoses.get(before);
        assertEquals("Notification", record.get("Channel").getAsString());
        // Product 35 is the device on the job for this mobile number.
        assertEquals(35, record.get("ConsumerProductID").getAsInt());
        // Without custom options, both full and prompt are expected to be true.
        assertTrue(record.get("full").getAsBoolean() && record.get("prompt").getAsBoolean());
    }

    @Test
    public void diagnosisByQrCodeShowsTheServersCode() throws Exception {
        InitiateDiagnosisActivity diagnosis = fromJobDetail("6281980437");
        // btnNo on the channel sheet selects the QR code channel.
        start(diagnosis, R.id.btnNo);
        ShowQRCodeActivity qr = AppDriver.next(ShowQRCodeActivity.class);
        assertTrue(diagnosis.isFinishing());
        List<JsonObject> records = AppDriver.server().store().diagnoses;
        // The newest record holds the code the server issued for this run.
        String code = records.get(records.size() - 1).get("qrCode").getAsString();
        ImageView image = qr.findViewById(R.id.ivQRCode);
        AppDriver.waitUntilTimed("the QR image", () -> image.getVisibility() == View.VISIBLE);
        assertEquals(code, ((TextView) qr.findViewById(R.id.tvQRCode)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // The decoded text must equal the server's code, so a caption that is right over a wrong
        // image still fails.
        assertEquals(code, new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void customGroupsAndTheModesGoIntoTheRequest() {
        AppDriver.loginToHome();
        List<JsonObject> records = AppDriver.server().store().diagnoses;

        InitiateDiagnosisActivity custom = open();
        AppDriver.click(custom.findViewById(R.id.tvCustom));
        // The start button stays hidden until at least one group is chosen.
        assertEquals("no group chosen", View.GONE, custom.findViewById(R.id.btnInitiateDiagnosis).getVisibility());
        AppDriver.clickText(custom.findViewById(R.id.rvDiagnosisGroup), "Battery");
        AppDriver.clickText(custom.findViewById(R.id.rvDiagnosisGroup), "Camera");
        // Silent mode clears both the full and prompt flags, as the checks below expect.
        AppDriver.click(custom.findViewById(R.id.tvSilent));
        start(custom, R.id.btnYes);
        AppDriver.waitUntil("the screen to return", custom::isFinishing);
        JsonObject notified = records.get(records.size() - 1);
        assertTrue(!notified.get("full").getAsBoolean() && !notified.get("prompt").getAsBoolean());
        // The groups are compared as a set, so their order in the request does not matter.
        assertEquals(Set.of("Battery", "Camera"), new HashSet<>(new Gson().fromJson(notified.get("groups"), List.class)));

        InitiateDiagnosisActivity full = open();
        AppDriver.click(full.findViewById(R.id.tvCustom));
        AppDriver.clickText(full.findViewById(R.id.rvDiagnosisGroup), "Display");
        // Choosing Full after picking Display discards the chosen group, and the record shows full
        // and prompt set with an empty groups array.
        AppDriver.click(full.findViewById(R.id.tvFull));
        start(full, R.id.btnNo);
        AppDriver.waitUntil("the QR screen", full::isFinishing);
        JsonObject coded = records.get(records.size() - 1);
        assertEquals("QR code", coded.get("Channel").getAsString());
        assertTrue(coded.get("full").getAsBoolean() && coded.get("prompt").getAsBoolean());
        assertEquals(0, coded.getAsJsonArray("groups").size());
    }

    private static InitiateDiagnosisActivity fromJobDetail(String mobileNo) {
        ViewRequestActivity detail = AppDriver.openJob(mobileNo);
        // The action row appears only once the job has loaded, and tapping earlier would find no
        // handler.
        AppDriver.waitUntil("the job's actions", () -> detail.findViewById(R.id.llActions).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.rlInitiateDiagnosis));
        return AppDriver.next(InitiateDiagnosisActivity.class);
    }

    /** The screen as job detail opens it, for the request of the server's device 25. */
    private static InitiateDiagnosisActivity open() {
        // The first stored request for device 25 supplies a real request ID, so the server can
        // match the diagnosis to it.
        JsonObject request = AppDriver.server().store().requests.stream().filter(r -> r.get("ConsumerProductID").getAsInt() == 25).findFirst().get();
        // Gson's fromJson(String) reads leniently and accepts the unquoted keys, giving a request
        // that holds only the consumer, product and request IDs.
        Intent intent = InitiateDiagnosisActivity.createIntent(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{ConsumerID: 21, ConsumerProductID: 25, ConsumerServiceRequestID: " + request.get("ConsumerServiceRequestID") + "}", ConsumerServiceRequest.class));
        return Robolectric.buildActivity(InitiateDiagnosisActivity.class, intent).setup().get();
    }

    /** Start, then notification (btnYes) or QR code (btnNo), then "Yes" on the confirm sheet. */
    private static void start(InitiateDiagnosisActivity diagnosis, int channel) {
        View sheet = diagnosis.findViewById(R.id.bottomsheet);
        AppDriver.click(diagnosis.findViewById(R.id.btnInitiateDiagnosis));
        // The sheet's buttons are looked up at each click, because the confirm step reuses the
        // sheet after a channel is chosen.
        AppDriver.click(sheet.findViewById(channel));
        AppDriver.click(sheet.findViewById(R.id.btnNo));
    }
}
