package com.valmelor.base_api_plugin.log;

import android.util.Log;

/**
 * The plugin's logger: error lines go to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
