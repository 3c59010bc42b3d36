/*
 * Returns the diagnosis group list from the appConfig entry in Hawk, or a new empty list when that
 * entry or its list is null, so callers never get null.
 */
package com.alrelio.threesixty.util;

import com.alrelio.threesixty.data.models.Config;

import java.util.ArrayList;

public class DiagnosisConfigUtils {

    public static ArrayList<String> getDiagnosisGroups() {

        Config appConfig = com.orhanobut.hawk.Hawk.get("appConfig");
        if (appConfig != null && appConfig.getDiagnosisGroup() != null) {
            return appConfig.getDiagnosisGroup();
        } else {
            return new ArrayList<>();
        }

    }

}
