package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One search filter, shown as a card and sent in qFilter. filterTag names the field and is matched
 * exactly (e.g. "Mode: ", "Start Date : "), value is the text shown, and span is the card's
 * measured width in grid columns. The value sent to the server falls back to value when none was
 * given, so only the mode filter needs its own (the service type id).
 */
class ExtraFilter(
    val filterTag: String?,
    val value: String?,
    private val serverValue: String?,
    var span: Int
) : Parcelable {

    val valueToBeSentToServer: String?
        get() = if (serverValue.isNullOrEmpty()) value else serverValue

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterTag)
        parcel.writeString(value)
        parcel.writeString(serverValue)
        parcel.writeInt(span)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The card text, e.g. "Mode: Walk-in"; the tags already end with their separator.
     */
    override fun toString(): String {
        return (filterTag ?: "") + (value ?: "")
    }

    companion object CREATOR : Parcelable.Creator<ExtraFilter> {
        override fun createFromParcel(parcel: Parcel): ExtraFilter {
            return ExtraFilter(parcel)
        }

        override fun newArray(size: Int): Array<ExtraFilter?> {
            return arrayOfNulls(size)
        }
    }
}
