/*
 * Wraps a list of ProductFinishedGoodMaping so the whole list can be parcelled. Each element is
 * written and rebuilt through that class's own writeToParcel and CREATOR.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable

data class ProductFinishedGoodMapingResponse(
    val productFinishedGoodMappings: MutableList<ProductFinishedGoodMaping>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ProductFinishedGoodMaping)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        parcel.writeTypedList(productFinishedGoodMappings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFinishedGoodMapingResponse> {
        override fun createFromParcel(parcel: Parcel): ProductFinishedGoodMapingResponse {
            return ProductFinishedGoodMapingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProductFinishedGoodMapingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
