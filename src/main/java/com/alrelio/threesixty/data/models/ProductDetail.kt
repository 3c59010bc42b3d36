/*
 * One name and value pair of product details from the server, under the Gson keys FieldName and
 * FieldValue, parcelled as two strings.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetail(
    @SerializedName("FieldName")
    var fieldName: String?,
    @SerializedName("FieldValue")
    var fieldValue: String?
): Parcelable {
    /**
     * Reads fieldName and then fieldValue, the order in which writeToParcel writes them; reversing
     * one side without the other swaps the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fieldName)
        parcel.writeString(fieldValue)
    }

    override fun describeContents(): Int {
        return 0
    }
}
