/*
 * Drives the app through AppDriver (login, clicks, waits) to check the filtered-request results
 * screen against the test server's jobs, and checks the request body that FilteredRequestPresenter
 * builds. ids derives the expected job IDs from the server's data, limited to centre 11 and the
 * default search window, and shown waits for loading to end and returns the IDs on screen. Both
 * lists are sorted, so comparisons ignore arrival order. Both helpers are public static and are
 * also imported by QuickSearchJobTest.
 */
package com.alrelio.threesixty.filteredrequest;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alrelio.threesixty.advancedsearch.AdvancedSearchActivity;
import com.alrelio.threesixty.base.scheduler.SchedulerProvider;
import com.alrelio.threesixty.data.PrefsFileStore;
import com.alrelio.threesixty.data.models.ExtraFilter;
import com.alrelio.threesixty.data.models.FilterRequest;
import com.alrelio.threesixty.data.source.AlrelioApi;
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import io.reactivex.Observable;

import static com.alrelio.threesixty.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FilteredRequestTest {

    /** Last-page rule: a page of 30 loads more at its end; a shorter one is the last. */
    @Test
    public void aPageShorterThanThirtyIsTheLast() {
        // From home, "show all" opens advanced search, and its search button is tapped with the
        // default filters left as they are.
        click(loginToHome().findViewById(R.id.rl_show_all));
        click(next(AdvancedSearchActivity.class).findViewById(R.id.btn_search));
        FilteredRequestResultActivity results = next(FilteredRequestResultActivity.class);
        // The always-true predicate leaves only the centre and date limits inside ids, so this
        // counts every job the default search should return.
        int expected = ids(j -> true).size();
        // Paging is only exercised when there are more jobs than one page of 30 can hold.
        assertTrue("a second page is needed", expected > 30);
        assertEquals(30, shown(results).size());
        // A full first page of 30 must not be taken as the last one.
        assertFalse(results.isLastPage());
        ((RecyclerView) results.findViewById(R.id.rv_filtered_results)).scrollToPosition(29);
        // Scrolling to index 29, the last row of the first page, is what triggers the next page's
        // load, and the wait ends once every expected job is loaded.
        waitUntil("the second page", () -> results.getJobCount() == expected);
        assertEquals(ids(j -> true), shown(results));
        // The second page holds fewer than 30 jobs, so it is the last.
        assertTrue(results.isLastPage());
    }

    /** Query and filters go under their keys (mode as a number), with the stored user config. */
    @Test
    public void eachFilterGoesIntoQFilterUnderItsKey() {
        loginToHome();
        // A one-element array lets the proxy's lambda record the request, since a lambda can only
        // capture effectively final locals.
        FilterRequest[] sent = new FilterRequest[1];
        var app = RuntimeEnvironment.getApplication();
        // Every call on this AlrelioApi proxy stores its first argument as the FilterRequest and
        // returns Observable.never(), so nothing comes back and only the built request is
        // examined.
        var api = (AlrelioApi) Proxy.newProxyInstance(app.getClassLoader(), new Class<?>[]{AlrelioApi.class}, (p, m, a) -> {
            sent[0] = (FilterRequest) a[0];
            return Observable.never();
        });
        var prefs = new PrefsFileStore(app);
        // This view proxy answers getDataManager with a real PrefsFileStore, which holds the user
        // config saved at login, and returns null for every other method.
        var view = Proxy.newProxyInstance(app.getClassLoader(), new Class<?>[]{FilteredRequestContract.FilteredRequestView.class},
                (p, m, a) -> m.getName().equals("getDataManager") ? prefs : null);
        new FilteredRequestPresenter(api, new SchedulerProvider(), (FilteredRequestContract.FilteredRequestView) view, app).fetchFilteredRequests(
                "352070572265251", List.of(filter("Customer Name: ", "Priya"), filter("Mobile Number: ", "8790863785"),
                        filter("Reference ID: ", "WS001002"), new ExtraFilter("Mode: ", "Carry in", "2", 0)),
                filter("Start Date : ", "01-05-2025"), filter("End Date : ", "05-06-2025"), 2);

        var q = sent[0].getQFilter();
        // The Mode filter's third field "2" must arrive as the Integer 2 under ServiceTypeID,
        // while the other values stay strings.
        assertEquals(List.of("352070572265251", "Priya", "8790863785", "WS001002", 2, "01-05-2025", "05-06-2025"), List.of(q.get("ImeiNumber"),
                q.get("Name"), q.get("MobileNo"), q.get("ReferenceID"), q.get("ServiceTypeID"), q.get("startDate"), q.get("endDate")));
        assertArrayEquals(new int[]{2}, (int[]) q.get("serviceTypes"));
        // The expected element is the Double 11.0, so an Integer 11 in the list would fail equals.
        assertEquals(List.of(11.0), q.get("serviceLocations"));
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), q.get("FeatureRights"));
    }

    private static ExtraFilter filter(String tag, String value) {
        // The test filters need only a tag and a value, so the third field is empty and the last
        // is 0.
        return new ExtraFilter(tag, value, "", 0);
    }

    /** The server's jobs at the user's centre in the default search dates. */
    public static List<Integer> ids(Predicate<JsonObject> test) {
        // The default window runs from 30 days before today to 5 days after. ISO yyyy-MM-dd
        // strings compare in date order, which lets compareTo act as a date comparison.
        String from = LocalDate.now().minusDays(30).toString(), to = LocalDate.now().plusDays(5).toString();
        return jobs(test.and(j -> {
            String day = j.get("ScheduledDateTime").getAsString().substring(0, 10);
            // Both bounds are inclusive: with today D, a job on D-30 or D+5 counts, and one on
            // D-31 does not.
            return j.get("PartnerServiceLocationID").getAsInt() == 11 && day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
        })).stream().map(j -> j.get("ConsumerServiceRequestID").getAsInt()).sorted().collect(Collectors.toList());
    }

    public static List<Integer> shown(FilteredRequestResultActivity results) {
        View loader = results.findViewById(R.id.pbLoading);
        // The wait needs the spinner gone and at least one job, so an empty result never satisfies
        // it.
        waitUntil("the results", () -> loader.getVisibility() == View.GONE && results.getJobCount() > 0);
        return results.getRequests().stream().map(ConsumerServiceRequest::getConsumerServiceRequestID).sorted().collect(Collectors.toList());
    }
}
