/*
 * Holds one issue entry that Gson fills from JSON keys matching its property names, and that
 * Android can pass between components as a Parcelable. The secondary constructor and writeToParcel
 * must handle the eight fields in the same order and with matching types, or every later field is
 * read from the wrong position. CREATOR rebuilds instances through that constructor.
 */
package com.alrelio.threesixty.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Issue (
    @SerializedName("ProductSubCategoryIssueID")
    var ProductSubCategoryIssueID:Int?,
    @SerializedName("Issue")
    var Issue:String?,
    @SerializedName("IssueText")
    var IssueText:String?,
    @SerializedName("IssueLevel")
    var IssueLevel:Int?,
    @SerializedName("Category")
    var Category:String?,
    @SerializedName("FrequentIssue")
    var FrequentIssue:Int?,
    @SerializedName("isSelected")
    var isSelected:Boolean = false,
    @SerializedName("span")
    var span: Int?
):Parcelable{
    /**
     * Reads fields in the order writeToParcel writes them. readValue gives null for a null Int, so
     * the as? casts keep those nullable Ints null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ProductSubCategoryIssueID)
        parcel.writeString(Issue)
        parcel.writeString(IssueText)
        parcel.writeValue(IssueLevel)
        parcel.writeString(Category)
        parcel.writeValue(FrequentIssue)
        // The Boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any nonzero byte as true.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeValue(span)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Issue> {
        override fun createFromParcel(parcel: Parcel): Issue {
            return Issue(parcel)
        }

        override fun newArray(size: Int): Array<Issue?> {
            return arrayOfNulls(size)
        }
    }


}
