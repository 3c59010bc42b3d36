/*
 * Describes a service type by ID, category and type text, which Gson reads from JSON. It is passed
 * through a Parcel as three strings.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceType(
    @SerializedName("ServiceTypeID")
    private val ServiceTypeID: String?,
    @SerializedName("Category")
    private val Category: String?,
    @SerializedName("Type")
    val Type: String?
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them: ID, category, type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ServiceTypeID)
        parcel.writeString(Category)
        parcel.writeString(Type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceType> {
        override fun createFromParcel(parcel: Parcel): ServiceType {
            return ServiceType(parcel)
        }

        override fun newArray(size: Int): Array<ServiceType?> {
            return arrayOfNulls(size)
        }
    }

}
