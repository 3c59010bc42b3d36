/*
 * Stand-in for Google Play services on the device (play-services-location):
 * com.google.android.gms.location.SettingsApi, which checks the device's location settings.
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
}
