/*
 * Gson model that ties lists of Content help entries to the product and subcategory ids they apply
 * to.
 */
package com.alrelio.threesixty.addDevice.gsx.models

import com.google.gson.annotations.SerializedName

data class SerialImeiHelpContent(
    @SerializedName("ProductSubcategoryIDs") val productSubcategoryIDs : List<Int>?,
    @SerializedName("Content") val content : List<Content>?,
    @SerializedName("ProductIDs") var productIDs : List<Int>?
)
