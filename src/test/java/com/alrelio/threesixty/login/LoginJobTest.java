/*
 * Drives the login screen end to end through AppDriver against the test server. Each check follows
 * the same pattern: `launch`, wait for the next activity with `next`, then use `submit` to fill
 * one field and press the single submit button. The first test covers the error messages, a
 * successful login, and how the session is stored across default preferences, Hawk and the
 * server's token map. It then shows that a stale stored token makes Home's request fail. The
 * second test checks which user names reach the password step, and that a corrupt stored
 * suggestion list still lets the screen work.
 */
package com.alrelio.threesixty.login;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import com.alrelio.threesixty.home.HomeActivity;
import com.oneplus.threesixty.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alrelio.threesixty.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /** Unknown user, wrong password: their messages. Right password: Home, session stored. */
    @Test
    public void loginShowsItsErrorsThenStoresTheSession() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        TextView error = login.findViewById(R.id.tvLoginError);
        // The address is well formed but unknown, yet it gets the same format message as a
        // malformed entry.
        submit(login, R.id.etUsername, "nobody@workshop.example");
        waitUntil("the user name message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Please enter a valid email or 10-digit mobile number", error.getText().toString());
        submit(login, R.id.etUsername, USER);
        waitUntil("the password step", () -> login.findViewById(R.id.rl_password).getVisibility() == View.VISIBLE);
        submit(login, R.id.etPassword, "Bench#0000");
        waitUntil("the password message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect password", error.getText().toString());
        submit(login, R.id.etPassword, PASSWORD);
        next(HomeActivity.class);

        var prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String token = prefs.getString("AccessToken", null);
        // The server store is locked around every read here, as everywhere else in these tests
        // that touches it.
        synchronized (server().store()) {
            // The server's token map links the stored token to user 7, the same id that is saved
            // as UserID below.
            assertEquals(Long.valueOf(7), server().store().tokens.get(token));
        }
        assertEquals(7L, prefs.getLong("UserID", 0));
        assertEquals(token, Hawk.get("id"));
        // `userConfig` is kept as JSON text, so a substring match is enough to find the service
        // location list.
        assertTrue(prefs.getString("userConfig", "").contains("\"serviceLocations\":[11.0]"));
        // Later requests carry the stored token: a stale one is refused.
        prefs.edit().putString("AccessToken", "no-longer-valid").apply();
        launch();
        View empty = next(HomeActivity.class).findViewById(R.id.tv_no_data_available);
        waitUntil("the refused request", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong", lastToast());
    }

    /** Only an e-mail or ten digits go to the server; bad stored suggestions don't stop the screen. */
    @Test
    public void userNameMustBeAnEmailOrTenDigits() {
        var prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("emailSuggestionList", "{not a list").apply();
        launch();
        LoginActivity login = next(LoginActivity.class);
        waitUntil("the (empty) suggestions", () -> ((AutoCompleteTextView) login.findViewById(R.id.etUsername)).getAdapter() != null);
        View passwordRow = login.findViewById(R.id.rl_password);
        // Each of these is rejected: nine digits, a country prefix before the number, and an
        // e-mail address without a dot after the @.
        for (String bad : new String[]{"984501237", "+919845012370", "meera.iyer@workshop"}) {
            submit(login, R.id.etUsername, bad);
            // The message argument names the input that failed, so a failure shows which of the
            // three slipped through.
            assertEquals(bad, View.VISIBLE, login.findViewById(R.id.tvLoginError).getVisibility());
            assertEquals(View.GONE, passwordRow.getVisibility());
        }
        // The corrupt suggestion value is removed before the valid number is submitted.
        prefs.edit().remove("emailSuggestionList").apply();
        submit(login, R.id.etUsername, "9845012370");
        waitUntil("the password step", () -> passwordRow.getVisibility() == View.VISIBLE);
    }

    /**
     * Sets the text and clicks submit without waiting; callers use `waitUntil` for whatever the
     * click starts.
     */
    private static void submit(LoginActivity login, int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
        click(login.findViewById(R.id.btnSubmit));
    }
}
