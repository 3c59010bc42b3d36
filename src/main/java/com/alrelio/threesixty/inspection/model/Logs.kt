/*
 * Models one status log entry of a consumer service request, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Only Status is public and the other eight fields are
 * private. Parcel writing and reading follow the same nine-field order, so any change to one must
 * be made in the other.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Logs(

        @SerializedName("ConsumerServiceRequestID") private val ConsumerServiceRequestID: Int?,
        @SerializedName("ConsumerServiceRequestLogID") private val ConsumerServiceRequestLogID: Int?,
        @SerializedName("Status") val Status: String?,
        @SerializedName("Remarks") private val Remarks: String?,
        @SerializedName("Reason") private val Reason: String?,
        @SerializedName("StatusDate") private val StatusDate: String?,
        @SerializedName("ServiceLocationEngineerID") private val ServiceLocationEngineerID: Int?,
        @SerializedName("UpdatedDate") private val UpdatedDate: String?,
        @SerializedName("CreatedDate") private val CreatedDate:String?
):Parcelable {
    /**
     * Must mirror writeToParcel's order: two Ints, four Strings, one Int, then two Strings. A
     * mismatch shifts every later field.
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
        source.readString()
    )

    /**
     * Nullable Ints go through writeValue, which also records null, and Strings go through
     * writeString, which also accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(ConsumerServiceRequestID)
        writeValue(ConsumerServiceRequestLogID)
        writeString(Status)
        writeString(Remarks)
        writeString(Reason)
        writeString(StatusDate)
        writeValue(ServiceLocationEngineerID)
        writeString(UpdatedDate)
        writeString(CreatedDate)

    }

    override fun describeContents() = 0
    /**
     * CREATOR is the name Android looks up to rebuild Logs from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Logs> {
        override fun createFromParcel(source: Parcel): Logs = Logs(source)
        override fun newArray(size: Int): Array<Logs?> = arrayOfNulls(size)
    }
}
