/*
 * Plain data for one about-us entry, with an optional link, images, phone numbers and email
 * addresses.
 */
package com.alrelio.threesixty.data.models

data class AboutUsInfoItem(
    val title: String?,
    val type: String?,
    val groupType:String?,
    var link: String?,
    var image: String?,
    var titleImage: String?,
    var phone: List<Long>?,
    var email: List<String>?
)
