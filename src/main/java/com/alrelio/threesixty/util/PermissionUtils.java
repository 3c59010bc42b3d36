package com.alrelio.threesixty.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.oneplus.threesixty.R;

/**
 * Runs an action once the given permissions are granted. When they are granted already the action
 * runs at once; otherwise they are requested through a headless fragment added to the activity,
 * which collects the result itself, so activities need not forward onRequestPermissionsResult.
 * The options set before a request apply to that request only and then return to their defaults.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils";
    private static final int REQUEST_CODE = 41;

    // When true, a refusal tells the user that the action needs the permission.
    private static boolean required = true;
    // When true, a permission refused before is explained before it is asked for again.
    private static boolean showRationale = true;

    public static void setRequired(boolean required) {
        PermissionUtils.required = required;
    }

    public static void setRationaleEnabled(boolean enabled) {
        showRationale = enabled;
    }

    public static void setShowRationale(boolean show) {
        setRationaleEnabled(show);
    }

    public static void requestPermission(Activity activity, String permission, Runnable onGranted) {
        requestPermissions(activity, new String[]{permission}, onGranted);
    }

    public static void runWithPermission(Activity activity, String permission, Runnable onGranted) {
        requestPermissions(activity, new String[]{permission}, onGranted);
    }

    public static void runWithPermissions(Activity activity, String[] permissions, Runnable onGranted) {
        requestPermissions(activity, permissions, onGranted);
    }

    public static void requestPermissions(Activity activity, String[] permissions, Runnable onGranted) {
        boolean isRequired = required;
        boolean rationale = showRationale;
        required = true;
        showRationale = true;

        boolean granted = true;
        boolean refusedBefore = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                refusedBefore |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (granted) {
            onGranted.run();
            return;
        }
        if (rationale && refusedBefore) {
            Toast.makeText(activity, R.string.permission_rationale, Toast.LENGTH_LONG).show();
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.onGranted = onGranted;
        fragment.required = isRequired;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Asks for the permissions when added, runs the action if all are granted, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        String[] permissions;
        Runnable onGranted;
        boolean required;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            } else {
                // Recreated without its action: nothing left to do.
                removeSelf();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            removeSelf();
            if (granted && onGranted != null) {
                onGranted.run();
            } else if (required && getActivity() != null) {
                Toast.makeText(getActivity(), R.string.permission_required, Toast.LENGTH_SHORT).show();
            }
        }

        private void removeSelf() {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
