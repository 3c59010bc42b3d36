/*
 * Supplies device identifiers through one shared instance: getInstance creates it once and rebinds
 * it to the Activity passed on each call, and the instance methods read identifiers through that
 * Activity. The serial comes from Build.SERIAL before Android O; from O on it comes from the value
 * stored in Hawk or, if that is empty, from a read gated on the READ_PHONE_STATE permission. The
 * device id is the Settings.Secure ANDROID_ID.
 */
package com.alrelio.threesixty.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alrelio.threesixty.data.models.Device;

public class DeviceIdentifier {

    /**
     * Created lazily by getInstance and held in a static field, so every caller gets the same
     * object.
     */
    private static DeviceIdentifier INSTANCE;

    /**
     * Taken from the first Activity that is bound and reused afterwards, even after other
     * activities are bound.
     */
    private static TelephonyManager telephonyManager;
    private static Device device;

    private Activity activity;
    private String serial;

    public static DeviceIdentifier getInstance(final Activity activity) {
        if (INSTANCE == null) {
            INSTANCE = new DeviceIdentifier();
            ensureDevice();
        }
        // Runs on every call, so the instance methods always use the Activity passed most
        // recently.
        INSTANCE.bindActivity(activity);
        return INSTANCE;
    }

    private void bindActivity(final Activity activity) {
        this.activity = activity;
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getSerialNumber() {
        // The stored value is checked first; the SDK-specific path runs only when it is null or
        // empty.
        serial = getStoredSerial(activity);
        if (TextUtils.isEmpty(serial)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                serial = Build.SERIAL;
            } else {
                // From Android O the serial needs READ_PHONE_STATE, so it is read once the permission is granted
                PermissionUtils.setRequired(false);
                // The callback assigns the field once the permission is granted, so the value
                // returned below is whatever the field holds when this method returns.
                PermissionUtils.requestPermission(activity, Manifest.permission.READ_PHONE_STATE, () -> {
                    serial = Build.getSerial();
                });
            }
        }
        return serial;
    }

    @SuppressLint("HardwareIds")
    public static String getStoredSerial(final Context context) {
        // An absent "Serial" entry yields an empty string.
        String storedSerial = com.orhanobut.hawk.Hawk.get("Serial", "");
        com.orhanobut.logger.Logger.d("Serial Hawk : " + storedSerial);
        // Before O the stored value is only logged and Build.SERIAL is returned.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Build.SERIAL : storedSerial;
    }

    public String getDeviceId() {
        return getAndroidId(activity);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static void ensureDevice() {
        if (device == null) {

        }
    }
}
