/*
 * Robolectric test that opens a job from the home list and checks its detail screen. It compares
 * the shown texts with the server's job record, then checks the printer and profile actions.
 */
package com.alrelio.threesixty.viewrequest;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.alrelio.threesixty.user.profile.ProfileActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.alrelio.threesixty.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewRequestJobTest {

    /** A row opens the job with the server's values; actions open the profile or say "coming soon". */
    @Test
    public void aRowOpensTheJobWithTheServersValues() {
        clickText(loginToHome().findViewById(R.id.rv_appointments), "Aditya Pillai");
        ViewRequestActivity detail = next(ViewRequestActivity.class);
        TextView name = detail.findViewById(R.id.tvCustomerName);
        // The name is filled later, so the test waits for non-empty text.
        waitUntil("the job", () -> name.getText().length() > 0);

        // Status and reference are read from the server's job, not written into the test.
        JsonObject job = jobs(j -> j.get("MobileNo").getAsString().equals("7436330796")).get(0);
        List<String> seen = texts(detail);
        assertEquals("Aditya Pillai", name.getText().toString());
        // The full list of seen texts is the failure message.
        assertTrue(seen.toString(), seen.containsAll(List.of("7436330796", "Lumio 7", "352070572265251", "358142760146660",
                "Indiranagar Service Centre", job.get("Status").getAsString(), "Carry in #" + job.get("ReferenceID").getAsString())));
        // The refresh indicator must be off once the job is shown.
        assertFalse(((SwipeRefreshLayout) detail.findViewById(R.id.srlHome)).isRefreshing());

        click(detail.findViewById(R.id.ivPrinter));
        assertTrue(texts(detail).contains("Coming soon"));
        click(detail.findViewById(R.id.rlConsumerProfile));
        // Checks which activity was asked to start, without running it.
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
