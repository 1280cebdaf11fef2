/*
 * A bound service that builds an AccountAuthenticator from the application's base context on the
 * first bind and returns its iBinder. Start requests return START_STICKY.
 */
package com.service.android.rv

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class ZqAccountBaseService : Service() {
    override fun onStartCommand(intent:Intent?, flags:Int, startId:Int):Int {
        // The system recreates the service after it is killed.
        return START_STICKY
    }

    companion object {
        const val TAG = "OH_AUTH_BASE_SERVICE"
    }
    var accountAuthenticator: AccountAuthenticator? = null

    override fun onBind(intent:Intent?):IBinder? {
        try {
            // Later binds reuse the same authenticator.
            if (this.accountAuthenticator == null) {
                this.accountAuthenticator = AccountAuthenticator(application.baseContext)
            }
            return this.accountAuthenticator?.iBinder
        } catch (e:Exception) {
            e.printStackTrace()
            return null
        }

    }
}
