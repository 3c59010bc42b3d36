/*
 * Gson-mapped login result with an id, ttl, created and userId. All four are nullable, and only
 * userId can be reassigned.
 */
package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("ttl")
        val ttl: Long?,

        @field:SerializedName("created")
        val created: String?,

        @field:SerializedName("userId")
        var userId: Long?
)
