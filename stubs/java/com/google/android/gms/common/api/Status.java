/*
 * Stand-in for Google Play services on the device (play-services-base):
 * com.google.android.gms.common.api.Status, the outcome of a call. A status code of 0 or less is a
 * success. The stand-in never asks the user to resolve anything, so no status carries a resolution.
 * Only the members the app calls.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public final class Status implements Result {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    /**
     * Would start the resolution's intent; a stand-in status has none, so nothing starts.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null}";
    }
}
