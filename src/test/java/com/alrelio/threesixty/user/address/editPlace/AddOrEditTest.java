package com.alrelio.threesixty.user.address.editPlace;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Only the flow "AddAddress" (in any case) adds an address; any other flow, or none, updates it. */
@RunWith(RobolectricTestRunner.class)
public class AddOrEditTest {

    private static final int CONSUMER = 41;

    private static EditPlaceActivity editor(String flow, ConsumerAddress address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPlaceActivity.class)
                .putExtra("ConsumerAddress", address).putExtra("ConsumerID", CONSUMER);
        if (flow != null) {
            intent.putExtra("flow", flow);
        }
        return Robolectric.buildActivity(EditPlaceActivity.class, intent).setup().get();
    }

    private static void save(EditPlaceActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.etCompleteAddress)).setText(text);
        AppDriver.click(editor.findViewById(R.id.btnAddPlace));
        AppDriver.waitUntil("the saved address", editor::isFinishing);
    }

    private static List<JsonObject> saved() {
        synchronized (AppDriver.server().store()) {
            return AppDriver.server().store().addresses.stream().filter(a -> a.get("ConsumerID").getAsInt() == CONSUMER)
                    .map(JsonObject::deepCopy).collect(java.util.stream.Collectors.toList());
        }
    }

    @Test
    public void addAddressFlowAddsAndAnyOtherFlowUpdates() {
        AppDriver.loginToHome();
        ConsumerAddress picked = new ConsumerAddress();
        picked.setLandmark("Jayanagar 4th Block");
        picked.setZipcode(560041);
        picked.setLat("12.925");
        picked.setLng("77.5938");
        EditPlaceActivity adding = editor("addaddress", picked);
        assertTrue(AppDriver.texts(adding).contains("Add address"));
        assertEquals(View.INVISIBLE, adding.findViewById(R.id.tvDeleteAddress).getVisibility());
        int before = saved().size();
        save(adding, "22, 11th Main Road");
        List<JsonObject> after = saved();
        assertEquals(before + 1, after.size());
        JsonObject added = after.get(after.size() - 1);
        assertEquals("22, 11th Main Road", added.get("Address").getAsString());

        ConsumerAddress existing = new Gson().fromJson(added, ConsumerAddress.class);
        EditPlaceActivity editing = editor(null, existing);
        assertTrue(AppDriver.texts(editing).contains("Edit address"));
        assertEquals(View.VISIBLE, editing.findViewById(R.id.tvDeleteAddress).getVisibility());
        save(editing, "24, 11th Main Road");
        after = saved();
        assertEquals(before + 1, after.size());
        assertEquals("24, 11th Main Road", after.get(after.size() - 1).get("Address").getAsString());
    }
}
