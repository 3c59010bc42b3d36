/*
 * Robolectric tests of the profile screen's edit flow, checked against the in-process server's
 * stored records. `update` fills all three fields and taps the update button, and `stored` reads
 * one consumer back from the server's store. Each test asserts the toast that answers an update,
 * then compares the stored record, so a rejected edit must leave it unchanged.
 */
package com.alrelio.threesixty.user.profile;

import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.Consumer;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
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

    /** The stored consumer's name, e-mail and alternate number. */
    private static String stored(int id) {
        // Holds the store's monitor while reading, so code that changes the store under the same
        // lock cannot change it mid-stream.
        synchronized (AppDriver.server().store()) {
            return AppDriver.server().store().consumers.stream().filter(c -> c.get("ConsumerID").getAsInt() == id).findFirst()
                    .map(c -> c.get("Name").getAsString() + "|" + c.get("EmailID").getAsString() + "|"
                            + (c.has("AlternateMobileNo") ? c.get("AlternateMobileNo").getAsString() : "")).get();
        }
    }

    /**
     * Overwrites every field, including with an empty string, then taps update without waiting for
     * any answer.
     */
    private static void update(ProfileActivity profile, String name, String email, String alternate) {
        ((EditText) profile.findViewById(R.id.etNameProfile)).setText(name);
        ((EditText) profile.findViewById(R.id.etEmailProfile)).setText(email);
        ((EditText) profile.findViewById(R.id.etAlternateNUmberProfile)).setText(alternate);
        AppDriver.click(profile.findViewById(R.id.btnUpdate));
    }

    @Test
    public void consumerProfileEditIsStoredOnTheServer() {
        ViewRequestActivity detail = AppDriver.openJob("9292611573");
        AppDriver.waitUntil("the job's detail", () -> detail.findViewById(R.id.rlConsumerProfile).isShown());
        AppDriver.click(detail.findViewById(R.id.rlConsumerProfile));
        ProfileActivity profile = AppDriver.next(ProfileActivity.class);
        // `containsAll` ignores order and other texts on the screen.
        assertTrue(AppDriver.texts(profile).containsAll(List.of("Yash Menon", "yash.menon@mail.example", "+91-9292611573")));

        // Switches the screen into edit mode before any field is filled.
        AppDriver.click(profile.findViewById(R.id.ibEditProfile));
        update(profile, "Yash Menon", "yash.menon@mail", "");
        // The rejection toast is checked straight after the click, with no wait.
        assertEquals("Please enter a valid email", AppDriver.lastToast());
        // The malformed e-mail must not reach the server, so the stored record keeps its original
        // values.
        assertEquals("Yash Menon|yash.menon@mail.example|", stored(43));
        update(profile, "Yash R. Menon", "yash.r.menon@mail.example", "9810012345");
        // The success toast arrives later, so the test polls for it.
        AppDriver.waitUntil("the update's message", () -> "Profile updated successfully".equals(AppDriver.lastToast()));
        assertEquals("Yash R. Menon|yash.r.menon@mail.example|9810012345", stored(43));
    }

    /** Name and e-mail are required, the e-mail well formed; an alternate number needs 10 digits and must not be the mobile number. */
    @Test
    public void profileFieldChecks() {
        // Called before the screen is built; its return value is discarded.
        AppDriver.server();
        // The stored mobile number equals the consumer's, and the last case's alternate equals it
        // too.
        Hawk.put("MobileNumber", "9172533675");
        Consumer consumer = new Consumer(45, "Aarav Sharma", "9172533675", "7045250698", null, "aarav.sharma@mail.example", null, true, null, null);
        // Starts the profile screen directly from a consumer, without going through a job.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), consumer)).setup().get();
        AppDriver.click(profile.findViewById(R.id.ibEditProfile));
        // Each row holds the name, e-mail and alternate number to enter, then the expected toast.
        // "98100" has only 5 digits.
        String[][] cases = {
                {"", "aarav@mail.example", "", "Please enter a valid name"},
                {"Aarav", "", "", "Email empty disclaimer"},
                {"Aarav", "aarav at mail", "", "Please enter a valid email"},
                {"Aarav", "aarav@mail.example", "98100", "Please enter a valid alternate number"},
                {"Aarav", "aarav@mail.example", "9172533675", "Alternate number can't be the same as the mobile number"},
        };
        for (String[] c : cases) {
            update(profile, c[0], c[1], c[2]);
            assertEquals(c[3], AppDriver.lastToast());
            // After every rejection the update button is still shown.
            assertTrue(profile.findViewById(R.id.btnUpdate).isShown());
        }
        // None of the five rejected updates changed the stored consumer.
        assertEquals("Aarav Sharma|aarav.sharma@mail.example|7045250698", stored(45));
    }
}
