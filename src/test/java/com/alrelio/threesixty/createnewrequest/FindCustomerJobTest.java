/*
 * Finds customers by mobile number from Home. An unknown ten-digit number leads to the
 * new-consumer form, which already shows that number; saving it stores the consumer and opens
 * their empty product list. A five-digit number only raises a toast and starts nothing.
 */
package com.alrelio.threesixty.createnewrequest;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.createnewconsumer.CreateNewConsumerActivity;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindCustomerJobTest {

    @Test
    public void unknownNumberCreatesConsumerAndShowsTheirEmptyProducts() {
        AppDriver.findCustomer(AppDriver.loginToHome(), "9000011122");
        CreateNewConsumerActivity form = AppDriver.next(CreateNewConsumerActivity.class);
        assertTrue(AppDriver.texts(form).contains("9000011122"));
        ((EditText) form.findViewById(R.id.et_full_name)).setText("Ravi Menon");
        ((EditText) form.findViewById(R.id.et_email_id)).setText("ravi.menon@mail.example");
        AppDriver.click(form.findViewById(R.id.btn_next));

        View empty = AppDriver.next(UserDevicesActivity.class).findViewById(R.id.tvNoDevices);
        // The empty notice appears only after the product list loads, so it is polled for.
        AppDriver.waitUntil("the empty products notice", () -> empty.getVisibility() == View.VISIBLE);
        // The new consumer is found by mobile number because the test does not know its
        // ConsumerID.
        JsonObject stored = AppDriver.server().store().consumers.stream()
                .filter(c -> c.get("MobileNo").getAsString().equals("9000011122")).findFirst().orElseThrow();
        assertEquals("Ravi Menon ravi.menon@mail.example", stored.get("Name").getAsString() + " " + stored.get("EmailID").getAsString());
    }

    @Test
    public void shortNumberIsNotLookedUp() {
        Activity find = AppDriver.findCustomer(AppDriver.loginToHome(), "98450");
        assertEquals("Please enter a valid 10-digit mobile number", AppDriver.lastToast());
        // A null peek shows the search screen started no activity.
        assertNull(shadowOf(find).peekNextStartedActivity());
    }
}
