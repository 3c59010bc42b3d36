package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

/**
 * The data of Consumer/getConsumerProductsByBrand: the consumer's products that can take a new
 * request, and those already under service. A missing key leaves its list null.
 */
data class UserDevicesResponse(
    @field:SerializedName("servicibleConsumerProducts")
    val servicibleConsumerProducts: List<ConsumerProduct>?,
    @field:SerializedName("inRepairConsumerProducts")
    val inRepairConsumerProducts: List<ConsumerProduct>?
)
