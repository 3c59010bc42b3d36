/*
 * Stand-in for Fabric, the host of Crashlytics (not served by any registry reachable here): a
 * plain stand-in that starts nothing. Only the members the app calls.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
