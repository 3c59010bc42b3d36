/*
 * Gson-mapped checklist entry where the JSON key checklistName fills checklist and checklistValue
 * fills checklist_value.
 */
package com.alrelio.threesixty.inspection.model

import com.google.gson.annotations.SerializedName

data class InspectionCheckList(

        @SerializedName("checklistName") val checklist: String?,
        @SerializedName("checklistValue") val checklist_value: Boolean?
        )
