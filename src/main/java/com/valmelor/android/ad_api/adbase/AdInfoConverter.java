/*
 * Static helpers that build the AdINfo for a report: placement-only info from an id, placement
 * info from the SDK's ad info, or code and description from an SDK error.
 */
package com.valmelor.android.ad_api.adbase;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.NativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.valmelor.android.ad_tj.AdINfo;

/**
 * Turns what the ad SDK reports into the info that ADTJ sends; a missing SDK object gives null,
 * which ADTJ leaves out of the report.
 */
final class AdInfoConverter {
    private AdInfoConverter() {
    }

    static AdINfo toPlacementInfo(String placementId) {
        AdINfo info = new AdINfo();
        info.setPlacement(placementId);
        return info;
    }

    static AdINfo toAdInfo(ATAdInfo atAdInfo) {
        // Null SDK info gives null, and otherwise only the TopOn placement id is carried over.
        return atAdInfo == null ? null : toPlacementInfo(atAdInfo.getTopOnPlacementId());
    }

    static AdINfo toErrorInfo(AdError adError) {
        if (adError == null) {
            return null;
        }
        AdINfo info = new AdINfo();
        info.setCode(adError.getCode());
        info.setMessage(adError.getDesc());
        return info;
    }

    static AdINfo toInterstitialInfo(ATInterstitial interstitial) {
        // Reads the ad info from the interstitial's current status; the interstitial itself is
        // dereferenced, so it must not be null.
        return toAdInfo(interstitial.checkAdStatus().getATTopAdInfo());
    }

    static AdINfo fromNativeAd(NativeAd nativeAd, String placementId) {
        // The ad object is not read; only the given placement id goes into the info.
        return toPlacementInfo(placementId);
    }

    static AdINfo fromSplashAd(ATSplashAd splashAd, String placementId) {
        return toPlacementInfo(placementId);
    }
}
