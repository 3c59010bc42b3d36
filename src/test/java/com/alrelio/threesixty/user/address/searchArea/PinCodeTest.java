package com.alrelio.threesixty.user.address.searchArea;

import android.Manifest;
import android.widget.EditText;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.ConsumerAddress;
import com.oneplus.threesixty.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The area search takes a place's pin code from the first six digits of its text; the device's
 * geocoder, which knows nothing here, is only asked when there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class PinCodeTest {

    @After
    public void deviceBackHome() {
        System.clearProperty("stub.location");
    }

    /** The area search for a result, as the address editor opens it. */
    private static SearchAreaActivity search() {
        AppDriver.server();
        return Robolectric.buildActivity(SearchAreaActivity.class,
                SearchAreaActivity.createIntent(RuntimeEnvironment.getApplication(), 0, true)).setup().get();
    }

    private static ConsumerAddress picked(SearchAreaActivity search) {
        AppDriver.waitUntil("the picked area", search::isFinishing);
        return shadowOf(search).getResultIntent().getParcelableExtra("ConsumerAddress");
    }

    private static ConsumerAddress autoDetected() {
        SearchAreaActivity search = search();
        AppDriver.click(search.findViewById(R.id.tvAutoDetect));
        return picked(search);
    }

    @Test
    public void pinCodeComesFromTheSixDigitsOfThePlaceText() {
        SearchAreaActivity search = search();
        AppDriver.waitUntil("suggestions", () -> {
            ((EditText) search.findViewById(R.id.etSearchView)).setText("koramangala");
            return search.findViewById(R.id.rvPlaceSuggestions).isShown();
        });
        AppDriver.click(search.findViewById(R.id.llsSuggestionItemHolder));
        assertEquals(Integer.valueOf(560034), picked(search).getZipcode());

        // The current place: the stand-in device is at Whitefield, then at Colombo, whose pin code has five digits.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("stub.location", "12.97,77.75");
        ConsumerAddress whitefield = autoDetected();
        assertEquals(Integer.valueOf(560066), whitefield.getZipcode());
        assertEquals("12.9698", whitefield.getLat());
        System.setProperty("stub.location", "6.934,79.843");
        assertEquals(Integer.valueOf(0), autoDetected().getZipcode());
        assertEquals("Unable to Track", AppDriver.lastToast());
    }
}
