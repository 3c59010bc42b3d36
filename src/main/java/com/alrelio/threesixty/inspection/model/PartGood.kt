/*
 * Describes a part or good by ID, name, code and description, mapped from JSON by Gson and
 * parcelable for passing between Android components.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PartGood(

        @SerializedName("PartID") val partID: Int?,
        @SerializedName("Name") val name: String?,
        @SerializedName("PartCode") val partCode: String?,
        @SerializedName("Description") val description: String?
): Parcelable {
    /**
     * Reads partID with readValue so a null ID survives the round trip, then reads the three
     * strings in the order writeToParcel wrote them.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(partID)
        writeString(name)
        writeString(partCode)
        writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PartGood> {
        override fun createFromParcel(source: Parcel): PartGood = PartGood(source)
        override fun newArray(size: Int): Array<PartGood?> = arrayOfNulls(size)
    }
}
