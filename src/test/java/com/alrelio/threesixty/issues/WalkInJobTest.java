/*
 * Tests creating a walk-in request. walkIn logs in, opens the consumer's products by mobile
 * number, taps a product row, chooses walk-in and continues to the issues screen. confirm adds the
 * chosen issues and accepts the bottom sheet. storedRequest takes the newest stored request for a
 * product, which is checked for its issues, centre, walk-in flag and slot. The tests also check
 * how the confirmation and detail screens show the reference and slot, and that at most four
 * issues can be chosen.
 */
package com.alrelio.threesixty.issues;

import android.view.View;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.customertype.CustomerTypeActivity;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalkInJobTest {

    /** Walk-in for a product without an open request, from its row in the consumer's products; returns the issues screen. */
    static IssueActivity walkIn(String mobileNo, String row) {
        AppDriver.clickText(AppDriver.openProducts(AppDriver.loginToHome(), mobileNo).findViewById(R.id.rvUserDevices), row);
        CustomerTypeActivity type = AppDriver.next(CustomerTypeActivity.class);
        AppDriver.click(type.findViewById(R.id.tvWalkIn));
        AppDriver.click(type.findViewById(R.id.btnNext));
        return AppDriver.next(IssueActivity.class);
    }

    /** Confirms the chosen issues; returns the confirmation screen. */
    static CompleteRequestActivity confirm(IssueActivity issues) {
        AppDriver.click(issues.findViewById(R.id.btnAddIssues));
        // The bottom sheet's btnNo is the confirming button that opens the confirmation screen.
        AppDriver.click(((BottomSheetLayout) issues.findViewById(R.id.bottomsheet)).getSheetView().findViewById(R.id.btnNo));
        return AppDriver.next(CompleteRequestActivity.class);
    }

    /** The newest request the server stored for a product. */
    static JsonObject storedRequest(int consumerProductId) {
        // reduce((a, b) -> b) keeps the last match, which is the newest because requests are
        // appended. orElseThrow fails the test if the product has no request.
        return AppDriver.server().store().requests.stream().filter(r -> r.get("ConsumerProductID").getAsInt() == consumerProductId)
                .reduce((a, b) -> b).orElseThrow();
    }

    /** Manish Joshi's Nimbus One ("Second device"). */
    @Test
    public void walkInWithTwoIssuesIsBookedInAnOfferedSlotAndShown() {
        IssueActivity issues = walkIn("9716712147", "Second device");
        AppDriver.clickText(issues.findViewById(R.id.rvIssues), "Screen cracked");
        AppDriver.clickText(issues.findViewById(R.id.rvIssues), "Not charging");
        CompleteRequestActivity done = confirm(issues);
        JsonObject request = storedRequest(31);

        // The regex needs both issue names, in this order, somewhere in the Issues JSON text.
        assertTrue(request.toString(), request.get("Issues").toString().matches(".*:\"Screen cracked\".*:\"Not charging\".*")
                && request.get("PartnerServiceLocationID").getAsInt() == 11 && request.get("walkin").getAsBoolean());
        // The server stores a request only in a slot it offers that is still open.
        LocalDate day = LocalDate.parse(request.get("ScheduledDateTime").getAsString().substring(0, 10));
        LocalTime from = LocalTime.parse(request.get("ScheduledFromTime").getAsString()), to = LocalTime.parse(request.get("ScheduledToTime").getAsString());
        String reference = request.get("ReferenceID").getAsString();
        DateTimeFormatter time = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);
        // The text is the day pattern, then " | ", then unpadded times such as "9:00 AM - 11:00
        // AM".
        String when = day.format(DateTimeFormatter.ofPattern("E, dd MMM, yyyy | ", Locale.ENGLISH)) + from.format(time) + " - " + to.format(time);
        // The screen's texts are included in the failure message to show what was displayed
        // instead.
        assertTrue(AppDriver.texts(done).toString(), AppDriver.texts(done).containsAll(List.of("Reference ID - " + reference, when)));

        AppDriver.click(done.findViewById(R.id.btnViewRequest));
        ViewRequestActivity view = AppDriver.next(ViewRequestActivity.class);
        // The detail names the mode before the reference, as in "Carry in #" followed by the
        // reference ID.
        AppDriver.waitUntil("the request's detail", () -> AppDriver.withText(view.findViewById(R.id.tvReferenceID), "Carry in #" + reference) != null);
    }

    /** Jyoti Bose's "Office phone", an Orchard Phone 12. */
    @Test
    public void oneToFourIssuesCanBeChosenAndAFifthIsRefused() {
        IssueActivity issues = walkIn("7548754550", "Office phone");
        View grid = issues.findViewById(R.id.rvIssues), add = issues.findViewById(R.id.btnAddIssues);
        AppDriver.clickText(grid, "Overheating");
        // One chosen issue shows the add button, and deselecting that issue hides it again.
        assertEquals(View.VISIBLE, add.getVisibility());
        AppDriver.clickText(grid, "Overheating");
        assertEquals(View.GONE, add.getVisibility());
        // After the deselect, five clicks are made: the first four are accepted and the fifth is
        // refused.
        for (String issue : new String[]{"Screen cracked", "Battery drains fast", "Not charging", "No network", "Camera not working"}) {
            AppDriver.clickText(grid, issue);
        }
        assertEquals(issues.getString(R.string.cant_select_more_than_4_issue), AppDriver.lastToast());
        // The refused fifth issue must not be left selected.
        assertFalse(AppDriver.withText(grid, "Camera not working").isSelected());

        confirm(issues);
        String sent = storedRequest(56).get("Issues").toString();
        // Splitting on the "Issue": key gives one more piece than there are occurrences, so 4
        // issues make 5 pieces.
        assertEquals(sent, 4, sent.split("\"Issue\":").length - 1);
        assertFalse(sent, sent.contains("Camera not working"));
    }
}
