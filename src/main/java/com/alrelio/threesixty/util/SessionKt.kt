/*
 * Stores the user id and access token in PrefsFileStore, and answers feature and role checks from
 * values kept in Hawk.
 */
@file:JvmName("SessionKt")

package com.alrelio.threesixty.util

import com.alrelio.threesixty.data.PrefsFileStore
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.Logger

fun saveSession(accountNo: Long, accessToken: String, alrelioPref: PrefsFileStore) {
    alrelioPref.putLong("UserID", accountNo)
    alrelioPref.putString("AccessToken", accessToken)
}

/**
 * featureRight is parsed as an Int, so a non-numeric value throws NumberFormatException, and a
 * missing list gives false.
 */
fun isFeatureEnabled(featureRight: String) : Boolean {
    val features: ArrayList<Int> = Hawk.get("FeatureList", ArrayList<Int>(0))
    Logger.e("FeatureList : $features")
    return features.contains(featureRight.toInt())

}

fun getUserRole(): Int = Hawk.get("UserRole", -1)

// Roles are given as a "|"-separated list of role ids
fun isUserInRoles(roles:String): Boolean {
    // For example, roles "2|5" give true for role 5, and with no stored role the default -1
    // matches only a listed "-1".
    return  roles.split("|").contains(getUserRole().toString())
}
