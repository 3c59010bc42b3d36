/*
 * Stand-in for Crashlytics crash reporting (not served by any registry reachable here): a plain
 * stand-in that records nothing. Only the members the app calls.
 */
package com.crashlytics.android;

public class Crashlytics {

    public static void setUserIdentifier(String identifier) {
    }

    public static void logException(Throwable throwable) {
    }
}
