package com.alrelio.threesixty.user.profile;

import android.content.Intent;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private static JsonObject consumer(int id) {
        synchronized (AppDriver.server().store()) {
            return AppDriver.server().store().consumers.stream()
                    .filter(c -> c.get("ConsumerID").getAsInt() == id).findFirst().orElseThrow().deepCopy();
        }
    }

    private static void edit(ProfileActivity profile, String name, String email, String alternate) {
        ((EditText) profile.findViewById(R.id.etNameProfile)).setText(name);
        ((EditText) profile.findViewById(R.id.etEmailProfile)).setText(email);
        ((EditText) profile.findViewById(R.id.etAlternateNUmberProfile)).setText(alternate);
        AppDriver.click(profile.findViewById(R.id.btnUpdate));
    }

    /** From a job's detail: the consumer's profile, an invalid e-mail refused, an edit stored on the server. */
    @Test
    public void consumerProfileEditIsStoredOnTheServer() {
        ViewRequestActivity detail = AppDriver.openJob("9292611573");
        AppDriver.waitUntil("the job's detail", () -> detail.findViewById(R.id.rlConsumerProfile).isShown());
        AppDriver.click(detail.findViewById(R.id.rlConsumerProfile));
        ProfileActivity profile = AppDriver.next(ProfileActivity.class);
        List<String> seen = AppDriver.texts(profile);
        assertTrue(seen.toString(), seen.contains("Yash Menon") && seen.contains("yash.menon@mail.example") && seen.contains("+91-9292611573"));

        AppDriver.click(profile.findViewById(R.id.ibEditProfile));
        edit(profile, "Yash Menon", "yash.menon@mail", "");
        assertEquals("Please enter a valid email", AppDriver.lastToast());
        assertEquals("yash.menon@mail.example", consumer(43).get("EmailID").getAsString());

        edit(profile, "Yash R. Menon", "yash.r.menon@mail.example", "9810012345");
        AppDriver.waitUntil("the update's message", () -> "Profile updated successfully".equals(AppDriver.lastToast()));
        JsonObject stored = consumer(43);
        assertEquals("Yash R. Menon", stored.get("Name").getAsString());
        assertEquals("yash.r.menon@mail.example", stored.get("EmailID").getAsString());
        assertEquals("9810012345", stored.get("AlternateMobileNo").getAsString());
    }

    /** Name and e-mail are required, the e-mail must be well formed, an alternate number needs 10 digits and must not be the mobile number. */
    @Test
    public void profileFieldChecks() {
        AppDriver.server();
        Hawk.put("MobileNumber", "9172533675");
        Consumer consumer = new Consumer(45, "Aarav Sharma", "9172533675", "7045250698", null, "aarav.sharma@mail.example", null, true, null, null);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), consumer)).setup().get();
        AppDriver.click(profile.findViewById(R.id.ibEditProfile));
        String[][] cases = {
                {"", "aarav@mail.example", "", "Please enter a valid name"},
                {"Aarav", "", "", "Email empty disclaimer"},
                {"Aarav", "aarav at mail", "", "Please enter a valid email"},
                {"Aarav", "aarav@mail.example", "98100", "Please enter a valid alternate number"},
                {"Aarav", "aarav@mail.example", "9172533675", "Alternate number can't be the same as the mobile number"},
        };
        for (String[] c : cases) {
            edit(profile, c[0], c[1], c[2]);
            assertEquals(c[3], AppDriver.lastToast());
            assertTrue(profile.findViewById(R.id.btnUpdate).isShown());
        }
        assertEquals("Aarav Sharma", consumer(45).get("Name").getAsString());
    }
}
