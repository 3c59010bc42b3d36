/*
 * Stand-in for Google Play services on the device (play-services-base): the result codes of the
 * availability check. Only the members the app calls.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    /**
     * The stand-in device never fails to connect, so there is no error to describe.
     */
    public String getErrorMessage() {
        return null;
    }
}
