/*
 * Holds one finished-good mapping that Gson fills from the JSON keys ProductFinishedGoodMappingID
 * and PartID, plus a nested PartGood, and lets Android pass it between components through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductFinishedGoodMaping(
    @SerializedName("ProductFinishedGoodMappingID") val productFinishedGoodMappingID: Int?,
    @SerializedName("PartID") val partID: Int?,
    val part: PartGood?
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. A null written by writeValue
     * comes back as null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(PartGood::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(productFinishedGoodMappingID)
        parcel.writeValue(partID)
        parcel.writeParcelable(part, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFinishedGoodMaping> {
        override fun createFromParcel(parcel: Parcel): ProductFinishedGoodMaping {
            return ProductFinishedGoodMaping(parcel)
        }

        override fun newArray(size: Int): Array<ProductFinishedGoodMaping?> {
            return arrayOfNulls(size)
        }
    }

}
