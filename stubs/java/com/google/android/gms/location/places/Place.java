/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.Place, one place of the stand-in's data file. Only the
 * members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    final String id;
    final String name;
    final String address;
    final String country;
    private final LatLng latLng;

    Place(String id, String name, String address, String country, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.country = country;
        this.latLng = latLng;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
