/*
 * Holds a brand that Gson fills from the keys BrandID, BrandName, ImageUrl and Email. It is
 * Parcelable so it can be passed between Android components, and as a Visitable it asks a
 * TypeFactory which list layout to use.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alrelio.threesixty.addDevice.adapter.TypeFactory
import com.alrelio.threesixty.addDevice.adapter.Visitable

data class Brand(
    @SerializedName("BrandID")
    var brandID: Int?,
    @SerializedName("BrandName")
    var brandName: String?,
    @SerializedName("ImageUrl")
    private var imageUrl: String?,
    @SerializedName("Email")
    var email: List<String>?
): Parcelable, Visitable {
    /**
     * The field order must match writeToParcel, and the id goes through readValue so a null
     * BrandID stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    companion object CREATOR : Parcelable.Creator<Brand> {
        const val Type = 1

        override fun createFromParcel(parcel: Parcel): Brand {
            return Brand(parcel)
        }

        override fun newArray(size: Int): Array<Brand?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Passes itself to the factory so that layoutFor can pick the layout for a Brand.
     */
    override fun type(typeFactory: TypeFactory): Int = typeFactory.layoutFor(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(brandID)
        parcel.writeString(brandName)
        parcel.writeString(imageUrl)
        parcel.writeStringList(email)
    }

    override fun describeContents(): Int {
        return 0
    }
}
