/*
 * Tests the Home profile tab against the server's app config. The first test checks the labels and
 * About text, the version label, and the two contact rows and one follow row. It follows the mail
 * and call intents, including the call number picked from a bottom sheet list, and the case with
 * no e-mail app. The second test stores a push token under this device's key and logs out. It
 * checks that session keys and Hawk are cleared, unrelated preferences are kept, the server token
 * is removed, and the next start runs from a cleared task to Login.
 */
package com.alrelio.threesixty.user;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.login.LoginActivity;
import com.alrelio.threesixty.splash.SplashActivity;
import com.oneplus.threesixty.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabJobTest {

    @Test
    public void profileTabShowsSettingsAndAboutFromServerConfig() {
        HomeActivity home = AppDriver.loginToHome();
        AppDriver.click(home.findViewById(R.id.llProfile));
        // The tab's views appear after the click, so the test waits for the About text view to
        // exist.
        AppDriver.waitUntil("the About tab", () -> home.findViewById(R.id.tvAboutAlrelio) != null);
        assertTrue(AppDriver.texts(home).containsAll(List.of("Settings", "About", "Logout", "Terms of service", "Privacy policy")));
        // The About text is shown exactly as the server config holds it.
        assertEquals(AppDriver.server().store().appConfig.get("AboutAlrelio").getAsString(),
                ((TextView) home.findViewById(R.id.tvAboutAlrelio)).getText().toString());
        // Only the shape is checked: a "v" followed by a digit.
        assertTrue(((TextView) home.findViewById(R.id.tvAppVersion)).getText().toString().matches("v\\d.*"));
        ViewGroup connect = home.findViewById(R.id.rvConnect);
        assertEquals(2, connect.getChildCount());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.rvFollow)).getChildCount());

        // "Write to us" opens mail; "Call us" offers its two numbers and calls the one tapped.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // CALL_PHONE is granted so the call goes out as an ACTION_CALL intent that can be checked.
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        // Child 1 of the contact list is "Write to us" and child 0 is "Call us", as the intents
        // below show.
        AppDriver.click(connect.getChildAt(1));
        Intent mail = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:care@workshop.example", mail.getAction() + " " + mail.getDataString());
        AppDriver.click(connect.getChildAt(0));
        ListView numbers = home.findViewById(R.id.bottomSheetList);
        // Clicks position 1, the second number offered, with id 1.
        numbers.performItemClick(numbers.getAdapter().getView(1, null, numbers), 1, 1);
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:8047103600", call.getAction() + " " + call.getDataString());

        // Without an e-mail app on the device, "Write to us" opens nothing and the screen stays.
        app.checkActivities(true);
        AppDriver.click(connect.getChildAt(1));
        assertNull(app.getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    /** Logout clears the server's push token, the session and Hawk (other settings stay); the app starts again at Login. */
    @Test
    public void logoutClearsSessionAndNextStartShowsLogin() {
        // A fixed ANDROID_ID makes the device key predictable: the user id and this id joined by
        // "/".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        HomeActivity home = AppDriver.loginToHome();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        String device = prefs.getLong("UserID", 0) + "/5e1f0c2a9b7d4e31";
        Map<String, String> pushTokens = AppDriver.server().store().deviceTokens;
        synchronized (AppDriver.server().store()) {
            pushTokens.put(device, "push-token-of-this-device");
        }
        // A key logout should not touch, used to show that not all preferences are cleared.
        prefs.edit().putString("Kept", "yes").apply();

        AppDriver.click(home.findViewById(R.id.llProfile));
        AppDriver.click(home.findViewById(R.id.llLogout));
        assertTrue(AppDriver.texts(home).contains("Are you sure you want to logout?"));
        AppDriver.click(home.findViewById(R.id.btnYes));
        // `getBoolean` with default true means this passes only if IsLoggedIn is stored as false,
        // not merely removed.
        assertFalse(prefs.contains("UserID") || prefs.getBoolean("IsLoggedIn", true));
        assertEquals("yes", prefs.getString("Kept", null));
        assertEquals(0, Hawk.count());
        assertTrue(home.isFinishing());
        AppDriver.waitUntil("the push token removed", () -> {
            synchronized (AppDriver.server().store()) {
                return !pushTokens.containsKey(device);
            }
        });
        // The splash starts a fresh task, so Back cannot return to a signed-in screen.
        assertTrue((AppDriver.next(SplashActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The splash then routes to Login because no session remains.
        AppDriver.next(LoginActivity.class);
    }
}
