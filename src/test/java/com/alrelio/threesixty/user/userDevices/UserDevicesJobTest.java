/*
 * Robolectric tests of the products screen for a consumer's number. The first test checks the two
 * sections, filters by search text and taps a product under service to open its job. The second
 * rebuilds the screen through recreation and counts its list fragments.
 */
package com.alrelio.threesixty.user.userDevices;

import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class UserDevicesJobTest {

    /** Karan Joshi's Nimbus One has an open request (tapping it opens the job), his Orchard Tab Air none. */
    @Test
    public void knownNumberShowsTheConsumersProductsInTheirSections() {
        UserDevicesActivity devices = AppDriver.openProducts(AppDriver.loginToHome(), "9591335060");
        // One view per section, reused by the later waits and lookups.
        View added = devices.findViewById(R.id.rlUserDevices), inService = devices.findViewById(R.id.rlUserDevicesUnderService);
        // Texts are compared in view order: the section header with its count, then the product's
        // texts.
        assertEquals("[Products added (1), Orchard Tab Air, Orchard]", AppDriver.texts(added).toString());
        assertEquals("[Products under service (1), Nimbus One, Nimbus]", AppDriver.texts(inService).toString());

        ((EditText) devices.findViewById(R.id.etSearchView)).setText("nimbus");
        // Filtering is not immediate, so the test polls. Lower-case "nimbus" must hide the added
        // section while the matching product under service stays.
        AppDriver.waitUntil("the filtered list", () -> added.getVisibility() == View.GONE);
        assertNotNull(AppDriver.withText(inService, "Nimbus One"));
        ((EditText) devices.findViewById(R.id.etSearchView)).setText("");
        // Clearing the search must show the added section again.
        AppDriver.waitUntil("the whole list", () -> added.getVisibility() == View.VISIBLE);
        AppDriver.clickText(inService, "Nimbus One");
        // Fails unless tapping the product started the job screen.
        AppDriver.next(ViewRequestActivity.class);
    }

    /** Turning the device recreates the screen with its one list of products. */
    @Test
    public void recreatedScreenKeepsOneList() {
        UserDevicesActivity devices = AppDriver.openProducts(AppDriver.loginToHome(), "9591335060");
        // Builds a fresh screen from the same intent and recreates it.
        UserDevicesActivity turned = Robolectric.buildActivity(UserDevicesActivity.class, devices.getIntent()).setup().recreate().get();
        // Exactly one products fragment must remain after recreation.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserDevicesFragment).count());
    }
}
