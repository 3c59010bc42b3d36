/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.PlaceLikelihood, a place the device may be at, with how
 * likely that is. Only the members the app calls.
 */
package com.google.android.gms.location.places;

public final class PlaceLikelihood {

    private final Place place;
    private final float likelihood;

    PlaceLikelihood(Place place, float likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public Place getPlace() {
        return place;
    }

    public float getLikelihood() {
        return likelihood;
    }
}
