package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

/**
 * One date offered by the slot check, with its time slots. IsActive keeps that name so that Java
 * sees getIsActive/setIsActive.
 */
data class ScheduleDate(
    @SerializedName("date")
    var date: String?,

    @SerializedName("slots")
    var slots: List<TimeSlot>?,

    @SerializedName("IsActive")
    var IsActive: Boolean?
)
