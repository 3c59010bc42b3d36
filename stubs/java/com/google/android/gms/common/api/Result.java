/*
 * Stand-in for Google Play services on the device (play-services-base):
 * com.google.android.gms.common.api.Result, what a PendingResult delivers. Only the members the
 * app calls.
 */
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
