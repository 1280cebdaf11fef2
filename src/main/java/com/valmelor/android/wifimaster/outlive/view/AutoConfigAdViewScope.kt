package com.valmelor.android.wifimaster.outlive.view

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.valmelor.android.ad_api.AdLoader
import com.valmelor.android.ad_api.AdManager
import com.valmelor.android.ad_api.AdSettingCallback
import com.valmelor.android.ad_api.adbase.MATInterstitial
import com.valmelor.android.ad_api.adbase.MATNative
import com.valmelor.android.ad_api.adbase.MCustomATSplashAd
import com.valmelor.android.ad_api.core.AdEventListener
import com.valmelor.android.ad_api.core.AdLoadListener
import com.valmelor.android.wifimaster.ads.intercept.AdInterceptHandle
import com.valmelor.android.wifimaster.outlive.scope.AdScope
import com.valmelor.android.wifimaster.outlive.scope.OutAdParams

/**
 * Shows the ad that AdManager's placement for params.adKey names: a splash, native or banner ad in
 * params.container, an interstitial over params.activity. The callback hears loading while the ad
 * loads, and complete once the ad is closed or failed, or when there is nothing to show; a handle
 * that is no longer valid skips to the next page. When the screen is destroyed the ad lets go of it.
 */
class AutoConfigAdViewScope : AdScope {
    private var splashAd: MCustomATSplashAd? = null
    private var interstitial: MATInterstitial? = null
    private var nativeAd: MATNative? = null
    private var container: ViewGroup? = null
    private var eventListener: AdEventListener? = null
    private var settingCallback: AdSettingCallback? = null
    private var loadListener: AdLoadListener? = null

    override fun showInternal(params: OutAdParams, handle: AdInterceptHandle?, callback: AdViewCallback) {
        val activity = params.activity
        if (activity == null || (handle != null && !handle.isValid())) {
            callback.toNextAndFinish()
            return
        }
        val manager = AdManager.getInstance()
        val placement = manager.getPlacement(params.adKey)
        val id = placement.placementId
        val container = params.container
        this.container = container
        val needsContainer = placement.adType != AdLoader.TYPE_INTERSTITIAL
        if (id.isNullOrEmpty() || (needsContainer && container == null)) {
            callback.onComplete()
            return
        }
        val load = object : AdLoadListener {
            override fun start() = callback.showLoading()
            override fun finish() = callback.hideLoading()
        }
        loadListener = load
        when (placement.adType) {
            AdLoader.TYPE_SPLASH -> {
                val listener = object : AdEventListener {
                    override fun onAdShow() {}
                    override fun onAdClose() = callback.onComplete()
                }
                eventListener = listener
                splashAd = manager.getSplashAd(id).also { it.loadSplash(activity, container!!, params.adKey, listener, load) }
            }
            AdLoader.TYPE_INTERSTITIAL -> {
                val listener = object : AdSettingCallback {
                    override fun onAdShow() {}
                    override fun onClose() = callback.onComplete()
                    override fun onAdFailed() = callback.onComplete()
                }
                settingCallback = listener
                interstitial = manager.getInterstitial(id, params.sceneName).also { it.requestAd(activity, listener, params.adKey, load) }
            }
            AdLoader.TYPE_NATIVE -> nativeAd = manager.getNativeAd(id).also { it.loadNativeAd(activity, container!!, params.adKey, load) }
            AdLoader.TYPE_BANNER -> {
                manager.loadBannerAd(activity, id, params.sceneName)
                manager.getBanner(id).loadBanner(activity, container!!, params.adKey, load)
            }
            else -> callback.onComplete()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        splashAd?.release(eventListener)
        interstitial?.onAdSetting(settingCallback)
        interstitial?.onAdRequestCallback(loadListener)
        nativeAd?.removeAdContainer(container)
    }
}
