package com.alrelio.threesixty.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    private static final int CONSUMER = 42;

    /** After login, the saved addresses screen started by its intent with a consumer's id. */
    static ActivityController<AddressActivity> openAddresses(int consumerId) {
        HomeActivity home = AppDriver.loginToHome();
        return Robolectric.buildActivity(AddressActivity.class,
                new Intent(home, AddressActivity.class).putExtra("ConsumerID", consumerId)).setup();
    }

    /** The row (or item) that shows the text, once it is shown. */
    static View row(Activity activity, String text) {
        AppDriver.waitUntil("\"" + text + "\"", () -> AppDriver.withText(activity.getWindow().getDecorView(), text) != null);
        return (View) AppDriver.withText(activity.getWindow().getDecorView(), text).getParent();
    }

    /** Types a search and returns the suggestion that starts with the place's name. */
    static View suggestion(SearchAreaActivity search, String typed, String fullText) {
        AppDriver.waitUntil("the places client", () -> {
            ((EditText) search.findViewById(R.id.etSearchView)).setText(typed);
            return search.findViewById(R.id.rvPlaceSuggestions).isShown();
        });
        return row(search, fullText);
    }

    static JsonObject seed(int consumerId, String type, String address, String landmark, int zipcode) {
        synchronized (AppDriver.server().store()) {
            List<JsonObject> all = AppDriver.server().store().addresses;
            JsonObject saved = new JsonObject();
            saved.addProperty("ConsumerFavouriteLocationID", all.stream().mapToInt(a -> a.get("ConsumerFavouriteLocationID").getAsInt()).max().orElse(0) + 1);
            saved.addProperty("ConsumerID", consumerId);
            saved.addProperty("AddressType", type);
            saved.addProperty("Address", address);
            saved.addProperty("Landmark", landmark);
            saved.addProperty("Zipcode", zipcode);
            saved.addProperty("Lat", "12.9");
            saved.addProperty("Lng", "77.6");
            all.add(saved);
            return saved.deepCopy();
        }
    }

    static JsonObject stored(String field, String value) {
        synchronized (AppDriver.server().store()) {
            return AppDriver.server().store().addresses.stream().filter(a -> a.get(field).getAsString().equals(value))
                    .findFirst().map(JsonObject::deepCopy).orElse(null);
        }
    }

    @Test
    public void savedAddressesAreListedWithTheAddRow() {
        AddressActivity addresses = openAddresses(2).get();
        row(addresses, "12, Temple Street, Malleshwaram, 560003");
        List<String> seen = AppDriver.texts(addresses);
        assertTrue(seen.toString(), seen.contains("Home") && seen.contains("Add an address"));
        assertEquals(2, ((android.view.ViewGroup) addresses.findViewById(R.id.rvUserAddress)).getChildCount());
    }

    @Test
    public void newAddressFoundThroughTypedSearchIsAddedAndListed() {
        ActivityController<AddressActivity> list = openAddresses(CONSUMER);
        AppDriver.click(row(list.get(), "Add an address"));
        list.pause();
        SearchAreaActivity search = AppDriver.next(SearchAreaActivity.class);
        String place = "Indiranagar, 100 Feet Road, HAL 2nd Stage, Indiranagar, Bengaluru, Karnataka 560038, India";
        AppDriver.click(suggestion(search, "indira", place));

        EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
        List<String> seen = AppDriver.texts(editor);
        assertTrue(seen.toString(), seen.contains("Add address") && seen.contains(place) && seen.contains("560038"));
        ((EditText) editor.findViewById(R.id.etCompleteAddress)).setText("Flat 4B, Lake View Apartments");
        AppDriver.click(editor.findViewById(R.id.officeButton));
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        AppDriver.waitUntil("the added message", () -> "Address added successfully".equals(AppDriver.lastToast()));

        JsonObject added = stored("Address", "Flat 4B, Lake View Apartments");
        assertEquals(CONSUMER, added.get("ConsumerID").getAsInt());
        assertEquals("Office", added.get("AddressType").getAsString());
        assertEquals(place, added.get("Landmark").getAsString());
        assertEquals(560038, added.get("Zipcode").getAsInt());
        assertEquals("12.9719", added.get("Lat").getAsString());
        assertTrue(editor.isFinishing());
        shadowOf(search).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        assertTrue(search.isFinishing());
        list.resume();
        row(list.get(), "Flat 4B, Lake View Apartments, " + place + ", 560038");
    }

    @Test
    public void savedAddressIsEditedWithANewArea() {
        JsonObject saved = seed(CONSUMER, "Home", "7, Hill View Road", "Jayanagar", 560041);
        ActivityController<AddressActivity> list = openAddresses(CONSUMER);
        AppDriver.click(row(list.get(), "7, Hill View Road, Jayanagar, 560041"));
        list.pause();
        EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
        assertTrue(AppDriver.texts(editor).contains("Edit address"));
        assertEquals("7, Hill View Road", ((EditText) editor.findViewById(R.id.etCompleteAddress)).getText().toString());

        AppDriver.click(editor.findViewById(R.id.tvAreaName));
        SearchAreaActivity search = AppDriver.next(SearchAreaActivity.class);
        String place = "Whitefield, ITPL Main Road, Whitefield, Bengaluru, Karnataka 560066, India";
        AppDriver.click(suggestion(search, "whitefield", place));
        assertTrue(search.isFinishing());
        shadowOf(editor).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(place, ((TextView) editor.findViewById(R.id.tvAreaName)).getText().toString());

        ((EditText) editor.findViewById(R.id.etCompleteAddress)).setText("9, Hill View Road");
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        AppDriver.waitUntil("the saved message", () -> "Address added successfully".equals(AppDriver.lastToast()));
        JsonObject edited = stored("ConsumerFavouriteLocationID", saved.get("ConsumerFavouriteLocationID").getAsString());
        assertEquals("9, Hill View Road", edited.get("Address").getAsString());
        assertEquals(place, edited.get("Landmark").getAsString());
        assertEquals(560066, edited.get("Zipcode").getAsInt());
        assertEquals("12.9698", edited.get("Lat").getAsString());
        assertTrue(editor.isFinishing());
        list.resume();
        row(list.get(), "9, Hill View Road, " + place + ", 560066");
    }

    @Test
    public void savedAddressIsDeletedAfterConfirming() {
        JsonObject saved = seed(CONSUMER, "Other", "3, Lake Road", "HSR Layout", 560102);
        ActivityController<AddressActivity> list = openAddresses(CONSUMER);
        AppDriver.click(row(list.get(), "3, Lake Road, HSR Layout, 560102"));
        list.pause();
        EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
        AppDriver.click(editor.findViewById(R.id.tvDeleteAddress));
        assertTrue(AppDriver.texts(editor).contains("Are you sure you want to delete this address?"));
        AppDriver.click(editor.findViewById(R.id.btnYes));
        AppDriver.waitUntil("the deleted message", () -> "Address deleted".equals(AppDriver.lastToast()));
        assertNull(stored("ConsumerFavouriteLocationID", saved.get("ConsumerFavouriteLocationID").getAsString()));
        assertTrue(editor.isFinishing());
        list.resume();
        AppDriver.waitUntil("the list without the address",
                () -> AppDriver.withText(list.get().getWindow().getDecorView(), "3, Lake Road, HSR Layout, 560102") == null);
        row(list.get(), "Add an address");
    }

    @Test
    public void editorSaveWithAnEmptyAddressShowsItsMessage() {
        JsonObject saved = seed(CONSUMER, "Home", "5, Fort Lane", "MG Road", 560001);
        ActivityController<AddressActivity> list = openAddresses(CONSUMER);
        AppDriver.click(row(list.get(), "5, Fort Lane, MG Road, 560001"));
        EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
        ((EditText) editor.findViewById(R.id.etCompleteAddress)).setText("");
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        assertTrue(AppDriver.texts(editor).contains("Please enter a valid address"));
        assertFalse(editor.isFinishing());
        assertEquals("5, Fort Lane", stored("ConsumerFavouriteLocationID", saved.get("ConsumerFavouriteLocationID").getAsString()).get("Address").getAsString());
    }
}
