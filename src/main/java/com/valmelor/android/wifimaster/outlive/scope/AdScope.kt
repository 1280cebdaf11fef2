package com.valmelor.android.wifimaster.outlive.scope

import androidx.lifecycle.DefaultLifecycleObserver
import com.valmelor.android.wifimaster.ads.intercept.AdInterceptHandle
import com.valmelor.android.wifimaster.outlive.view.AdViewCallback

/**
 * Shows one ad for a screen and follows that screen's lifecycle, so that it lets go of the ad when
 * the screen goes.
 */
interface AdScope : DefaultLifecycleObserver {
    /** Shows the ad for params; a handle that is no longer valid skips it. */
    fun showInternal(params: OutAdParams, handle: AdInterceptHandle?, callback: AdViewCallback)

    fun showWithListener(params: OutAdParams, callback: AdViewCallback) = showInternal(params, null, callback)
}
