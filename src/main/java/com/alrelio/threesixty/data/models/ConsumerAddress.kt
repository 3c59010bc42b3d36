/*
 * Gson maps the JSON keys onto the properties, and Parcelable is written out by hand. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both. @JvmOverloads gives Java a constructor for each leading run
 * of arguments, which is how ConsumerAddress("New") leaves the rest null.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A consumer's saved address (Consumer/getUserLocationsForProduct), and the body of
 * Consumer/addLocation and Consumer/updateLocation. ConsumerAddress("New") is the list's
 * "add an address" row: a type with no address text.
 */
data class ConsumerAddress @JvmOverloads constructor(
        @SerializedName("AddressType") var addressType: String? = null,
        @SerializedName("ConsumerFavouriteLocationID") var consumerFavouriteLocationID: Int? = null,
        @SerializedName("ConsumerID") var consumerID: Int? = null,
        @SerializedName("Address") var address: String? = null,
        @SerializedName("Landmark") var landmark: String? = null,
        @SerializedName("Zipcode") var zipcode: Int? = null,
        @SerializedName("Lat") var lat: String? = null,
        @SerializedName("Lng") var lng: String? = null
) : Parcelable {

    /**
     * readValue with "as? Int" returns null when null was written, since writeValue records null
     * for the nullable Ints.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString())

    /**
     * Ints go through writeValue so that null survives. writeString also carries null for the
     * String fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressType)
        parcel.writeValue(consumerFavouriteLocationID)
        parcel.writeValue(consumerID)
        parcel.writeString(address)
        parcel.writeString(landmark)
        parcel.writeValue(zipcode)
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    /**
     * Zero, because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<ConsumerAddress> {
        override fun createFromParcel(parcel: Parcel): ConsumerAddress {
            return ConsumerAddress(parcel)
        }

        /**
         * Elements stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<ConsumerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
