/*
 * Stand-in for Google Play services on the device (play-services-location):
 * com.google.android.gms.location.LocationServices. On the stand-in device location is on, so
 * every location-settings check reports the settings satisfied (status code 0, SUCCESS).
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final SettingsApi SettingsApi = (client, request) ->
            new PendingResult<>(() -> new LocationSettingsResult(new Status(0)));

    private LocationServices() {
    }
}
