package com.valmelor.android.analytics.state

import com.valmelor.android.analytics.EventNames
import com.valmelor.android.analytics.EventReporter2
import com.valmelor.android.wifimaster.utils.DeviceUtils

/**
 * The device's id, and the analytics event of a page opened from outside the app.
 */
object DeviceState {

    /** Reports where a page came from (from, outpage_key) and what happened to it (action). */
    @JvmStatic
    fun trackPage(from: String?, outpageKey: String?, action: String) {
        EventReporter2.onEventObject(EventNames.JUMP_FROM, hashMapOf<String, Any?>("from" to from, "outpage_key" to outpageKey, "action" to action))
    }

    @JvmStatic
    fun deviceId(): String = DeviceUtils.getUuid()
}
