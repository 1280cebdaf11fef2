package com.valmelor.android.wifimaster.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The permissions the welcome pages ask for before the splash ad: checks them and asks for the missing.
 */
public final class PermissionUtils {
    public static final int REQUEST_CODE = 100;
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    private PermissionUtils() {
    }

    /** True when every permission is granted. */
    public static boolean hasPermission(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when every permission is granted; otherwise asks for them, and the activity gets the result. */
    public static boolean checkPermissions(Activity activity) {
        if (hasPermission(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        return false;
    }
}
