/*
 * A product from the server with its id, name and nested ProductConfig. Gson reads it, and it
 * travels as a Parcel that writes the config as its own Parcelable inside this one. As a Visitable
 * it returns the int that a TypeFactory gives for it.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alrelio.threesixty.addDevice.adapter.TypeFactory
import com.alrelio.threesixty.addDevice.adapter.Visitable

data class Product(
    @SerializedName("ProductID")
    var productID: Int?,
    @SerializedName("ProductName")
    var productName: String?,
    @SerializedName("ProductConfig")
    var productConfig: ProductConfig?
): Parcelable, Visitable {
    /**
     * Fields are read in writeToParcel's order. The config needs its class loader to be rebuilt,
     * and it comes back null if null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readParcelable(ProductConfig::class.java.classLoader)
    )

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun type(typeFactory: TypeFactory): Int = typeFactory.layoutFor(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(productID)
        parcel.writeString(productName)
        parcel.writeParcelable(productConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
