/*
 * Gson-mapped result that holds a count and the list of ConsumerServiceRequest objects read from
 * the consumerServiceRequests key.
 */
package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName
import com.alrelio.threesixty.inspection.model.ConsumerServiceRequest

data class FilteredCSRResponse(
    @field:SerializedName("count")
    val count:Int,
    @field:SerializedName("consumerServiceRequests")
    val consumerServiceRequests:List<ConsumerServiceRequest>
)
