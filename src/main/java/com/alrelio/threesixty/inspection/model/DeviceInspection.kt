/*
 * Gson-mapped holder pairing a list of checklist strings with a list of DevicePicture documents;
 * either list may be null.
 */
package com.alrelio.threesixty.inspection.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DeviceInspection(

        @SerializedName("checklist") val checklist: ArrayList<String>?,
        @SerializedName("documents") val documents: ArrayList<DevicePicture>?
)
