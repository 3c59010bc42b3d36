/*
 * Holds one consumer-owned device as Gson reads it from JSON and lets it travel between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must handle every field in
 * the same order and with the same read/write pair, because a Parcel stores values by position,
 * not by name. The derived properties and IMEI checks combine this product's own productConfig
 * with the nested product's productConfig, so the result depends on which of the two is set. The
 * image URL also reads the stored "appConfig" entry through Hawk.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.orhanobut.hawk.Hawk
import com.google.gson.annotations.SerializedName
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest

data class ConsumerProduct(
    @SerializedName("ConsumerProductID") var consumerProductID: Int? = 0,
    @SerializedName("ConsumerID") var consumerID: Int? = 0,
    @SerializedName("BrandID") var brandID: Int? = 0,
    @SerializedName("ProductID") var productID: Int? = 0,
    @SerializedName("ProductSubCategoryID") var productSubCategoryID: Int? = 0,
    @SerializedName("TagName") var tagName: String? = "",
    @SerializedName("ProductName") var productName: String? = "",
    @SerializedName("ModelNo") var modelNo: String? = "",
    @SerializedName("ProductUniqueID") var productUniqueID: String? = "",
    @SerializedName("DownloadedDeviceUniqueKey") var downloadedDeviceUniqueKey: String? = "",
    @SerializedName("AlternateUniqueKey") var alternateUniqueKey: String? = "",
    @SerializedName("StorageCapacity") var storageCapacity: String? = "",
    @SerializedName("YearOfPurchase") var yearOfPurchase: String? = "",
    @SerializedName("WarrantyTill") var warrantyTill: String? = "",
    @SerializedName("DateOfPurchase") private var dateOfPurchase: String? = "",
    @SerializedName("IsUnderWarranty") var isUnderWarranty: Boolean? = false,
    @SerializedName("IsVerified") var isVerified: Boolean? = false,
    @SerializedName("VerifiedByEngineer") var verifiedByEngineer: Int? = 0,
    @SerializedName("ConsumerServiceRequestID") var consumerServiceRequestID: Int? = 0,
    @SerializedName("DeviceStateID") var deviceStateID: Int? = 1,
    @SerializedName("ServiceLocationAppointmentID") private var serviceLocationAppointmentID: Int? = 0,
    @SerializedName("RepairCount") private var repairCount: Int? = 0,
    @SerializedName("IsActive") var isActive: Boolean? = false,
    @SerializedName("IsAppDownlodedDevice") var isAppDownlodedDevice: Boolean? = false,
    @SerializedName("IsEnterprise") private var isEnterprise: Boolean? = false,
    @SerializedName("CreatedDate") private var createdDate: String? = "",
    @SerializedName("UpdatedDate") private var updatedDate: String? = "",
    var brand: Brand? = null,
    var product: Product? = null,
    var ProductSubcategory: ProductSubCategory? = null,
    private var deviceState: DeviceState? = null,
    private var productConfig: ProductConfig? = null,
    @SerializedName("ConsumerServiceRequest") var consumerServiceRequest: ConsumerServiceRequest? = null,
    @SerializedName("ProductDetails") var productDetails: List<ProductDetail>? = emptyList()
) :Parcelable{
    // Reads the fields back in exactly the order writeToParcel writes them; adding, removing or
    // reordering a field on one side without the other shifts every later value and breaks or
    // silently corrupts unparcelling.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Brand::class.java.classLoader),
        parcel.readParcelable(Product::class.java.classLoader),
        parcel.readParcelable(ProductSubCategory::class.java.classLoader),
        parcel.readParcelable(DeviceState::class.java.classLoader),
        parcel.readParcelable(ProductConfig::class.java.classLoader),
        parcel.readParcelable(ConsumerServiceRequest::class.java.classLoader),
        parcel.createTypedArrayList(ProductDetail))

    // Boxed Int and Boolean fields use writeValue so a null survives the round trip, which a
    // primitive writeInt or writeByte could not represent.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(consumerProductID)
        parcel.writeValue(consumerID)
        parcel.writeValue(brandID)
        parcel.writeValue(productID)
        parcel.writeValue(productSubCategoryID)
        parcel.writeString(tagName)
        parcel.writeString(productName)
        parcel.writeString(modelNo)
        parcel.writeString(productUniqueID)
        parcel.writeString(downloadedDeviceUniqueKey)
        parcel.writeString(alternateUniqueKey)
        parcel.writeString(storageCapacity)
        parcel.writeString(yearOfPurchase)
        parcel.writeString(warrantyTill)
        parcel.writeString(dateOfPurchase)
        parcel.writeValue(isUnderWarranty)
        parcel.writeValue(isVerified)
        parcel.writeValue(verifiedByEngineer)
        parcel.writeValue(consumerServiceRequestID)
        parcel.writeValue(deviceStateID)
        parcel.writeValue(serviceLocationAppointmentID)
        parcel.writeValue(repairCount)
        parcel.writeValue(isActive)
        parcel.writeValue(isAppDownlodedDevice)
        parcel.writeValue(isEnterprise)
        parcel.writeString(createdDate)
        parcel.writeString(updatedDate)
        // Each nested object is written with its own Parcelable implementation, and a null
        // reference reads back as null.
        parcel.writeParcelable(brand, flags)
        parcel.writeParcelable(product, flags)
        parcel.writeParcelable(ProductSubcategory, flags)
        parcel.writeParcelable(deviceState, flags)
        parcel.writeParcelable(productConfig, flags)
        parcel.writeParcelable(consumerServiceRequest, flags)
        // The list is read back with createTypedArrayList, so after a round trip productDetails is
        // an ArrayList rather than the original list instance.
        parcel.writeTypedList(productDetails)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The Android framework finds this creator through the static field named CREATOR, so the
    // companion object must keep that name.
    companion object CREATOR : Parcelable.Creator<ConsumerProduct> {
        override fun createFromParcel(parcel: Parcel): ConsumerProduct {
            return ConsumerProduct(parcel)
        }

        /**
         * Only allocates an empty array of the given size; the framework fills it.
         */
        override fun newArray(size: Int): Array<ConsumerProduct?> {
            return arrayOfNulls(size)
        }
    }

    // Shows the model number only when neither config hides it: a hide flag of true in the
    // product's config gives false without checking the own config, and a missing config or flag
    // counts as not hidden.
    val isShowModelNumber: Boolean
        get() {
            var showModelNumber = !(product?.productConfig?.hideModelNumber ?: false)
            if (showModelNumber) {
                showModelNumber = !(productConfig?.hideModelNumber ?: false)
            }
            return showModelNumber
        }

    // Unlike the IMEI rules, the two configs are OR-ed here, so an invoice is required if either
    // config asks for one.
    val isInvoiceRequired: Boolean
        get() = (product?.productConfig?.isInvoiceRequired ?: false) || (productConfig?.isInvoiceRequired ?: false)

    // Returns false for a null IMEI and canAllowEmpty for an empty one; otherwise the IMEI must
    // start with the configured prefix and also pass the length check.
    fun isValidIMEI(imei: String?, canAllowEmpty: Boolean): Boolean {
        if (imei == null) return false
        if (imei.isEmpty()) return canAllowEmpty
        // Own config first, then the product's config
        val startWith = productConfig?.IMEIShouldStartWith ?: product?.productConfig?.IMEIShouldStartWith?: ""
        return imei.startsWith(startWith) && isValidIMEILength(imei, canAllowEmpty)
    }

    // Accepts the IMEI only if its exact length appears in the allowed list, which defaults to 15
    // or 16, so for example a 14-character IMEI fails unless a config lists 14.
    private fun isValidIMEILength(imei: String?, canAllowEmpty: Boolean): Boolean {
        if (imei == null) return false
        if (imei.isEmpty()) return canAllowEmpty
        val validIMEILengths =
                (productConfig?.validIMEILength ?: product?.productConfig?.validIMEILength?: intArrayOf(15, 16)).toList()
        return validIMEILengths.contains(imei.length)
    }

    // Returns the last entry of the same list the length check uses, so it is the maximum only
    // when the configured lengths are in ascending order; with the default [15, 16] it returns 16,
    // and an empty configured list also gives 16.
    fun getMaxValidIMEILength(): Int {
        val validIMEILengths =
                (productConfig?.validIMEILength ?: product?.productConfig?.validIMEILength ?: intArrayOf(15, 16)).toList()
        return if (validIMEILengths.isEmpty()) 16 else validIMEILengths.last()
    }

    // Each step falls back only on null, so an empty product name stops the chain and returns ""
    // instead of trying the subcategory name or the model number.
    val consumerProductName: String
        get() {
            return product?.productName
                    ?: productName ?: ProductSubcategory?.productSubCategory ?: modelNo ?: ""
        }

    // The URL joins the configured base URL, the subcategory bucket and
    // "/subcategory/<productSubCategoryID>.png"; if no Config is stored under "appConfig", the
    // string template inserts the text "null" for the missing parts.
    val consumerProductImageUrl: String
        get() {
            val appConfig = Hawk.get<Any>("appConfig") as? Config
            return "${appConfig?.s3baseUrl}${appConfig?.productSubCategorybucket}/subcategory/$productSubCategoryID.png"
        }

}
