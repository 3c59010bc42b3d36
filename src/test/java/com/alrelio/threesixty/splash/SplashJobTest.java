package com.alrelio.threesixty.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.data.models.Config;
import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.login.LoginActivity;
import com.google.gson.JsonObject;
import com.oneplus.threesixty.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    /** First start: config stored, Login shown; after login a new start goes straight Home, syncing config and push token. */
    @Test
    public void firstStartShowsLoginAndAStoredSessionGoesStraightHome() {
        AppDriver.launch();
        AppDriver.next(LoginActivity.class);
        JsonObject config = AppDriver.server().store().appConfig;
        assertEquals(config.get("AboutAlrelio").getAsString(), ((Config) Hawk.get("appConfig")).getAboutAlrelio());

        AppDriver.loginToHome();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().remove("userConfig").apply();
        Hawk.put("pushToken", "push-of-meera");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");

        AppDriver.launch();
        AppDriver.next(HomeActivity.class);
        assertTrue(prefs.getString("userConfig", "").contains("Meera Iyer"));
        AppDriver.waitUntil("the push token on the server", () -> {
            synchronized (AppDriver.server().store()) {
                return "push-of-meera".equals(AppDriver.server().store().deviceTokens.get("7/a1b2c3d4e5f60718"));
            }
        });
    }

    /** Above the app's version 5 the sheet blocks the start; at 5 the start goes on (a connectivity change reruns it). */
    @Test
    public void serverMinimumAboveTheAppsVersionShowsTheUpdateSheetOnly() {
        setMinVersion(6);
        try {
            SplashActivity splash = AppDriver.launch();
            AppDriver.waitUntil("the update sheet", () -> ShadowDialog.getLatestDialog() != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals("Update required", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
            assertFalse(shadowOf(sheet).isCancelable());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            AppDriver.click(sheet.findViewById(R.id.btnNo));
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());

            setMinVersion(5);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppDriver.next(LoginActivity.class);
        } finally {
            setMinVersion(1);
        }
    }

    /** Going offline shows the offline sheet on the open screen; back online it goes away. */
    @Test
    public void connectivityChangeShowsTheOfflineSheet() {
        HomeActivity home = AppDriver.loginToHome();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        setConnected(network, false);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitUntil("the offline sheet", () -> AppDriver.texts(home).contains("You are offline. Check your internet connection."));

        setConnected(network, true);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitUntil("the sheet gone", () -> !AppDriver.texts(home).contains("You are offline. Check your internet connection."));
    }

    private static void setConnected(ConnectivityManager network, boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
        }
    }

    private static void setMinVersion(int version) {
        synchronized (AppDriver.server().store()) {
            AppDriver.server().store().appConfig.addProperty("androidMinVersion", version);
        }
    }
}
