/*
 * A device state from the server, an id and a name, that Gson reads under the capitalised keys and
 * that Android components can pass to each other as a Parcel.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceState(
    @SerializedName("DeviceStateID")
    var deviceStateID: Int?,
    @SerializedName("DeviceStateName")
    var deviceStateName: String?
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, and the safe cast keeps an id written as
     * null as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<DeviceState> {
        override fun createFromParcel(parcel: Parcel): DeviceState {
            return DeviceState(parcel)
        }

        override fun newArray(size: Int): Array<DeviceState?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(deviceStateID)
        parcel.writeString(deviceStateName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
