/*
 * Holds one help entry that Gson fills from the JSON keys Description, Image and ShowFullSize, and
 * lets Android pass it between components through a Parcel.
 */
package com.alrelio.threesixty.addDevice.gsx.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Content(

    @SerializedName("Description") val description : String?,
    @SerializedName("Image") val image : String?,
    @SerializedName("ShowFullSize") private var showFullSize : Boolean?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and readValue keeps a null
     * ShowFullSize null instead of turning it into false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeValue(showFullSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
