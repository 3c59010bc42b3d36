/*
 * Describes one service type that Gson reads from capitalized JSON keys into camelCase properties,
 * all nullable.
 */
package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

data class Modes(
    @field:SerializedName("ServiceTypeID")
    val serviceTypeId: Int?,

    @field:SerializedName("Category")
    val category: String?,

    @field:SerializedName("Type")
    val type: String?,

    @field:SerializedName("Description")
    val description: String?,

    @field:SerializedName("ImageUrl")
    val imageUrl: String?,

    @field:SerializedName("BrandImageUrl")
    val brandImageUrl: String?
) {
    /**
     * Only the type is shown, or an empty string when it is null, so any view that displays items
     * through toString, such as an ArrayAdapter, shows the type text.
     */
    override fun toString(): String {
        return type ?: ""
    }
}
