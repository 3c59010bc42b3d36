/*
 * The input rules for one product: whether to hide the model number, whether an invoice is needed,
 * the prefix an IMEI should start with and the IMEI lengths allowed. All are nullable and are
 * parcelled in a fixed field order.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable

data class ProductConfig(
    var hideModelNumber: Boolean?,
    var isInvoiceRequired: Boolean?,
    var IMEIShouldStartWith: String?,
    var validIMEILength: IntArray?
): Parcelable {
    /**
     * writeValue keeps a null Boolean null, and createIntArray returns null when a null array was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.createIntArray()
    )

    companion object CREATOR : Parcelable.Creator<ProductConfig> {
        override fun createFromParcel(parcel: Parcel): ProductConfig {
            return ProductConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProductConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(hideModelNumber)
        parcel.writeValue(isInvoiceRequired)
        parcel.writeString(IMEIShouldStartWith)
        parcel.writeIntArray(validIMEILength)
    }

    override fun describeContents(): Int {
        return 0
    }
}
