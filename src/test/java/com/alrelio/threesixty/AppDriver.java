package com.alrelio.threesixty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.threesixty.home.HomeActivity;
import com.alrelio.threesixty.login.LoginActivity;
import com.alrelio.threesixty.splash.SplashActivity;
import com.oneplus.threesixty.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would, from its launcher activity, against the stand-in server:
 * starts the server once, points the app at it, follows the activities the app starts and waits
 * for the answers to arrive on the main looper.
 */
public final class AppDriver {

    public static final String USER = "meera.iyer@workshop.example";
    public static final String PASSWORD = "Bench#2468";

    private static StandInServer server;

    private AppDriver() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("alrelio.baseUrl", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, failing after 20 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As waitUntil, but the device's clock runs too, for work that the app or a library delays (Picasso's batches). */
    public static void waitUntilTimed(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Starts the app from its launcher activity. */
    public static SplashActivity launch() {
        server();
        resetPicasso();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Each test is a new app process for Robolectric but the same JVM, where Picasso keeps the
     * singleton the previous test's app installed; the app installs its own at start.
     */
    private static void resetPicasso() {
        try {
            java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Copies of the stand-in server's service requests, each with its consumer's Name and MobileNo added, that pass the test. */
    public static List<com.google.gson.JsonObject> jobs(java.util.function.Predicate<com.google.gson.JsonObject> test) {
        stubs.server.StandInStore store = server().store();
        List<com.google.gson.JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (com.google.gson.JsonObject request : store.requests) {
                com.google.gson.JsonObject job = request.deepCopy();
                store.consumerProducts.stream().filter(d -> d.get("ConsumerProductID").equals(request.get("ConsumerProductID")))
                        .flatMap(d -> store.consumers.stream().filter(c -> c.get("ConsumerID").equals(d.get("ConsumerID"))))
                        .forEach(c -> {
                            job.add("Name", c.get("Name"));
                            job.add("MobileNo", c.get("MobileNo"));
                        });
                if (test.test(job)) out.add(job);
            }
        }
        return out;
    }

    /** Waits for the app to start an activity, checks it is the expected one and starts it. */
    public static <T extends Activity> T next(Class<T> expected) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil("an activity to start", () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** From the app's start, signs in with the stand-in server's user and returns the Home screen. */
    public static HomeActivity loginToHome() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        EditText username = login.findViewById(R.id.etUsername);
        username.setText(USER);
        click(login.findViewById(R.id.btnSubmit));
        View passwordRow = login.findViewById(R.id.rl_password);
        waitUntil("the password step", () -> passwordRow.getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        click(login.findViewById(R.id.btnSubmit));
        return next(HomeActivity.class);
    }

    /** From the app's start, finds a job by its customer's mobile number and opens its detail. */
    public static com.alrelio.threesixty.viewrequest.ViewRequestActivity openJob(String mobileNo) {
        HomeActivity home = loginToHome();
        ((EditText) home.findViewById(R.id.et_quick_search)).setText(mobileNo);
        click(home.findViewById(R.id.img_btn_search));
        Activity results = next(com.alrelio.threesixty.filteredrequest.FilteredRequestResultActivity.class);
        ViewGroup list = results.findViewById(R.id.rv_filtered_results);
        waitUntil("the job in the results", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        return next(com.alrelio.threesixty.viewrequest.ViewRequestActivity.class);
    }

    /** Clicks a view as a tap would, past ButterKnife's debounce, and runs what it posts. */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** From Home, "create new": looks the mobile number up and returns the look-up screen. */
    public static Activity findCustomer(HomeActivity home, String mobileNo) {
        click(home.findViewById(R.id.rl_create_new));
        Activity find = next(com.alrelio.threesixty.createnewrequest.FindCustomerByMobileActivity.class);
        ((EditText) find.findViewById(R.id.et_mobile_number)).setText(mobileNo);
        click(find.findViewById(R.id.btn_next));
        return find;
    }

    /** From Home, "create new" with a known consumer's mobile number: their products screen, loaded. */
    public static com.alrelio.threesixty.user.userDevices.UserDevicesActivity openProducts(HomeActivity home, String mobileNo) {
        findCustomer(home, mobileNo);
        com.alrelio.threesixty.user.userDevices.UserDevicesActivity devices = next(com.alrelio.threesixty.user.userDevices.UserDevicesActivity.class);
        View list = devices.findViewById(R.id.llUserDevices);
        waitUntil("the consumer's products", () -> list.getVisibility() == View.VISIBLE);
        return devices;
    }

    /** Waits for a row showing the text under a view and taps it (its nearest clickable parent). */
    public static void clickText(View root, String text) {
        waitUntil("a row showing " + text, () -> withText(root, text) != null);
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** The text of the last toast shown, a plain one or one with the app's own view. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() != null ? String.join(" ", texts(toast.getView())) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** The first visible TextView under a view that shows the text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
