/*
 * Holds one consumer service request as parsed from JSON by Gson, and lets it pass between Android
 * components as a Parcelable. Gson fills the fields through the @SerializedName keys, and the
 * no-argument constructor supplies blank defaults. The Parcel constructor rebuilds an instance
 * from the bytes that writeToParcel produced. Those two methods share one fixed field order, so
 * adding, removing or reordering a field means changing both together, or every later field is
 * read from the wrong slot. Nested objects and lists are handled by their own Parcelable creators.
 */
package com.alrelio.threesixty.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.alrelio.threesixty.data.models.Consumer
import com.alrelio.threesixty.data.models.ConsumerProduct
import com.alrelio.threesixty.data.models.Issue

/**
 * Every field is nullable and mutable, so a missing JSON key leaves null rather than failing. The
 * consumer field has no annotation, so Gson matches it by its Kotlin name, consumer.
 */
data class ConsumerServiceRequest(
    @SerializedName("ConsumerServiceRequestID")
    var ConsumerServiceRequestID: Int?,

    @SerializedName("ConsumerID")
    var ConsumerID: Int?,

    @SerializedName("consumerProduct")
    var consumerProduct: ConsumerProduct?,

    @SerializedName("ConsumerProductID")
    var ConsumerProductID: Int?,

    @SerializedName("ProductID")
    var ProductID: Int?,

    @SerializedName("BrandID")
    var BrandID: Int?,

    @SerializedName("ProductSubCategoryID")
    var ProductSubCategoryID: Int?,

    @SerializedName("ServiceRequestType")
    var ServiceRequestType: String?,

    @SerializedName("noAddress")
    var noAddress: Boolean?,

    @SerializedName("walkin")
    var walkin: Boolean?,

    @SerializedName("IsWarrantyApplicable")
    var IsWarrantyApplicable: Boolean?,

    @SerializedName("ServiceTypeID")
    var ServiceTypeID: Int?,

    @SerializedName("PartnerServiceLocationID")
    var PartnerServiceLocationID: Int?,

    @SerializedName("Status")
    var Status: String?,

    @SerializedName("ScheduledDateTime")
    var ScheduledDateTime: String?,

    @SerializedName("ScheduledFromTime")
    var ScheduledFromTime: String?,

    @SerializedName("ScheduledToTime")
    var ScheduledToTime: String?,

    @SerializedName("UpdatedDate")
    var UpdatedDate: String?,

    @SerializedName("CreatedDate")
    var createdDate: String?,

    @SerializedName("servicelocation")
    var servicelocation: ServiceLocation?,

    @SerializedName("servicetype")
    var servicetype: ServiceType?,

    @SerializedName("ReferenceID")
    var referenceId: String?,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("ProductName")
    var productName: String?,

    @SerializedName("MobileNo")
    var mobileNo: String?,

    @SerializedName("ElsDocuments")
    var ElsDocuments: List<DevicePicture>?,

    @SerializedName("Documents")
    var Documents: List<DevicePicture>?,

    var consumer: Consumer?,

    @SerializedName("logs")
    var logs: List<Logs>?,

    @SerializedName("checklist")
    var checklist: List<String>?,

    @SerializedName("Issues")
    var issue: List<Issue>?,

    @SerializedName("ProductUniqueID")
    var productUniqueId: String?,

    @SerializedName("AlternateUniqueKey")
    var alternateUniqueKey: String?,

    @SerializedName("Token")
    var token: Int?

) : Parcelable {

    // Defaults for a request built in code: ConsumerID starts at -1 while the other ids start at
    // 0, strings are empty, flags are false and lists are empty. The nested consumerProduct,
    // servicelocation, servicetype and consumer objects stay null. The arguments are positional,
    // so their order must match the primary constructor.
    constructor() : this(0,-1,null,0,0,0,0,"",false,false,false,0,0,"","","","","","",null,null,"","","","",emptyList(),emptyList(),null,emptyList(),emptyList(),emptyList(),"","",0)

    // Reads fields in exactly the order writeToParcel writes them. Nullable numbers and flags come
    // back through readValue and a safe cast, so a null written as a boxed value returns as null
    // instead of 0 or false.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(ConsumerProduct::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ServiceLocation::class.java.classLoader),
        parcel.readParcelable(ServiceType::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(DevicePicture),
        parcel.createTypedArrayList(DevicePicture),
        parcel.readParcelable(Consumer::class.java.classLoader),
        parcel.createTypedArrayList(Logs),
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(Issue),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    // writeValue is used for the Int and Boolean fields because it records null, which writeInt
    // could not. Strings, nested parcelables and lists each use the matching write call that the
    // Parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeValue(ConsumerServiceRequestID)
        writeValue(ConsumerID)
        writeParcelable(consumerProduct, flags)
        writeValue(ConsumerProductID)
        writeValue(ProductID)
        writeValue(BrandID)
        writeValue(ProductSubCategoryID)
        writeString(ServiceRequestType)
        writeValue(noAddress)
        writeValue(walkin)
        writeValue(IsWarrantyApplicable)
        writeValue(ServiceTypeID)
        writeValue(PartnerServiceLocationID)
        writeString(Status)
        writeString(ScheduledDateTime)
        writeString(ScheduledFromTime)
        writeString(ScheduledToTime)
        writeString(UpdatedDate)
        writeString(createdDate)
        writeParcelable(servicelocation, flags)
        writeParcelable(servicetype, flags)
        writeString(referenceId)
        writeString(name)
        writeString(productName)
        writeString(mobileNo)
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists stay distinct.
        writeTypedList(ElsDocuments)
        writeTypedList(Documents)
        writeParcelable(consumer, flags)
        writeTypedList(logs)
        writeStringList(checklist)
        writeTypedList(issue)
        writeString(productUniqueId)
        writeString(alternateUniqueKey)
        writeValue(token)
    }

    // Returns 0 because none of the written fields carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the platform finds the static field it needs to rebuild instances. Each
    // createFromParcel call goes to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<ConsumerServiceRequest> {
        override fun createFromParcel(parcel: Parcel): ConsumerServiceRequest {
            return ConsumerServiceRequest(parcel)
        }

        override fun newArray(size: Int): Array<ConsumerServiceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
