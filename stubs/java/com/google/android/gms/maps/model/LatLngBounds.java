/*
 * Stand-in for Google Play services on the device (play-services-maps):
 * com.google.android.gms.maps.model.LatLngBounds. The app only passes null for it (no bias for
 * autocomplete), so the stand-in has no members.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    private LatLngBounds() {
    }
}
