package com.alrelio.threesixty.homefragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TodaysJobsJobTest {

    private static final List<String> PENDING = Arrays.asList("Service accepted", "Device shipped", "Pickup Request Accepted");

    /** Home lists every pending job of today at the user's centre, over two pages; a pull refreshes it. */
    @Test
    public void homeListsTodaysPendingJobsPageByPageAndRefreshes() throws ReflectiveOperationException {
        HomeActivity home = AppDriver.loginToHome();
        RecyclerView list = home.findViewById(R.id.rv_appointments);
        int expected = pendingToday();
        assertTrue("a second page is needed", expected > 30);
        AppDriver.waitUntil("both pages", () -> list.getChildCount() == expected);

        JsonObject job = AppDriver.jobs(j -> j.get("MobileNo").getAsString().equals("9518178201")).get(0);
        assertEquals(Arrays.asList("02:00", "PM", "Shreya Malhotra", "Mobile : 9518178201", "Token no. " + job.get("Token").getAsInt()),
                row(list, "Shreya Malhotra"));

        SwipeRefreshLayout pull = home.findViewById(R.id.srlHome);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        JsonObject stored = stored(job);
        try {
            synchronized (AppDriver.server().store()) {
                stored.addProperty("Status", "Service completed");
            }
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            AppDriver.waitUntil("the refreshed list", () -> list.getChildCount() == expected - 1 && !pull.isRefreshing());
            assertTrue(AppDriver.withText(list, "Shreya Malhotra") == null);
        } finally {
            synchronized (AppDriver.server().store()) {
                stored.addProperty("Status", job.get("Status").getAsString());
            }
        }
    }

    /** A page of 30 may have more behind it; a shorter (or empty) page is the last, and keeps the rows shown. */
    @Test
    public void aPageShorterThanThirtyIsTheLast() {
        HomeActivity home = AppDriver.loginToHome();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView list = home.findViewById(R.id.rv_appointments);
        int expected = pendingToday();
        AppDriver.waitUntil("both pages", () -> list.getChildCount() == expected);
        assertTrue(fragment.isLastPage());
        assertEquals(View.GONE, home.findViewById(R.id.pbLoading).getVisibility());

        List<ConsumerServiceRequest> rows = new ArrayList<>(fragment.getRequests());
        fragment.showRequests(rows.subList(0, 30));
        assertFalse(fragment.isLastPage());
        fragment.showRequests(rows.subList(0, 29));
        assertTrue(fragment.isLastPage());
        fragment.showRequests(new ArrayList<>());
        assertTrue(fragment.isLastPage());
        assertEquals(expected + 59, fragment.getCount());
    }

    private static int pendingToday() {
        String today = LocalDate.now().toString();
        return AppDriver.jobs(j -> j.get("ScheduledDateTime").getAsString().startsWith(today)
                && j.get("PartnerServiceLocationID").getAsInt() == 11 && PENDING.contains(j.get("Status").getAsString())).size();
    }

    private static JsonObject stored(JsonObject job) {
        synchronized (AppDriver.server().store()) {
            return AppDriver.server().store().requests.stream()
                    .filter(r -> r.get("ConsumerServiceRequestID").equals(job.get("ConsumerServiceRequestID"))).findFirst().get();
        }
    }

    private static List<String> row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = AppDriver.texts(list.getChildAt(i));
            if (texts.contains(name)) {
                texts.removeIf(t -> !t.equals(name) && !t.startsWith("Mobile") && !t.startsWith("Token") && !t.matches("\\d\\d:\\d\\d|AM|PM"));
                return texts;
            }
        }
        return null;
    }
}
