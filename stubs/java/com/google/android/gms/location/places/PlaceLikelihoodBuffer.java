/*
 * Stand-in for Google Play services on the device (play-services-places):
 * com.google.android.gms.location.places.PlaceLikelihoodBuffer, the answer of
 * PlaceDetectionApi.getCurrentPlace. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public final class PlaceLikelihoodBuffer extends AbstractDataBuffer<PlaceLikelihood> implements Result {

    private final Status status;

    PlaceLikelihoodBuffer(Status status, List<PlaceLikelihood> likelihoods) {
        super(likelihoods);
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
