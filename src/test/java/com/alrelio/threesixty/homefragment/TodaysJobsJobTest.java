/*
 * Checks the home list of today's pending jobs at centre 11, which loads in two pages. The
 * expected count comes from the server's jobs with today's date and one of three statuses. One
 * row's texts are checked, including a slot time converted from GMT. The test then marks that job
 * completed in the server store and fires a pull-to-refresh, expecting the row to disappear. A
 * finally block puts the status back so other tests see the stored data unchanged.
 */
package com.alrelio.threesixty.homefragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrelio.threesixty.home.HomeActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static com.alrelio.threesixty.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class TodaysJobsJobTest {

    /** Today's pending jobs at the user's centre, over two pages; a pull refreshes. */
    @Test
    public void homeListsTodaysPendingJobsPageByPageAndRefreshes() throws ReflectiveOperationException {
        HomeActivity home = loginToHome();
        RecyclerView list = home.findViewById(R.id.rv_appointments);
        String today = LocalDate.now().toString();
        // Only these three statuses count as pending, so a job in any other status is left out of
        // the count.
        int expected = jobs(j -> j.get("ScheduledDateTime").getAsString().startsWith(today) && j.get("PartnerServiceLocationID").getAsInt() == 11
                && List.of("Service accepted", "Device shipped", "Pickup Request Accepted").contains(j.get("Status").getAsString())).size();
        // More than 30 matching jobs guarantees that a second page has to load.
        assertTrue("a second page is needed", expected > 30);
        // The child count reaches the total only after the second page has been added.
        waitUntil("both pages", () -> list.getChildCount() == expected);

        JsonObject job = jobs(j -> j.get("MobileNo").getAsString().equals("9518178201")).get(0);
        // Slot times come as GMT and show in the device's zone.
        var from = LocalTime.parse(job.get("ScheduledFromTime").getAsString()).atDate(LocalDate.EPOCH).atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH));
        // The row is found by its name text, then two parents up, so this depends on how the row
        // layout is nested.
        List<String> row = texts((View) withText(list, "Shreya Malhotra").getParent().getParent());
        // Row texts 0 and 1 together form the "hh:mm a" time, and text 3 is not checked.
        assertEquals(List.of(from, "Shreya Malhotra", "Mobile : 9518178201", "Token no. " + job.get("Token")),
                List.of(row.get(0) + " " + row.get(1), row.get(2), row.get(4), row.get(5)));

        SwipeRefreshLayout pull = home.findViewById(R.id.srlHome);
        // SwipeRefreshLayout.setRefreshing(true) does not call its listener, so the private
        // mListener field is read by reflection and onRefresh is called directly.
        var listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        var store = server().store();
        JsonObject stored = store.requests.stream().filter(r -> r.get("ConsumerServiceRequestID").equals(job.get("ConsumerServiceRequestID"))).findFirst().get();
        try {
            // The job's status is changed under the store's monitor, the same lock used when it is
            // restored below.
            synchronized (store) {
                stored.addProperty("Status", "Service completed");
            }
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            // One fewer row, with the spinner stopped, shows that the refresh finished and dropped
            // the completed job.
            waitUntil("the refreshed list", () -> list.getChildCount() == expected - 1 && !pull.isRefreshing());
            assertNull(withText(list, "Shreya Malhotra"));
        } finally {
            synchronized (store) {
                // The original status is put back even if an assertion fails, so later tests start
                // from the same jobs.
                stored.add("Status", job.get("Status"));
            }
        }
    }
}
