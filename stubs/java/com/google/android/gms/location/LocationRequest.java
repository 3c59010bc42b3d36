/*
 * Stand-in for Google Play services on the device (play-services-location):
 * com.google.android.gms.location.LocationRequest, the quality of location updates an app asks
 * for. Only the members the app calls.
 */
package com.google.android.gms.location;

public final class LocationRequest {

    private int priority;
    private long interval;
    private long fastestInterval;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }
}
