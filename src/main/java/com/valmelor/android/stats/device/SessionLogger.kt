package com.valmelor.android.stats.device

import android.util.Log

/**
 * Writes one line of a device session (e.g. the device admin being enabled) to the log.
 */
object SessionLogger {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
