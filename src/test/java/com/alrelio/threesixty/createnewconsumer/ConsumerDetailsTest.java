/*
 * Looks up a consumer with no e-mail and lands on the consumer form, prefilled with the stored
 * name. Next must stay hidden for an empty address, one with no @, one with no dot in the domain,
 * and one containing a space. A valid address shows Next, which saves the e-mail and opens their
 * products.
 */
package com.alrelio.threesixty.createnewconsumer;

import android.view.View;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.user.userDevices.UserDevicesActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConsumerDetailsTest {

    /** A known consumer without e-mail goes to the form; Next shows only for a valid address and updates them. */
    @Test
    public void consumerWithoutEmailCompletesDetailsWithAValidAddress() {
        AppDriver.findCustomer(AppDriver.loginToHome(), "8401358314");
        CreateNewConsumerActivity form = AppDriver.next(CreateNewConsumerActivity.class);
        EditText email = form.findViewById(R.id.et_email_id);
        View next = form.findViewById(R.id.btn_next);
        assertEquals("Pooja Sharma", ((EditText) form.findViewById(R.id.et_full_name)).getText().toString());
        for (String bad : new String[]{"", "pooja", "pooja@mail", "pooja sharma@mail.example"}) {
            email.setText(bad);
            // The bad value is the assertion message, so a failure names the input that showed
            // Next.
            assertEquals(bad, View.GONE, next.getVisibility());
        }
        email.setText("pooja.sharma@mail.example");
        AppDriver.click(next);

        AppDriver.next(UserDevicesActivity.class);
        // ConsumerID 49 is the record that must now carry the address.
        assertEquals("pooja.sharma@mail.example", AppDriver.server().store().consumers.stream()
                .filter(c -> c.get("ConsumerID").getAsInt() == 49).findFirst().orElseThrow().get("EmailID").getAsString());
    }
}
