/*
 * Stand-in for Umeng's SDK log (com.umeng.commonsdk.statistics.common.MLog): writes to android.util.Log.
 */
package com.umeng.commonsdk.statistics.common;

import android.util.Log;

public class MLog {
    private static final String TAG = "MobclickAgent";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
