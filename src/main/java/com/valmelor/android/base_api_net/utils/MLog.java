/*
 * Writes error-level lines to the Android log under the tag MLog.
 */
package com.valmelor.android.base_api_net.utils;

import android.util.Log;

/**
 * The network module's log.
 */
public final class MLog {
    private static final String TAG = "MLog";

    private MLog() {
    }

    public static void e(String message) {
        // A null message is logged as the text null.
        Log.e(TAG, String.valueOf(message));
    }
}
