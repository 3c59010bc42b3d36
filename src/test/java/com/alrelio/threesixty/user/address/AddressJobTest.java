/*
 * Tests the saved-address flow against the server store's address list: listing, adding through
 * typed search or auto-detect, editing the area and address line, deleting after confirmation, and
 * rejecting an empty address. The flow runs AddressActivity → SearchAreaActivity →
 * EditPlaceActivity. Robolectric does not pause the list on its own, so tests call `pause` before
 * `next` and `resume` once the editor is done, then look for the changed row. The package-level
 * helpers here (`open`, `row`, `suggestion`, `stored`, `type`, `CONSUMER`) are also used by
 * AddressRulesTest.
 */
package com.alrelio.threesixty.user.address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.user.address.editPlace.EditPlaceActivity;
import com.alrelio.threesixty.user.address.searchArea.SearchAreaActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    /**
     * The consumer that `seed` writes rows for; other tests use 2 (an existing address) and 49 (no
     * addresses yet).
     */
    static final int CONSUMER = 42;

    /** After login, the saved addresses screen started by its intent with a consumer's id. */
    static ActivityController<AddressActivity> open(int consumerId) {
        // Logging in first gives the address requests a stored session.
        Activity home = AppDriver.loginToHome();
        return Robolectric.buildActivity(AddressActivity.class,
                new Intent(home, AddressActivity.class).putExtra("ConsumerID", consumerId)).setup();
    }

    /**
     * Waits for a view whose text matches exactly, then returns its parent, the row to click. A
     * list row reads "address, landmark, zipcode".
     */
    static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        AppDriver.waitUntil("\"" + text + "\"", () -> AppDriver.withText(root, text) != null);
        return (View) AppDriver.withText(root, text).getParent();
    }

    static View suggestion(SearchAreaActivity search, String typed, String place) {
        // The text is typed again on each poll until the suggestion list is visible, so a first
        // empty or late response does not stall the test.
        AppDriver.waitUntil("suggestions", () -> {
            type(search, R.id.etSearchView, typed);
            return search.findViewById(R.id.rvPlaceSuggestions).isShown();
        });
        return row(search, place);
    }

    static int seed(String address, String landmark, int zipcode) {
        synchronized (AppDriver.server().store()) {
            List<JsonObject> all = AppDriver.server().store().addresses;
            // New id is the highest existing id plus one, or 1 when the list is empty; for ids 4
            // and 9 it gives 10.
            int id = all.stream().mapToInt(a -> a.get("ConsumerFavouriteLocationID").getAsInt()).max().orElse(0) + 1;
            // Gson's parser accepts unquoted keys and single-quoted strings, which keeps the
            // format string short.
            all.add(JsonParser.parseString(String.format("{ConsumerFavouriteLocationID:%d,ConsumerID:%d,AddressType:'Home',"
                    + "Address:'%s',Landmark:'%s',Zipcode:%d}", id, CONSUMER, address, landmark, zipcode)).getAsJsonObject());
            return id;
        }
    }

    /**
     * Compares as text, so `stored("ConsumerFavouriteLocationID", 5)` matches the value 5. The
     * match is deep-copied so the caller can read it outside the lock; null when nothing matches.
     */
    static JsonObject stored(String field, Object value) {
        synchronized (AppDriver.server().store()) {
            return AppDriver.server().store().addresses.stream().filter(a -> a.get(field).getAsString().equals(value.toString()))
                    .findFirst().map(JsonObject::deepCopy).orElse(null);
        }
    }

    /**
     * Reads each key as a string, so numbers come back as text like "560038".
     */
    static List<String> fields(JsonObject o, String... keys) {
        return java.util.Arrays.stream(keys).map(k -> o.get(k).getAsString()).collect(java.util.stream.Collectors.toList());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the editor for a listed row and pauses the list, as when a real activity covers it.
     */
    static EditPlaceActivity edit(ActivityController<AddressActivity> list, String row) {
        AppDriver.click(row(list.get(), row));
        list.pause();
        return AppDriver.next(EditPlaceActivity.class);
    }

    @Test
    public void savedAddressesAreListedWithTheAddRow() {
        AddressActivity addresses = open(2).get();
        row(addresses, "12, Temple Street, Malleshwaram, 560003");
        assertTrue(AppDriver.texts(addresses).containsAll(List.of("Home", "Add an address")));
        // Two children: the one saved address and the add row.
        assertEquals(2, ((android.view.ViewGroup) addresses.findViewById(R.id.rvUserAddress)).getChildCount());
    }

    @Test
    public void newAddressFoundThroughTypedSearchIsAddedAndListed() {
        ActivityController<AddressActivity> list = open(CONSUMER);
        AppDriver.click(row(list.get(), "Add an address"));
        list.pause();
        SearchAreaActivity search = AppDriver.next(SearchAreaActivity.class);
        String place = "Indiranagar, 100 Feet Road, HAL 2nd Stage, Indiranagar, Bengaluru, Karnataka 560038, India";
        AppDriver.click(suggestion(search, "indira", place));

        EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
        assertTrue(AppDriver.texts(editor).containsAll(List.of("Add address", place, "560038")));
        type(editor, R.id.etCompleteAddress, "Flat 4B, Lake View Apartments");
        AppDriver.click(editor.findViewById(R.id.officeButton));
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        AppDriver.waitUntil("the added message", () -> "Address added successfully".equals(AppDriver.lastToast()));
        // Landmark holds the picked place text, Address holds the typed line, and Lat comes from
        // the place lookup.
        assertEquals(List.of("42", "Office", place, "560038", "12.9719"),
                fields(stored("Address", "Flat 4B, Lake View Apartments"), "ConsumerID", "AddressType", "Landmark", "Zipcode", "Lat"));

        // The editor's result is handed to the search activity by hand, which then finishes too.
        shadowOf(search).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
        assertTrue(editor.isFinishing() && search.isFinishing());
        list.resume();
        // The new row joins the typed line, the place and the pin code.
        row(list.get(), "Flat 4B, Lake View Apartments, " + place + ", 560038");
    }

    /** Auto-detect near two places in turn: the device's geocoder gives the editor each one's area and pin code. */
    @Test
    public void autoDetectedAreaIsAddedAtEachPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<AddressActivity> list = open(49);
        String[][] places = {{"12.93,77.62", "Koramangala 4th Block, Bengaluru, Karnataka.", "560034"},
                {"19.11,72.87", "Andheri East, Mumbai, Maharashtra.", "400069"}};
        try {
            for (String[] place : places) {
                // The stubbed location is read from this property as "lat,lng" before auto-detect
                // is clicked.
                System.setProperty("stub.location", place[0]);
                AppDriver.click(row(list.get(), "Add an address"));
                list.pause();
                SearchAreaActivity search = AppDriver.next(SearchAreaActivity.class);
                AppDriver.click(search.findViewById(R.id.tvAutoDetect));
                EditPlaceActivity editor = AppDriver.next(EditPlaceActivity.class);
                assertTrue(AppDriver.texts(editor).containsAll(List.of(place[1], place[2])));
                type(editor, R.id.etCompleteAddress, "Door " + place[2]);
                AppDriver.click(editor.findViewById(R.id.btnAddPlace));
                AppDriver.waitUntil("the added address", () -> stored("Address", "Door " + place[2]) != null);
                assertEquals(List.of("49", place[1], place[2]), fields(stored("Address", "Door " + place[2]), "ConsumerID", "Landmark", "Zipcode"));
                // The list is resumed each round so the next click on its add row works.
                list.resume();
            }
        } finally {
            // Cleared even on failure so later tests do not start at this location.
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void savedAddressIsEditedWithANewArea() {
        int id = seed("7, Hill View Road", "Jayanagar", 560041);
        ActivityController<AddressActivity> list = open(CONSUMER);
        EditPlaceActivity editor = edit(list, "7, Hill View Road, Jayanagar, 560041");
        assertTrue(AppDriver.texts(editor).containsAll(List.of("Edit address", "7, Hill View Road")));
        AppDriver.click(editor.findViewById(R.id.tvAreaName));
        SearchAreaActivity search = AppDriver.next(SearchAreaActivity.class);
        String place = "Whitefield, ITPL Main Road, Whitefield, Bengaluru, Karnataka 560066, India";
        AppDriver.click(suggestion(search, "whitefield", place));
        assertTrue(search.isFinishing());
        // The search result is forwarded to the editor by hand, carrying the picked place and pin
        // code.
        shadowOf(editor).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(AppDriver.texts(editor).containsAll(List.of(place, "560066")));

        type(editor, R.id.etCompleteAddress, "9, Hill View Road");
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        AppDriver.waitUntil("the closed editor", editor::isFinishing);
        // The same id is updated in place: address line, landmark and pin code all change.
        assertEquals(List.of("9, Hill View Road", place, "560066"), fields(stored("ConsumerFavouriteLocationID", id), "Address", "Landmark", "Zipcode"));
        list.resume();
        row(list.get(), "9, Hill View Road, " + place + ", 560066");
    }

    @Test
    public void savedAddressIsDeletedAfterConfirming() {
        int id = seed("3, Lake Road", "HSR Layout", 560102);
        ActivityController<AddressActivity> list = open(CONSUMER);
        EditPlaceActivity editor = edit(list, "3, Lake Road, HSR Layout, 560102");
        AppDriver.click(editor.findViewById(R.id.tvDeleteAddress));
        assertTrue(AppDriver.texts(editor).contains("Are you sure you want to delete this address?"));
        AppDriver.click(editor.findViewById(R.id.btnYes));
        AppDriver.waitUntil("the deleted message", () -> "Address deleted".equals(AppDriver.lastToast()));
        assertNull(stored("ConsumerFavouriteLocationID", id));
        // The editor closes, and its loading dialog is no longer showing.
        assertTrue(editor.isFinishing() && !editor.loadingDialog.isShowing());
        list.resume();
        View root = list.get().getWindow().getDecorView();
        // The row is gone only after the list reloads, so the test waits for it to disappear.
        AppDriver.waitUntil("the list without it", () -> AppDriver.withText(root, "3, Lake Road, HSR Layout, 560102") == null);
    }

    @Test
    public void editorSaveWithAnEmptyAddressShowsItsMessage() {
        int id = seed("5, Fort Lane", "MG Road", 560001);
        EditPlaceActivity editor = edit(open(CONSUMER), "5, Fort Lane, MG Road, 560001");
        type(editor, R.id.etCompleteAddress, "");
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        assertTrue(AppDriver.texts(editor).contains("Please enter a valid address"));
        assertFalse(editor.isFinishing());
        // The empty input never reached the server; the stored line is unchanged.
        assertEquals("5, Fort Lane", stored("ConsumerFavouriteLocationID", id).get("Address").getAsString());
    }
}
