/*
 * A product subcategory from the server, an id and a name, that also builds the address of its
 * picture from the app config stored in Hawk. Only the id and the name go into the Parcel.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.orhanobut.hawk.Hawk

data class ProductSubCategory(
    @SerializedName("ProductSubCategoryID")
    var productSubCategoryID: Int?,
    @SerializedName("ProductSubCategory")
    var productSubCategory: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<ProductSubCategory> {
        override fun createFromParcel(parcel: Parcel): ProductSubCategory {
            return ProductSubCategory(parcel)
        }

        override fun newArray(size: Int): Array<ProductSubCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Built on each read from the Config under the Hawk key appConfig, so a change to the config
     * shows at once. For id 7 the result is the base URL, then the bucket, then
     * /subcategory/7.png.
     */
    val subCategoryImageUrl: String
        get() {
            val appConfig = Hawk.get<Any>("appConfig") as? Config
            return "${appConfig?.s3baseUrl}${appConfig?.productSubCategorybucket}/subcategory/$productSubCategoryID.png"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(productSubCategoryID)
        parcel.writeString(productSubCategory)
    }

    override fun describeContents(): Int {
        return 0
    }
}
