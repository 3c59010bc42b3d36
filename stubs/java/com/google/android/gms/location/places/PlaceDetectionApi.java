/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.PlaceDetectionApi, the place the device is at.
 * Only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface PlaceDetectionApi {

    PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient client, PlaceFilter filter);
}
