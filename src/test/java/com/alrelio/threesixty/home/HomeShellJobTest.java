/*
 * Checks the home screen's tab shell after login. Tapping Profile swaps the fragment in
 * home_container and moves the selected icon. The first back press returns to Home, and the second
 * finishes the activity. A "fragId" extra chooses the starting tab: 2 opens Profile and 1 shows a
 * "Coming soon" placeholder.
 */
package com.alrelio.threesixty.home;

import android.support.v4.app.Fragment;

import com.alrelio.threesixty.homefragment.HomeFragment;
import com.alrelio.threesixty.user.ProfileFragment;
import com.oneplus.threesixty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alrelio.threesixty.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeShellJobTest {

    /** Tabs swap Home and Profile, back returns Home, fragId picks the first tab. */
    @Test
    public void tabsSwapHomeAndProfileAndBackReturnsHome() {
        HomeActivity home = loginToHome();
        assertTrue(shown(home) instanceof HomeFragment && home.findViewById(R.id.ivHome).isSelected());

        click(home.findViewById(R.id.llProfile));
        assertTrue(shown(home) instanceof ProfileFragment && home.findViewById(R.id.ivProfile).isSelected());

        // Back from Profile returns to Home rather than closing the activity.
        home.onBackPressed();
        waitUntil("Home again", () -> shown(home) instanceof HomeFragment);
        assertTrue(home.findViewById(R.id.ivHome).isSelected() && !home.isFinishing());
        // Back on Home, with no other tab in between, finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // A fresh activity is built with fragId 2 to check that it opens straight on Profile.
        HomeActivity profile = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(home).putExtra("fragId", 2)).setup().get();
        assertTrue(shown(profile) instanceof ProfileFragment && profile.findViewById(R.id.ivProfile).isSelected());
        HomeActivity soon = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(home).putExtra("fragId", 1)).setup().get();
        assertTrue(texts(soon).contains("Coming soon"));
    }

    private static Fragment shown(HomeActivity home) {
        waitUntil("a tab", () -> true);
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }
}
