package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

/**
 * The "userDetails" entry of users/validateUser; its userId is sent back with the password.
 */
data class UserDetails(
        @field:SerializedName("userId")
        val userId: Long
)
