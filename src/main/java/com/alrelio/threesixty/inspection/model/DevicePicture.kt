/*
 * Carries one document record that Gson fills from JSON keys matching the field names, and lets it
 * travel between Android components as a Parcelable. writeToParcel writes the nine fields in
 * declaration order and the Parcel constructor reads them back in that same order, so the two
 * sequences must stay aligned whenever a field is added or moved.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DevicePicture(

        @SerializedName("UserDocumentID") val UserDocumentID: Int?,
        @SerializedName("DocumentID") val DocumentID: Int?,
        @SerializedName("Type") val Type: String?,
        @SerializedName("Tag") val Tag: String?,
        @SerializedName("FilePath") val FilePath: String?,
        @SerializedName("FileName") val FileName: String?,
        @SerializedName("UserReferenceID") private val UserReferenceID: Int?,
        @SerializedName("UserReferenceType") private val UserReferenceType: String?,
        @SerializedName("Active") private val Active: Int?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote. Int fields use readValue, so a null written
     * by writeValue comes back as null rather than 0.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as? Int,
            source.readValue(Int::class.java.classLoader) as? Int,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as? Int,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as? Int
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(UserDocumentID)
        writeValue(DocumentID)
        writeString(Type)
        writeString(Tag)
        writeString(FilePath)
        writeString(FileName)
        writeValue(UserReferenceID)
        writeString(UserReferenceType)
        writeValue(Active)
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding single DevicePicture
     * objects and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DevicePicture> {
        override fun createFromParcel(source: Parcel): DevicePicture = DevicePicture(source)
        override fun newArray(size: Int): Array<DevicePicture?> = arrayOfNulls(size)
    }
}
