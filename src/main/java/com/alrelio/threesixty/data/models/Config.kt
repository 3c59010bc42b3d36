/*
 * Holds app-wide configuration that Gson builds from JSON. Capitalized server keys map onto
 * camel-case properties, alongside lists of about-us items, diagnosis group names and serial/IMEI
 * help entries.
 */
package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName
import com.alrelio.threesixty.addDevice.gsx.models.SerialImeiHelpContent

/**
 * androidVersion and androidMinVersion have no SerializedName, so Gson matches them by their exact
 * property names. Every property is nullable because Gson leaves absent keys null.
 */
data class Config(
        @SerializedName("S3baseUrl") var s3baseUrl: String?,
        @SerializedName("ProductSubCategorybucket") var productSubCategorybucket: String?,
        @SerializedName("BrandBucket") var brandBucket: String?,
        @SerializedName("BrandIconExt") var brandIconExt: String?,
        var androidVersion: Int?,
        var androidMinVersion: Int?,
        @SerializedName("AboutAlrelio") var aboutAlrelio: String?,
        @SerializedName("Terms") var terms: String?,
        @SerializedName("CallCenterNumber") var callCenterNumber: Long?,
        @SerializedName("SupportEmail") var supportEmail: String?,
        @SerializedName("Info") var info: ArrayList<AboutUsInfoItem>?,
        @SerializedName("DiagnosisGroup") var diagnosisGroup: ArrayList<String>?,
        @SerializedName("SerialImeiHelpContent") var serialImeiHelpContent: ArrayList<SerialImeiHelpContent>?,
        @SerializedName("Privacy") var privacy: String?
)
