package com.alrelio.threesixty.data.models

import com.google.gson.annotations.SerializedName

/**
 * One time slot of a ScheduleDate. Start and end times come as HH:mm:ss.
 */
data class TimeSlot(
    @SerializedName("StartTimeVal")
    var StartTimeVal: String?,

    @SerializedName("EndTimeVal")
    var EndTimeVal: String?,

    @SerializedName("IsActive")
    var IsActive: Boolean?
)
