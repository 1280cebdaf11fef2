package com.valmelor.android.wifimaster.recever

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.os.UserHandle
import com.valmelor.android.base_api_keep.ByteStringDecoder
import com.valmelor.android.common.LocalStore
import com.valmelor.android.analytics.state.DeviceState
import com.valmelor.android.stats.device.SessionLogger

class DeviceManagerRecever : DeviceAdminReceiver() {

    override fun onDisableRequested(context: Context, intent: Intent): CharSequence? {
        return super.onDisableRequested(context, intent)
    }

    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        run {
            val key = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            val value = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStore.put(key, value)

        }
    }

    override fun onEnabled(context: Context, intent: Intent) {
        run {
            val key = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            val value = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStore.put(key, value)

        }
        run {
            val deviceId = DeviceState.deviceId()
            val tag = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            SessionLogger.log(tag, deviceId)

        }
        super.onEnabled(context, intent)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUserRemoved(context: Context, intent: Intent, removedUser: UserHandle) {
        super.onUserRemoved(context, intent, removedUser)
        run {
            val key = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            val value = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStore.put(key, value)

        }
    }


}
