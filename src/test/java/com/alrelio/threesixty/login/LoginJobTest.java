package com.alrelio.threesixty.login;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.threesixty.AppDriver;
import com.alrelio.threesixty.home.HomeActivity;
import com.oneplus.threesixty.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /** Login stores the session; later requests carry its token, so a stale one is refused by the server. */
    @Test
    public void goodUserNameAndPasswordReachHomeWithTheSessionStored() {
        AppDriver.loginToHome();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        String token = prefs.getString("AccessToken", null);
        synchronized (AppDriver.server().store()) {
            assertEquals(Long.valueOf(7), AppDriver.server().store().tokens.get(token));
        }
        assertEquals(7L, prefs.getLong("UserID", 0));
        assertEquals(token, Hawk.get("id"));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), Hawk.get("FeatureList"));
        assertTrue(prefs.getString("userConfig", "").contains("\"serviceLocations\":[11.0]"));
        assertTrue(prefs.getString("emailSuggestionList", "").contains(AppDriver.USER));

        prefs.edit().putString("AccessToken", "no-longer-valid").apply();
        AppDriver.launch();
        View empty = AppDriver.next(HomeActivity.class).findViewById(R.id.tv_no_data_available);
        AppDriver.waitUntil("the refused request", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Something went wrong", AppDriver.lastToast());
    }

    /** An unknown user name and a wrong password each show their message and stay on Login. */
    @Test
    public void unknownUserNameAndWrongPasswordShowTheirMessages() {
        AppDriver.launch();
        LoginActivity login = AppDriver.next(LoginActivity.class);
        TextView error = login.findViewById(R.id.tvLoginError);
        EditText username = login.findViewById(R.id.etUsername);

        username.setText("nobody@workshop.example");
        AppDriver.click(login.findViewById(R.id.btnSubmit));
        AppDriver.waitUntil("the user name message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Please enter a valid email or 10-digit mobile number", error.getText().toString());

        username.setText(AppDriver.USER);
        AppDriver.click(login.findViewById(R.id.btnSubmit));
        View passwordRow = login.findViewById(R.id.rl_password);
        AppDriver.waitUntil("the password step", () -> passwordRow.getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.etPassword)).setText("Bench#0000");
        AppDriver.click(login.findViewById(R.id.btnSubmit));
        AppDriver.waitUntil("the password message", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect password", error.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Only an e-mail address or exactly ten digits go to the server; unreadable suggestions don't stop the screen. */
    @Test
    public void userNameMustBeAnEmailOrTenDigits() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("emailSuggestionList", "{not a list").apply();
        AppDriver.launch();
        LoginActivity login = AppDriver.next(LoginActivity.class);
        TextView error = login.findViewById(R.id.tvLoginError);
        EditText username = login.findViewById(R.id.etUsername);
        View passwordRow = login.findViewById(R.id.rl_password);
        AppDriver.waitUntil("the (empty) suggestions", () -> ((android.widget.AutoCompleteTextView) username).getAdapter() != null);
        for (String bad : new String[]{"984501237", "+919845012370", "meera.iyer@workshop"}) {
            username.setText(bad);
            AppDriver.click(login.findViewById(R.id.btnSubmit));
            assertEquals(bad, View.VISIBLE, error.getVisibility());
            assertEquals(View.GONE, passwordRow.getVisibility());
        }
        prefs.edit().remove("emailSuggestionList").apply();
        username.setText("9845012370");
        AppDriver.click(login.findViewById(R.id.btnSubmit));
        AppDriver.waitUntil("the password step", () -> passwordRow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());
    }
}
