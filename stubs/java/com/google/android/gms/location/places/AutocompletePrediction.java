/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.AutocompletePrediction, one suggestion for a typed query.
 * Its full text is the place's name and address. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    /**
     * The stand-in does not mark the matched words, so matchStyle is not applied.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }

    public String getPlaceId() {
        return placeId;
    }
}
