/*
 * Tests how the customer-type screen picks a service slot from the logistics slot check. Answers
 * are built as lenient JSON strings, parsed by Gson into the generic response type and handed
 * straight to the presenter's onSuccess. The test checks the date and times passed to the next
 * screen, the no-dates and no-slot toasts, and the toast shown when no service location is stored.
 */
package com.alrelio.threesixty.customertype;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.ScheduleDate;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.alrelio.threesixty.webservice.model.AlrelioResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlotChoiceTest {

    /**
     * Unquoted keys and single quotes rely on Gson's lenient fromJson. slot("11:00", "13:00",
     * true) gives {StartTimeVal:'11:00:00',EndTimeVal:'13:00:00',IsActive:true}.
     */
    private static String slot(String from, String to, boolean active) {
        return "{StartTimeVal:'" + from + ":00',EndTimeVal:'" + to + ":00',IsActive:" + active + "}";
    }

    private static String date(String day, String... slots) {
        // Each date is written as midnight with a +0000 offset.
        return "{date:'" + day + "T00:00:00.000+0000',slots:[" + String.join(",", slots) + "]}";
    }

    /** Hands the screen's presenter a slot-check answer with these dates, as Gson reads the server's. */
    private static void answer(CustomerTypeActivity type, String... dates) {
        // The anonymous TypeToken subclass keeps the nested generic type, which a plain class
        // literal would lose.
        type.presenter.onSuccess("slotCheckingWithLogistics", new Gson().fromJson("{success:true,data:[" + String.join(",", dates) + "]}",
                new TypeToken<AlrelioResponse<ArrayList<ScheduleDate>>>() { }.getType()), new HashMap<>());
    }

    @Test
    public void walkInTakesTheFirstActiveSlotOfTheFirstDateThatHasOne() {
        AppDriver.clickText(AppDriver.openProducts(AppDriver.loginToHome(), "7548754550").findViewById(R.id.rvUserDevices), "Kestrel Book 14");
        CustomerTypeActivity type = AppDriver.next(CustomerTypeActivity.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // The first date has only inactive slots, so the pick is the second date's first active
        // slot, 11:00 to 13:00; the later 14:00 slot is ignored.
        answer(type, date("2031-03-03", slot("09:00", "11:00", false), slot("11:00", "13:00", false)),
                date("2031-03-04", slot("09:00", "11:00", false), slot("11:00", "13:00", true), slot("14:00", "16:00", true)));
        // getNextStartedActivity also removes the intent, so the final assertNull only sees
        // activities started later.
        ConsumerServiceRequest request = app.getNextStartedActivity().getParcelableExtra("ConsumerServiceRequest");
        assertEquals("2031-03-04T00:00:00.000+0000 11:00:00-13:00:00 at 11", request.getScheduledDateTime() + " "
                + request.getScheduledFromTime() + "-" + request.getScheduledToTime() + " at " + request.getPartnerServiceLocationID());

        answer(type);
        assertEquals("No dates available", AppDriver.lastToast());
        // A date with no slots and a date with only inactive ones give "No slot available", unlike
        // an empty date list.
        answer(type, date("2031-03-03", slot("09:00", "11:00", false)), date("2031-03-04"));
        assertEquals("No slot available", AppDriver.lastToast());
        // An empty ServiceLocations list in Hawk makes Next show the no-location toast and start
        // nothing.
        Hawk.put("ServiceLocations", new ArrayList<Integer>());
        AppDriver.click(type.findViewById(R.id.tvWalkIn));
        AppDriver.click(type.findViewById(R.id.btnNext));
        assertEquals("No service location found", AppDriver.lastToast());
        assertNull(app.getNextStartedActivity());
    }
}
