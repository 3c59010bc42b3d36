/*
 * Carries a named service location with latitude, longitude and partner location ID, filled by
 * Gson from the matching JSON keys and passed through a Parcel. Every field is var and nullable,
 * so callers may change them after creation.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceLocation(
    @SerializedName("ServiceLocationName")
    var serviceLocationName: String?,
    @SerializedName("Lat")
    var Lat: Double?,
    @SerializedName("Lng")
    var Lng: Double?,
    @SerializedName("PartnerServiceLocationID")
    var PartnerServiceLocationID: Int?
) : Parcelable {
    /**
     * The no-argument form gives an empty name and zeros instead of nulls: Lat 0.0, Lng 0.0,
     * PartnerServiceLocationID 0.
     */
    constructor() : this("", 0.0, 0.0, 0)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceLocationName)
        // writeValue tags each value with its type, so a null coordinate reads back as null rather
        // than 0.0.
        parcel.writeValue(Lat)
        parcel.writeValue(Lng)
        parcel.writeValue(PartnerServiceLocationID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceLocation> {
        override fun createFromParcel(parcel: Parcel): ServiceLocation {
            return ServiceLocation(parcel)
        }

        override fun newArray(size: Int): Array<ServiceLocation?> {
            return arrayOfNulls(size)
        }
    }

}
