package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The string that the QR code screen encodes. It travels to that screen as the "qrCode" extra.
 */
data class QRCode(
    @SerializedName("qrCode")
    var qrCode: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild QRCode objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QRCode> {
        override fun createFromParcel(parcel: Parcel): QRCode {
            return QRCode(parcel)
        }

        override fun newArray(size: Int): Array<QRCode?> {
            return arrayOfNulls(size)
        }
    }
}
