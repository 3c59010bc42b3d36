/*
 * Drives the add-device flow from Home through a consumer's products, the sub-category, brand and
 * product lists, into the details form. It then checks the record the server stored and that the
 * product list shows the new device. A second test calls ConsumerProduct.isValidIMEI directly to
 * pin which IMEIs pass. pickProduct is shared with SerialIMEIJobTest, which carries on from where
 * it stops.
 */
package com.alrelio.threesixty.addDevice;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.addDevice.addDeviceDetails.AddDeviceDetailsActivity;
import com.alrelio.threesixty.addDevice.selectModel.SelectModelActivity;
import com.alrelio.threesixty.addDevice.selectSubcategory.SelectSubCategoryActivity;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.data.models.ConsumerProduct;
import com.alrelio.threesixty.data.models.Product;
import com.alrelio.threesixty.data.models.ProductConfig;
import com.alrelio.threesixty.home.HomeActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobTest {

    /** From Home to the step after the product list, through the consumer's products and "add device". */
    static void pickProduct(HomeActivity home, String mobileNo, String subCategory, String brand, String product) {
        AppDriver.click(AppDriver.openProducts(home, mobileNo).findViewById(R.id.btnAddDevice));
        AppDriver.clickText(AppDriver.next(SelectSubCategoryActivity.class).findViewById(R.id.rvSubCategories), subCategory);
        // Brand and product are both picked from a SelectModelActivity's rvModels, each looked up
        // through its own next call.
        AppDriver.clickText(AppDriver.next(SelectModelActivity.class).findViewById(R.id.rvModels), brand);
        AppDriver.clickText(AppDriver.next(SelectModelActivity.class).findViewById(R.id.rvModels), product);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void deviceAddedThroughSubCategoryBrandProductAndDetails() {
        HomeActivity home = AppDriver.loginToHome();
        pickProduct(home, "7548754550", "Mobile", "Kestrel", "Kestrel K5");
        AddDeviceDetailsActivity details = AppDriver.next(AddDeviceDetailsActivity.class);
        type(details, R.id.etProuctUniqueId, "354001122334455");
        type(details, R.id.etModelNumber, "K5-64");
        type(details, R.id.etProductSerial, "K5SN0042");
        // This non-empty alternate key fails the check, so Update is refused with the invalid-IMEI
        // text followed by " 2". Emptying the field lets the second Update go on to
        // CustomerTypeActivity.
        type(details, R.id.etProductAlternateKey, "35400112233");
        AppDriver.click(details.findViewById(R.id.btnUpdate));
        assertEquals(details.getString(R.string.imei_notValid) + " 2", AppDriver.lastToast());
        type(details, R.id.etProductAlternateKey, "");
        AppDriver.click(details.findViewById(R.id.btnUpdate));
        AppDriver.next(CustomerTypeActivity.class);
        // Reaching the next screen is not enough: the details screen's loading dialog must also be
        // closed.
        assertFalse("the details screen's loading dialog is left up", ShadowDialog.getLatestDialog().isShowing());

        // The has check skips stored products without a unique ID, such as the unvalidated one
        // SerialIMEIJobTest saves through Skip.
        JsonObject stored = AppDriver.server().store().consumerProducts.stream()
                .filter(d -> d.has("ProductUniqueID") && d.get("ProductUniqueID").getAsString().equals("354001122334455")).findFirst().orElseThrow();
        // ConsumerID and ProductID go through JsonElement.toString, which would quote strings, so
        // they must be stored as numbers. The typed serial is expected back as
        // DownloadedDeviceUniqueKey.
        assertEquals("48 201 K5-64 K5SN0042", stored.get("ConsumerID") + " " + stored.get("ProductID") + " "
                + stored.get("ModelNo").getAsString() + " " + stored.get("DownloadedDeviceUniqueKey").getAsString());
        View shown = AppDriver.openProducts(home, "7548754550").findViewById(R.id.rvUserDevices);
        // The list fills asynchronously, so the name is polled for rather than read at once.
        AppDriver.waitUntil("the new device in the products", () -> AppDriver.withText(shown, "Kestrel K5") != null);
    }

    /** Which of the IMEIs the details screen's check, isValidIMEI(value, true), accepts for a product with this config. */
    private static String accepted(ProductConfig config, String... imeis) {
        // The bare ConsumerProduct's only state is a Product carrying the config. Accepted inputs
        // are joined with spaces, so an accepted empty string shows as a trailing space.
        ConsumerProduct device = new ConsumerProduct();
        device.setProduct(new Product(101, "Nimbus One", config));
        return Arrays.stream(imeis).filter(imei -> device.isValidIMEI(imei, true)).collect(Collectors.joining(" "));
    }

    @Test
    public void imeiMustHaveTheProductsPrefixAndLengthOrBeEmpty() {
        // With prefix 86 and length 15, only the 15-digit number starting 86 and the empty string
        // pass; a 35 prefix, 16 digits and 14 digits fail. With no config, 15 and 16 digits pass
        // and 14 fail.
        assertEquals("866586842825763 ", accepted(new ProductConfig(null, null, "86", new int[]{15}),
                "866586842825763", "", "356586842825763", "8665868428257631", "86658684282576"));
        assertEquals("356586842825763 3565868428257631", accepted(null, "356586842825763", "3565868428257631", "35658684282576"));
    }
}
