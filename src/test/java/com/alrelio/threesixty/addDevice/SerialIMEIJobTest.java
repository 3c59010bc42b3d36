/*
 * Covers the serial/IMEI validation screen reached after picking certain products. A valid serial
 * is validated and saved, some entries start validation and others do not, and each failure status
 * is shown either as a bottom sheet or as a toast. Skip saves the product without a unique ID.
 * Validation needs the Android id from Settings.Secure, so the tests set it first, or, in one
 * case, only after checking the missing-id message.
 */
package com.alrelio.threesixty.addDevice;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIActivity;
import com.alrelio.threesixty.addDevice.gsx.SerialIMEIFragment;
import com.alrelio.threesixty.addDevice.gsx.models.ValidatedProduct;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.home.HomeActivity;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SerialIMEIJobTest {

    /** A real device has an Android id, which the validation sends. */
    static void giveDeviceAnId() {
        // Without this value, entering a serial gives the "Device id missing" toast instead of a
        // validation, as the third test checks before calling this.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a01b7e24d68");
    }

    @Test
    public void brandFourDeviceIsValidatedBySerialAndSaved() {
        giveDeviceAnId();
        HomeActivity home = AppDriver.loginToHome();
        AddDeviceJobTest.pickProduct(home, "6213443717", "Tablet", "Orchard", "Orchard Tab Air");
        SerialIMEIActivity serial = AppDriver.next(SerialIMEIActivity.class);
        // The help list must carry the hint on where the serial is printed.
        assertTrue(String.join(" ", AppDriver.texts(serial.findViewById(R.id.rvSerialHelp))).contains("printed on the back of the device"));
        ((EditText) serial.findViewById(R.id.etSerialNo)).setText("P0FBSE9RGQHA");
        // No button is pressed after typing: a complete serial starts validation by itself, and on
        // success the flow moves on to CustomerTypeActivity.
        AppDriver.next(CustomerTypeActivity.class);

        JsonObject stored = AppDriver.server().store().consumerProducts.stream()
                .filter(d -> d.has("ProductUniqueID") && d.get("ProductUniqueID").getAsString().equals("P0FBSE9RGQHA")).findFirst().orElseThrow();
        // IsVerified true marks the validated save. The Skip path in the third test instead stores
        // a record with no ProductUniqueID.
        assertEquals("44 402 true", stored.get("ConsumerID") + " " + stored.get("ProductID") + " " + stored.get("IsVerified"));
        View shown = AppDriver.openProducts(home, "6213443717").findViewById(R.id.rvUserDevices);
        AppDriver.waitUntil("the new device in the products", () -> AppDriver.withText(shown, "Orchard Tab Air") != null);
    }

    private static SerialIMEIActivity open() {
        AddDeviceJobTest.pickProduct(AppDriver.loginToHome(), "6304814377", "Mobile", "Orchard", "Orchard Phone 12");
        return AppDriver.next(SerialIMEIActivity.class);
    }

    /** Types a whole entry at once; true when it started a validation, which is then let finish. */
    private static boolean enter(SerialIMEIActivity serial, String value) {
        ((EditText) serial.findViewById(R.id.etSerialNo)).setText(value);
        // The spinner is read straight after setText, so its visibility at that moment tells
        // whether this entry started a validation.
        View spinner = serial.findViewById(R.id.ivLoading);
        boolean started = spinner.getVisibility() == View.VISIBLE;
        // Waiting for GONE lets a running validation finish, so its toast or sheet is in place
        // before the caller checks it.
        AppDriver.waitUntil("the validation to end", () -> spinner.getVisibility() == View.GONE);
        return started;
    }

    /** The texts of the sheet on show, which is then closed. */
    private static String sheet(SerialIMEIActivity serial) {
        BottomSheetLayout layout = serial.findViewById(R.id.bottomsheet);
        // Returns the sheet's texts in List.toString form, e.g. "[Oops, Invalid GSX IMEI, Okay]".
        // The sheet is then dismissed so a later sheet is not read in its place.
        String shown = AppDriver.texts(layout.getSheetView()).toString();
        layout.dismissSheet();
        return shown;
    }

    @Test
    public void fifteenDigitsOrTwelveOtherCharactersStartValidation() {
        giveDeviceAnId();
        SerialIMEIActivity serial = open();
        // 14 and 12 digits, 11 and 13 characters, and 16 digits must all leave the spinner hidden;
        // only 15 digits or 12 non-all-digit characters start validation.
        for (String partial : new String[]{"35771645496677", "357716454966", "6JDHL6HK8Z5", "6JDHL6HK8Z5BX", "3577164549667712"}) {
            assertFalse(partial, enter(serial, partial));
        }
        // A 15-digit entry is validated but rejected with the invalid-IMEI sheet. The 12-character
        // entry after it ends in the could-not-identify toast.
        assertTrue(enter(serial, "357716454966772"));
        assertEquals("[Oops, Invalid GSX IMEI, Okay]", sheet(serial));
        assertTrue(enter(serial, "QX7PL2MZ9W4K"));
        assertEquals("Could not identify unique ID", AppDriver.lastToast());
    }

    @Test
    public void eachFailureCodeShowsItsMessageAndSkipSavesUnvalidated() {
        SerialIMEIActivity serial = open();
        // The Android id is not set yet, so this entry yields the device-id toast. Setting it
        // afterwards lets the next entry get the registered-to-another-customer sheet.
        enter(serial, "6JDHL6HK8Z5B");
        assertEquals("Device id missing", AppDriver.lastToast());
        giveDeviceAnId();
        enter(serial, "REBKKLGJ1RGW");
        String registered = sheet(serial);
        assertTrue(registered, registered.startsWith("[This device is registered to another customer") && registered.endsWith("Okay, Contact us]"));

        // The fragment in rlContainer is handed ValidatedProduct objects directly, so every status
        // code is checked without entering values.
        SerialIMEIFragment fragment = (SerialIMEIFragment) serial.getSupportFragmentManager().findFragmentById(R.id.rlContainer);
        // Each entry reads CODE=expected. Bracketed expectations are sheet texts and the rest are
        // toast texts, and the loop picks which one to read by the bracket.
        String[] codes = {"RATE_LIMIT_EXCEEDED=[Oops, Exhausted GSX try limit, Okay]",
                "DIFFERENT_DEVICE=[Mismatch model, Device not match, Okay]", "INVALID_SSX_CREDS=Failed to authenticate GSX",
                "INVALID_REQUEST_URI=Invalid Request", "GSX_SERVER_ERROR=Failed to validate unique ID", "OTHER=Could not validate unique ID"};
        for (String code : codes) {
            ValidatedProduct failed = new ValidatedProduct();
            failed.setStatusMessage(code.split("=")[0]);
            fragment.showStatusMessage(failed);
            assertEquals(code, code.split("=")[1], code.contains("[") ? sheet(serial) : AppDriver.lastToast());
        }

        // Skip saves without validation: a record for consumer 47 and product 401 that has no
        // ProductUniqueID.
        AppDriver.click(serial.findViewById(R.id.tvSkip));
        AppDriver.next(CustomerTypeActivity.class);
        assertTrue(AppDriver.server().store().consumerProducts.stream().anyMatch(d -> d.get("ConsumerID").getAsInt() == 47
                && d.get("ProductID").getAsInt() == 401 && !d.has("ProductUniqueID")));
    }
}
