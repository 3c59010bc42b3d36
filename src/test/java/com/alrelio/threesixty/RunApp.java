package com.alrelio.threesixty;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The README's start command: starts the stand-in server and the app's launcher activity under
 * Robolectric (the host), and prints which screen shows.
 */
public final class RunApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
