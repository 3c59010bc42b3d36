/*
 * Gson-mapped paging settings: page number, range and items per page, all mutable non-null Ints.
 */
package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

data class Pagination(
    @field:SerializedName("pageNo")
    var pageNo:Int,
    @field:SerializedName("range")
    var range:Int,
    @field:SerializedName("itemsPerPage")
    var itemsPerPage:Int
)
