/*
 * Stand-in for Google Play services on the device (play-services-base):
 * com.google.android.gms.common.api.Api, the token naming an API a GoogleApiClient is built with.
 * Only the members the app and the other stand-ins use.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
