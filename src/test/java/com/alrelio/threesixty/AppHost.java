/*
 * Launches the app's first activity under Robolectric and prints its class name and texts. It then
 * waits until that screen starts another activity, brings that one up through AppDriver.next and
 * prints it too. RunApp runs this test through JUnitCore.
 */
package com.alrelio.threesixty;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Hosts the app for {@link RunApp}: launches it and prints the screens it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() {
        System.out.println("Stand-in server: " + AppDriver.server().baseUrl());
        Activity screen = AppDriver.launch();
        print(screen);
        // The routing happens asynchronously, so the started intent is only peeked once waitUntil
        // sees one; peeking, unlike getNextStartedActivity, leaves it queued.
        AppDriver.waitUntil("the splash to route",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName();
        try {
            // The unchecked cast holds because the name comes from a started activity's component;
            // a class that cannot be loaded fails the run as an AssertionError.
            print(AppDriver.next((Class<? extends Activity>) Class.forName(next)));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " " + AppDriver.texts(activity));
    }
}
