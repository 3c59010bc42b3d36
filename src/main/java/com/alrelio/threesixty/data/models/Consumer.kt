/*
 * Carries a consumer's profile, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the ten fields in the same
 * order with matching read and write calls, because a Parcel stores no field names. CREATOR is
 * what Android uses to rebuild instances.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Consumer(
        @SerializedName("ConsumerID") var consumerID: Int?,
        @SerializedName("Name") var name: String?,
        @SerializedName("MobileNo") var mobileNo: String?,
        @SerializedName("AlternateMobileNo") var altMobileNo: String?,
        @SerializedName("BirthDate") var birthDate: String?,
        @SerializedName("EmailID") var emailId: String?,
        @SerializedName("ProfileImage") var profileImg: String?,
        @SerializedName("IsActive") var isActive: Boolean?,
        @SerializedName("Address") var address: String?,
        @SerializedName("Landmark") var landmark: String?
) : Parcelable {
    /**
     * consumerID and isActive are read with readValue to match writeValue, so a null survives the
     * round trip. The as? cast yields null if the stored type differs.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue, unlike writeInt, records the value's type and can also encode null.
        parcel.writeValue(consumerID)
        parcel.writeString(name)
        parcel.writeString(mobileNo)
        parcel.writeString(altMobileNo)
        parcel.writeString(birthDate)
        parcel.writeString(emailId)
        parcel.writeString(profileImg)
        parcel.writeValue(isActive)
        parcel.writeString(address)
        parcel.writeString(landmark)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Consumer> {
        override fun createFromParcel(parcel: Parcel): Consumer {
            return Consumer(parcel)
        }

        override fun newArray(size: Int): Array<Consumer?> {
            return arrayOfNulls(size)
        }
    }
}
