/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.PlaceFilter. The app only passes null for it (any kind of
 * place), so the stand-in has no members.
 */
package com.google.android.gms.location.places;

public final class PlaceFilter {

    private PlaceFilter() {
    }
}
