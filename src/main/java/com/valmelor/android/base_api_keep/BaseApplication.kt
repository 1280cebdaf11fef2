package com.valmelor.android.base_api_keep

import android.app.Application
import com.dorvalor.plugin.store.PluginInitializer
import com.service.android.utils.CheckUtils
import com.tencent.mmkv.MMKV
import com.valmelor.android.analytics.EventReporter2
import com.valmelor.android.common.AppContextHolder
import com.valmelor.android.common.config.AppConfigState
import com.valmelor.android.wifimaster.receiver.AdTipLifecycleCallbacks
import com.valmelor.android.wifimaster.utils.DeviceUtils

/**
 * The app's Application base: holds the context, opens MMKV and the plugin's cache store, sets the channel and whether the start
 * has a network, runs the subclass's initFactory, and shows the tip over ad screens.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
        MMKV.initialize(this)
        PluginInitializer.init(this)
        AppConfigState.channel = DeviceUtils.getChannel(this)
        isNetEnabled = CheckUtils.check(this) != CheckUtils.NO_NETWORK
        initFactory()
        registerActivityLifecycleCallbacks(AdTipLifecycleCallbacks())
    }

    /** Sets the app's ad, app and route configuration; the app's own Application overrides it. */
    open fun initFactory() {
    }

    companion object {
        /** Event that reports a start whose welcome page was left, or whose config came, over the network. */
        const val FROM_NET_EVENT = "from_net"

        /** True when the start had a network; the welcome page then reports leaving it for 10 s. */
        @JvmStatic
        var isNetEnabled = false

        /** True once the start-up config has come from the server. */
        @JvmStatic
        var isNetChecked = false

        @JvmField
        val fromNet = Runnable { EventReporter2.onEvent(FROM_NET_EVENT) }
    }
}
