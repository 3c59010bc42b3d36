/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.Places. It answers from the places of the stand-in's data
 * file (see PlacesData): suggestions whose name and address match the typed words, a place's own
 * position and address by its id, and as the current place the one nearest the stand-in device's
 * location. Like Play services it refuses calls on a client that is not connected, and answers
 * through PendingResult (callbacks on the main thread). Only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;

public final class Places {

    /** Status code of an answer that found nothing to give (CommonStatusCodes.ERROR). */
    private static final int ERROR = 13;

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");

    public static final Api PLACE_DETECTION_API = new Api("Places.PLACE_DETECTION_API");

    public static final GeoDataApi GeoDataApi = new GeoDataApi() {
        /**
         * The stand-in does not bias by bounds.
         */
        @Override
        public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                     LatLngBounds bounds, AutocompleteFilter filter) {
            checkConnected(client);
            return new PendingResult<>(() ->
                    new AutocompletePredictionBuffer(new Status(0), PlacesData.predictions(query, filter)));
        }

        @Override
        public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
            checkConnected(client);
            return new PendingResult<>(() -> {
                List<Place> places = PlacesData.byIds(placeIds);
                return new PlaceBuffer(new Status(places.isEmpty() ? ERROR : 0), places);
            });
        }
    };

    public static final PlaceDetectionApi PlaceDetectionApi = (client, filter) -> {
        checkConnected(client);
        return new PendingResult<>(() -> {
            Place nearest = PlacesData.nearestToDevice();
            // The stand-in is sure of the place it picks.
            List<PlaceLikelihood> likelihoods = nearest == null
                    ? Collections.emptyList() : Collections.singletonList(new PlaceLikelihood(nearest, 1f));
            return new PlaceLikelihoodBuffer(new Status(0), likelihoods);
        });
    };

    private Places() {
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
