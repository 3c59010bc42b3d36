/*
 * Tests three things SplashActivity and the screens after it do. A stored session skips Login and
 * syncs user config and the push token. A server minimum version above the app's shows only an
 * update sheet. Loss of connectivity shows exactly one offline sheet on whichever screen is open.
 * `setOnline` fakes the network state for both Wi-Fi and mobile, sends a sticky connectivity
 * broadcast and waits for the sheet count to match. `offlineSheets` counts visible texts equal to
 * the offline message.
 */
package com.alrelio.threesixty.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.login.LoginActivity;
import com.alrelio.threesixty.viewrequest.ViewRequestActivity;
import com.oneplus.threesixty.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static com.alrelio.threesixty.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    /** First start: config, then Login (in loginToHome). With a session: straight Home, user config and push token synced. */
    @Test
    public void firstStartShowsLoginAndAStoredSessionGoesStraightHome() {
        // `loginToHome` leaves a stored session. Removing `userConfig` afterwards lets the test
        // see it written again on the next start.
        loginToHome();
        var prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().remove("userConfig").apply();
        // The push token put into Hawk here is the one expected to show up in the server's device
        // token map.
        Hawk.put("pushToken", "push-of-meera");
        launch();
        next(HomeActivity.class);
        assertTrue(prefs.getString("userConfig", "").contains("Meera Iyer"));
        waitUntil("the push token on the server", () -> {
            synchronized (server().store()) {
                return server().store().deviceTokens.containsValue("push-of-meera");
            }
        });
    }

    /** Update gate: above version 5 only the sheet shows; at 5 a rerun (connectivity change) goes on. */
    @Test
    public void serverMinimumAboveTheAppsVersionShowsOnlyTheUpdateSheet() {
        // The seeded minimum is kept so the finally block can restore it even when an assertion
        // fails.
        var seeded = server().store().appConfig.get("androidMinVersion");
        // With 6 the gate blocks; further down, 5 (the app's own version) lets the start continue.
        setMinVersion(6);
        try {
            SplashActivity splash = launch();
            waitUntil("the update sheet", () -> ShadowDialog.getLatestDialog() != null);
            var sheet = ShadowDialog.getLatestDialog();
            assertEquals("Update required", ((TextView) sheet.findViewById(R.id.tvTitle)).getText().toString());
            assertFalse(shadowOf(sheet).isCancelable());
            // Nothing was started: the splash stops at the sheet and goes no further.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            setMinVersion(5);
            // A connectivity broadcast makes the splash run its checks again, now against minimum
            // 5.
            splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            next(LoginActivity.class);
        } finally {
            setMinVersion(seeded.getAsInt());
        }
    }

    /**
     * Offline: the open screen shows one offline sheet until back online; also after opening a job
     * and coming back while offline, after a second offline period and after a dismissal.
     */
    @Test
    public void aConnectivityChangeShowsTheOfflineSheet() {
        // Robolectric does not move the previous activity through its lifecycle when a new one
        // starts, so the test calls the callbacks itself. Home is paused before the job opens and
        // stopped after it. The job is paused and finished, then Home is restarted, started and
        // resumed.
        HomeActivity home = loginToHome();
        var lifecycle = InstrumentationRegistry.getInstrumentation();
        setOnline(home, false);
        RecyclerView list = home.findViewById(R.id.rv_appointments);
        waitUntil("today's jobs", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        lifecycle.callActivityOnPause(home);
        ViewRequestActivity job = next(ViewRequestActivity.class);
        lifecycle.callActivityOnStop(home);
        // Only the job screen's sheet counts here; going offline while Home was showing must not
        // leave a second copy.
        assertOfflineSheets(job, 1);
        lifecycle.callActivityOnPause(job);
        job.finish();
        lifecycle.callActivityOnRestart(home);
        lifecycle.callActivityOnStart(home);
        lifecycle.callActivityOnResume(home);
        assertOfflineSheets(home, 1);
        // Going online and then offline again checks that a second offline period still shows
        // exactly one sheet.
        setOnline(home, true);
        setOnline(home, false);
        // Dismissing the sheet while still offline must still leave exactly one sheet once the
        // looper is idle.
        home.bottomSheet.dismissSheet();
        assertOfflineSheets(home, 1);
        setOnline(home, true);
    }

    /**
     * Both Wi-Fi and mobile get the same state, so no connection type looks available while
     * offline. `DetailedState.valueOf(state.name())` works because CONNECTED and DISCONNECTED
     * exist in both enums. The broadcast is sticky, so receivers registered later still get the
     * last state.
     */
    private static void setOnline(Activity activity, boolean online) {
        var state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state));
        }
        activity.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil("the offline sheet " + (online ? "gone" : "shown"), () -> offlineSheets(activity) == (online ? 0 : 1));
    }

    private static void assertOfflineSheets(Activity activity, int count) {
        // The main looper is drained first so posted sheet shows and dismissals have run before
        // counting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(count, offlineSheets(activity));
    }

    private static long offlineSheets(Activity activity) {
        // A duplicate sheet would count as 2, which is why tests compare against an exact count.
        return texts(activity).stream().filter("You are offline. Check your internet connection."::equals).count();
    }

    /**
     * Writes the minimum into the server's app config under the store lock.
     */
    private static void setMinVersion(int version) {
        synchronized (server().store()) {
            server().store().appConfig.addProperty("androidMinVersion", version);
        }
    }
}
