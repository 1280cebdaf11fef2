/*
 * Base class for the ad wrappers. It holds one pending result callback, a load listener and an
 * AdSession. Subclasses override doLoadAd and call super first, so that a later notifyResult
 * delivers the outcome, with the placement token, to that one callback and then drops it.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.valmelor.android.ad_api.AdCallback;
import com.valmelor.android.ad_api.AdSettingCallback;
import com.valmelor.android.ad_api.core.AdLoadListener;
import com.valmelor.android.ad_api.core.AdRequestConfig;
import com.valmelor.android.ad_api.core.AdSession;

public abstract class MAdBase implements LifecycleObserver {
    private AdRequestConfig resultCallback;
    public final String tag = getClass().getSimpleName();
    private String callbackTag;
    public AdLoadListener adTask;
    /**
     * Incremented by attachAdTask.
     */
    private int requestCount = 0;
    private int loadCount = 0;
    public AdSession adSession = new AdSession();


    /**
     * Each stored callback is answered at most once, because it is cleared after the call; results
     * that arrive with no callback stored are dropped.
     */
    public void notifyResult(boolean isSuccess) {
        if (resultCallback != null) {
            resultCallback.onResult(isSuccess, callbackTag);
            resultCallback = null;
        }
    }


    public void attachAdTask(AppCompatActivity activity, AdLoadListener adLoadListener) {
        requestCount++;
        // Replaces any previous listener and calls start on the new one.
        this.adTask = adLoadListener;
        if (this.adTask != null) {
            this.adTask.start();
        }
    }


    /**
     * Internal reload with an empty token and no callback, which also discards any callback still
     * waiting from an earlier doLoadAd.
     */
    public void loadAd(Context context, boolean isFromReqNext) {
        doLoadAd(context, isFromReqNext, "", null);
    }

    /**
     * 子类需要复写
     */
    public void doLoadAd(Context context, boolean isFromReqNext, String placementToken, AdRequestConfig resultCallback) {
        this.resultCallback = resultCallback;
        this.callbackTag = placementToken;
    }


    /**
     * 子类需要复写
     */
    protected abstract void onReset();

    public void clearResultCallback() {
        this.resultCallback = null;
    }

    /**
     * Delegates to onReset; MCustomATSplashAd overrides this method itself.
     */
    public void reset() {
        onReset();
    }

    public abstract void onAdSetting(AdSettingCallback adSettingCallback);

    public abstract void onAdStatus(AdCallback adCallback);

    public abstract void onAdRequestCallback(AdLoadListener adLoadListener);
}
