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
import com.google.gson.JsonObject;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabJobTest {

    @Test
    public void profileTabShowsSettingsAndAboutFromServerConfig() {
        HomeActivity home = AppDriver.loginToHome();
        AppDriver.click(home.findViewById(R.id.llProfile));
        AppDriver.waitUntil("the About tab", () -> home.findViewById(R.id.tvAboutAlrelio) != null);
        JsonObject config = AppDriver.server().store().appConfig;
        List<String> seen = AppDriver.texts(home);
        assertTrue(seen.toString(), seen.contains("Settings") && seen.contains("About") && seen.contains("Logout"));
        assertEquals(config.get("AboutAlrelio").getAsString(), ((TextView) home.findViewById(R.id.tvAboutAlrelio)).getText().toString());
        // "legal" items are listed by title; the connect and follow items are icon rows.
        assertTrue(seen.toString(), seen.contains("Terms of service") && seen.contains("Privacy policy"));
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.rvConnect)).getChildCount());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.rvFollow)).getChildCount());
        assertTrue(((TextView) home.findViewById(R.id.tvAppVersion)).getText().toString().startsWith("v"));

        // "Write to us" opens mail; "Call us" has two numbers, so it offers them, and the one tapped is called.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        ViewGroup connect = home.findViewById(R.id.rvConnect);
        AppDriver.click(connect.getChildAt(1));
        Intent mail = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:care@workshop.example", mail.getDataString());
        AppDriver.click(connect.getChildAt(0));
        ListView numbers = home.findViewById(R.id.bottomSheetList);
        assertEquals("8047103600", numbers.getAdapter().getItem(1));
        numbers.performItemClick(numbers.getAdapter().getView(1, null, numbers), 1, 1);
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:8047103600", call.getDataString());
    }

    /** Logout clears the push token on the server, the session and Hawk, and the app starts again at Login. */
    @Test
    public void logoutClearsSessionAndNextStartShowsLogin() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31");
        HomeActivity home = AppDriver.loginToHome();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        long userId = prefs.getLong("UserID", 0);
        String device = userId + "/5e1f0c2a9b7d4e31";
        Map<String, String> pushTokens = AppDriver.server().store().deviceTokens;
        synchronized (AppDriver.server().store()) {
            pushTokens.put(device, "push-token-of-this-device");
        }
        prefs.edit().putString("Kept", "yes").apply();
        assertTrue(userId > 0 && Hawk.contains("appConfig"));

        AppDriver.click(home.findViewById(R.id.llProfile));
        AppDriver.click(home.findViewById(R.id.llLogout));
        assertTrue(AppDriver.texts(home).contains("Are you sure you want to logout?"));
        AppDriver.click(home.findViewById(R.id.btnYes));

        assertFalse(prefs.contains("UserID") || prefs.getBoolean("IsLoggedIn", true));
        assertEquals("yes", prefs.getString("Kept", null));
        assertEquals(0, Hawk.count());
        assertTrue(home.isFinishing());
        AppDriver.waitUntil("the push token removed", () -> {
            synchronized (AppDriver.server().store()) {
                return !pushTokens.containsKey(device);
            }
        });
        AppDriver.next(SplashActivity.class);
        AppDriver.next(LoginActivity.class);
    }
}
