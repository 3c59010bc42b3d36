/*
 * Runs an advanced search from Home's filter button. It checks the default start date and that an
 * untouched picker keeps it, then searches by a customer name and the Carry in mode. The jobs
 * shown are compared with FilteredRequestTest.ids built from the same conditions. Removing the
 * mode card must widen the list again.
 */
package com.alrelio.threesixty.advancedsearch;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.threesixty.common.dateTimeBS.SelectDateFragment;
import com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static com.alrelio.threesixty.AppDriver.*;
import static com.alrelio.threesixty.filteredrequest.FilteredRequestTest.ids;
import static com.alrelio.threesixty.filteredrequest.FilteredRequestTest.shown;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchJobTest {

    /** Name and mode list their jobs; removing the mode card searches again. */
    @Test
    public void aNameAndAModeListTheMatchingJobs() {
        click(loginToHome().findViewById(R.id.img_btn_filter));
        AdvancedSearchActivity search = next(AdvancedSearchActivity.class);
        TextView start = search.findViewById(R.id.et_start_date), mode = search.findViewById(R.id.tv_mode);
        // The start field defaults to thirty days before today, written as dd-MM-yyyy.
        String from = LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(from, start.getText().toString());
        click(start);
        var picker = (SelectDateFragment) search.getSupportFragmentManager().findFragmentByTag("selectStartDate");
        // Next is pressed without choosing a day, so the field must still hold its default.
        click(picker.getDialog().findViewById(R.id.btnNext));
        assertEquals("an untouched picker keeps the date", from, start.getText().toString());

        ((EditText) search.findViewById(R.id.et_customer_name)).setText("Gupta");
        click(mode);
        clickText(search.findViewById(R.id.rvList), "Carry in");
        assertEquals("Carry in", mode.getText().toString());
        click(search.findViewById(R.id.btn_search));

        FilteredRequestResultActivity results = next(FilteredRequestResultActivity.class);
        // The expected ids apply both filters: the Name contains the typed text and ServiceTypeID
        // is 2, which this test pairs with Carry in.
        assertEquals(ids(j -> j.get("Name").getAsString().contains("Gupta") && j.get("ServiceTypeID").getAsInt() == 2), shown(results));
        assertEquals("Gupta", ((EditText) results.findViewById(R.id.et_quick_search)).getText().toString());
        RecyclerView cards = results.findViewById(R.id.rv_filter_cards);
        // The card list fills asynchronously, so the single mode card is waited for.
        waitUntil("the mode card", () -> cards.getChildCount() == 1);
        assertEquals(List.of("Mode: Carry in", "Remove"), texts(cards));
        assertFalse("the loading dialog is gone", ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));

        // Cancelling the only card drops the mode filter, so every job matching the name alone
        // must show.
        click(cards.getChildAt(0).findViewById(R.id.img_btn_cancel));
        assertEquals(ids(j -> j.get("Name").getAsString().contains("Gupta")), shown(results));
    }
}
