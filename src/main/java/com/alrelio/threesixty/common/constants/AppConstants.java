/*
 * Shared constants: a list of package names, the camera and external-storage permissions, a phone
 * country code and two status strings.
 */
package com.alrelio.threesixty.common.constants;

import android.Manifest;

public interface AppConstants {

    String[] allowedPackages = {"alrelio.consumer.android", "oneplus.consumer.android",
            "tenor.consumer.android", "nuu.consumer.android"
            , "micromax.consumer.android", "xiaomi.consumer.android"
            , "godrej.consumer.android", "lenovo.consumer.android"};

    String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Declared as Object, so using these as a String needs a cast or toString().
     */
    Object countryCode = "+91";

    Object openStatus = "open";
    Object pendingStatus = "pending";
}
