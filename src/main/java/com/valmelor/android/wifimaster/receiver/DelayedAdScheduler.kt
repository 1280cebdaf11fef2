package com.valmelor.android.wifimaster.receiver

import com.valmelor.android.common.AppContextHolder
import com.valmelor.android.common.HandlerUtil

/**
 * Opens the out-of-app page once, from "delay", a while after the receivers are started.
 */
object DelayedAdScheduler {
    const val DELAY_MILLIS = 60 * 1000L
    private var scheduled = false

    fun scheduleCheck() {
        if (scheduled) {
            return
        }
        scheduled = true
        HandlerUtil.postDelayed({ ReceiverStarter.openRoute(AppContextHolder.getAppContext(), "delay") }, DELAY_MILLIS)
    }
}
