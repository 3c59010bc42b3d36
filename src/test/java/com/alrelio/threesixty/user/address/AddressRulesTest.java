/*
 * Checks rules of the address screens in isolation. `picked` opens the area search directly for a
 * result and returns the ConsumerAddress it hands back, used here to show how the pin code is
 * chosen, including a second pick within one search. `saved` opens the editor with a chosen flow
 * and address JSON, then saves. This shows which flows add and which update, and when the delete
 * control is visible. The stubbed location property is cleared after each test.
 */
package com.alrelio.threesixty.user.address;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;
import com.google.gson.Gson;
import com.oneplus.threesixty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressRulesTest {

    /**
     * Place text containing the six digits 560034.
     */
    private static final String KORAMANGALA = "Koramangala, 80 Feet Road, Koramangala 4th Block, Bengaluru, Karnataka 560034, India";

    @After
    public void deviceBackHome() {
        System.clearProperty("stub.location");
    }

    /** The area search as the editor opens it, for a result; picks by typing, or by auto-detect at a location. */
    private static ConsumerAddress picked(String typed, String place, String location) {
        // Built straight from the search's intent factory, not through the list, so the search
        // finishes with a result.
        SearchAreaActivity search = Robolectric.buildActivity(SearchAreaActivity.class,
                SearchAreaActivity.createIntent(RuntimeEnvironment.getApplication(), 0, true)).setup().get();
        if (location == null) {
            AppDriver.click(AddressJobTest.suggestion(search, typed, place));
        } else {
            System.setProperty("stub.location", location);
            AppDriver.click(search.findViewById(R.id.tvAutoDetect));
        }
        AppDriver.waitUntil("the picked area", search::isFinishing);
        // The picked area comes back as a parcelable ConsumerAddress in the result intent.
        return shadowOf(search).getResultIntent().getParcelableExtra("ConsumerAddress");
    }

    /** The first six digits of the place's text; the device's geocoder's postal code only when there are none. */
    @Test
    public void pinCodeComesFromTheSixDigitsOfThePlaceText() {
        // Called only for its effect before the search runs; no login happens in this test.
        AppDriver.server();
        assertEquals(Integer.valueOf(560034), picked("koramangala", KORAMANGALA, null).getZipcode());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The place text found for these coordinates has no six digits, so the geocoder's postal
        // code 560066 is used.
        assertEquals(Integer.valueOf(560066), picked(null, null, "12.97,77.75").getZipcode());
        // Colombo's pin code has five digits: the geocoder's "00100" loses its leading zeros.
        assertEquals(Integer.valueOf(100), picked(null, null, "6.934,79.843").getZipcode());
    }

    /** Back from the editor, a second pick in the same search whose place text has no pin code takes the geocoder's. */
    @Test
    public void secondPickInTheSameSearchTakesItsOwnPinCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<AddressActivity> list = AddressJobTest.open(AddressJobTest.CONSUMER);
        AppDriver.click(AddressJobTest.row(list.get(), "Add an address"));
        list.pause();
        SearchAreaActivity search = AppDriver.next(SearchAreaActivity.class);
        AppDriver.click(AddressJobTest.suggestion(search, "koramangala", KORAMANGALA));
        // Closing the editor leaves the same search open for a second pick.
        AppDriver.next(EditPlaceActivity.class).finish();
        System.setProperty("stub.location", "6.934,79.843");
        AppDriver.click(search.findViewById(R.id.tvAutoDetect));
        EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
        // "100" rather than 560034 from the first pick shows the earlier pin code is not carried
        // over.
        assertEquals("100", ((TextView) editor.findViewById(R.id.etPinCode)).getText().toString());
    }

    /**
     * Builds the editor from a flow and address JSON, sets the address line, saves, and waits
     * until the editor closes.
     */
    private static EditPlaceActivity saved(String flow, String json, String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPlaceActivity.class).putExtra("flow", flow)
                .putExtra("ConsumerAddress", new Gson().fromJson(json, ConsumerAddress.class)).putExtra("ConsumerID", AddressJobTest.CONSUMER);
        EditPlaceActivity editor = Robolectric.buildActivity(EditPlaceActivity.class, intent).setup().get();
        AddressJobTest.type(editor, R.id.etCompleteAddress, address);
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        AppDriver.waitUntil("the saved address", editor::isFinishing);
        return editor;
    }

    /** Only the flow "AddAddress", in any case, adds; any other flow, or none, updates. */
    @Test
    public void addAddressFlowAddsAndAnyOtherFlowUpdates() {
        AppDriver.loginToHome();
        // The lowercase "addaddress" still adds, and the delete control stays invisible for a new
        // address.
        EditPlaceActivity adding = saved("addaddress", "{Landmark:'Jayanagar',Zipcode:560041}", "22, 11th Main Road");
        assertEquals(View.INVISIBLE, adding.findViewById(R.id.tvDeleteAddress).getVisibility());
        int id = AddressJobTest.stored("Address", "22, 11th Main Road").get("ConsumerFavouriteLocationID").getAsInt();

        // With no flow and the existing id, saving updates that row: the id is kept and the old
        // text is gone.
        EditPlaceActivity editing = saved(null, "{ConsumerFavouriteLocationID:" + id + ",Landmark:'Jayanagar',Zipcode:560041}", "24, 11th Main Road");
        assertEquals(View.VISIBLE, editing.findViewById(R.id.tvDeleteAddress).getVisibility());
        assertEquals(id, AddressJobTest.stored("Address", "24, 11th Main Road").get("ConsumerFavouriteLocationID").getAsInt());
        assertNull(AddressJobTest.stored("Address", "22, 11th Main Road"));
    }
}
