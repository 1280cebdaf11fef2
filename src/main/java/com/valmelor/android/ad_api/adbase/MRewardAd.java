/*
 * Wraps one SDK ATInterstitial, made with the application context and the unit id, with this
 * object as its listener. doLoadAd either starts a load or reports an ad that is already ready
 * through notifyResult. The load callbacks clear adSession.isLoading and report the result; the
 * show, click, close and video callbacks do nothing here.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valmelor.android.ad_api.AdCallback;
import com.valmelor.android.ad_api.AdSettingCallback;
import com.valmelor.android.ad_api.core.AdLoadListener;
import com.valmelor.android.ad_api.core.AdRequestConfig;
import com.valmelor.android.common.AppContextHolder;

/**
 * Reward ad, one SDK full-screen ad per unit id, loaded ahead of time as MATInterstitial loads its
 * ads: at most one load at a time, and a ready ad reported at once.
 */
public class MRewardAd extends MAdBase implements ATInterstitialListener {
    private final ATInterstitial rewardAd;

    public MRewardAd(String unitId) {
        rewardAd = new ATInterstitial(AppContextHolder.getAppContext(), unitId);
        rewardAd.setAdListener(this);
    }

    @Override
    public void doLoadAd(Context context, boolean forceReset, String adPosition, AdRequestConfig config) {
        super.doLoadAd(context, forceReset, adPosition, config);
        // The lock makes the in-flight check and the setting of isLoading one step, so two
        // concurrent calls start at most one load.
        synchronized (this) {
            // Either the session's own flag or the SDK's status counts as a load in flight; the
            // call then returns with no result, and the running load's callback reports instead.
            if (adSession.isLoading || rewardAd.checkAdStatus().isLoading()) {
                return;
            }
            // reset() runs only after the in-flight check, so a forced reset never interrupts a
            // running load.
            if (forceReset) {
                reset();
            }
            if (!rewardAd.isAdReady()) {
                adSession.isLoading = true;
                rewardAd.load(context);
            } else {
                // A cached ad is reported as success at once, without a new request.
                notifyResult(true);
            }
        }
    }

    @Override
    public void onInterstitialAdLoaded() {
        adSession.isLoading = false;
        notifyResult(true);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        adSession.isLoading = false;
        notifyResult(false);
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
    }

    @Override
    protected void onReset() {
    }

    @Override
    public void onAdSetting(AdSettingCallback adSettingCallback) {
    }

    @Override
    public void onAdStatus(AdCallback adCallback) {
    }

    @Override
    public void onAdRequestCallback(AdLoadListener adLoadListener) {
    }
}
