package com.valmelor.android.wifimaster.ads.intercept

import com.valmelor.android.ad_api.AdManager

/**
 * The out-of-app ad that a page was opened for: its ad key and the page's index. The ad is allowed
 * while AdManager's placements still name an ad for the key.
 */
class AdInterceptHandle private constructor(val adKey: String, val index: Int) {

    fun isValid(): Boolean = index >= 0 && !AdManager.getInstance().getPlacement(adKey).placementId.isNullOrEmpty()

    companion object {
        @JvmStatic
        fun copy(adKey: String, index: Int) = AdInterceptHandle(adKey, index)
    }
}
