/*
 * Tests home's quick search, which types text into et_quick_search, taps search and takes the
 * results screen that opens. Expected IDs come from FilteredRequestTest.ids, so they are limited
 * to centre 11 and the default date window. A key that is neither a name nor 10 or 15 digits shows
 * a toast and opens nothing.
 */
package com.alrelio.threesixty.homefragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity;
import com.alrelio.threesixty.home.HomeActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alrelio.threesixty.AppDriver.*;
import static com.alrelio.threesixty.filteredrequest.FilteredRequestTest.ids;
import static com.alrelio.threesixty.filteredrequest.FilteredRequestTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickSearchJobTest {

    /** Search-key rule: a name, 10 digits (mobile) or 15 (IMEI) list their jobs; other numbers are refused. */
    @Test
    public void aNameMobileOrImeiListsTheMatchingJobs() {
        HomeActivity home = loginToHome();
        FilteredRequestResultActivity results = search(home, "Malhotra");
        // Name matching is by substring, so any job whose name contains "Malhotra" is expected.
        assertEquals(ids(j -> j.get("Name").getAsString().contains("Malhotra")), shown(results));
        RecyclerView list = results.findViewById(R.id.rv_filtered_results);
        waitUntil("a row", () -> list.getChildCount() > 0);
        // Besides the IDs, the first visible row must display the searched name.
        assertTrue(texts(list.getChildAt(0)).stream().anyMatch(t -> t.contains("Malhotra")));

        // A 10-digit key is treated as a mobile number and matched exactly.
        assertEquals(ids(j -> j.get("MobileNo").getAsString().equals("8790863785")), shown(search(home, "8790863785")));
        // A 15-digit key is treated as an IMEI, and this one is expected to list Aditya Pillai's
        // jobs.
        assertEquals(ids(j -> j.get("Name").getAsString().equals("Aditya Pillai")), shown(search(home, "352070572265251")));
        ((EditText) home.findViewById(R.id.et_quick_search)).setText("123456789012");
        // Twelve digits is neither a mobile number nor an IMEI, so the search is refused.
        click(home.findViewById(R.id.img_btn_search));
        assertEquals("Please enter a valid name, mobile number or IMEI", lastToast());
        // The refusal must not start any activity, so the queue of started activities stays empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static FilteredRequestResultActivity search(HomeActivity home, String text) {
        ((EditText) home.findViewById(R.id.et_quick_search)).setText(text);
        click(home.findViewById(R.id.img_btn_search));
        return next(FilteredRequestResultActivity.class);
    }
}
