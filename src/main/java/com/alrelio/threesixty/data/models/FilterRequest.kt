/*
 * Gson-mapped filter payload that pairs a Pagination block with a string-keyed qFilter map of
 * arbitrary values.
 */
package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

data class FilterRequest(
    @field:SerializedName("pagination")
    var pagination:Pagination,
    @field:SerializedName("qFilter")
    var qFilter:HashMap<String,Any>
)
