/*
 * Loads an AnyThink splash ad and shows it in a given container, closing it on dismiss or when a
 * timer ends. loadSplash stores the activity, container and listeners, opens a session and calls
 * showAd. showAd posts a short delayed show task when the ad is ready, or else starts a load so
 * that onAdLoaded can call showAd again. onAdShow starts the hide timer, whose end calls closeAd.
 * closeAd clears the container, tells the listener and starts the next load. Failures and timeouts
 * close through the listener and finish the load listener. Events are reported to ADTJ under
 * splashSession.
 */
package com.valmelor.android.ad_api.adbase;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.valmelor.android.ad_api.AdCallback;
import com.valmelor.android.ad_api.AdSettingCallback;
import com.valmelor.android.ad_api.core.AdEventListener;
import com.valmelor.android.ad_api.core.AdLoadListener;
import com.valmelor.android.ad_api.core.AdRequestConfig;
import com.valmelor.android.ad_api.core.AdSession;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.HandlerUtil;
import com.valmelor.android.common.config.AppConfigState;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 自定义广告流程
 */
public class MCustomATSplashAd extends MAdBase implements LifecycleObserver, ATSplashAdListener {
    private final String placementId;
    /**
     * One splash loader per instance, created with the constructor's placement id; requestPlacement is
     * only the report label.
     */
    private final ATSplashAd splashAd;
    /**
     * Held strongly until reset clears it along with the container.
     */
    private AppCompatActivity activity;
    private ViewGroup container;
    private AdEventListener listener;
    /**
     * Only the first vararg listener from loadSplash is kept.
     */
    private AdLoadListener loadListener;

    private String requestPlacement;
    private static final String TAG = "MCustomATSplashAd";
    /**
     * Load state and session id for this ad; the base class's adSession is not used here.
     */
    private AdSession splashSession = new AdSession();

    /**
     * The latest hide timer, which cancelHideTimer removes.
     */
    private Runnable hideRunnable = null;


    @Override
    public void onAdSetting(AdSettingCallback adSettingCallback) {
        //do nothing

    }

    @Override
    public void onAdStatus(AdCallback adCallback) {
        //do nothing

    }


    public void closeAd(final ATAdInfo atAdInfo) {
        ADTJ.onAdClose(splashSession.sessionId, requestPlacement, AdInfoConverter.toAdInfo(atAdInfo));

        if (listener != null) {
            listener.onAdClose();
        }
        if (container != null) {
            container.removeAllViews();
        }
        // With isFromReqNext true, doLoadAd calls reset once it passes the loading check, clearing
        // the activity and container. The next ad is then loaded but not shown until loadSplash is
        // called again.
        loadAd(activity, true);
    }


    /**
     * 解除当前的监听，并取消自动关闭的计时
     */
    public void release(AdEventListener listener) {
        // Clears the listener only when the caller passes the same object, but cancels the timer
        // in every case.
        if (this.listener != null && (listener != null && this.listener == listener)) {
            this.listener = null;
        }
        cancelHideTimer();
    }

    /**
     * Holds weak references so a pending post does not keep the activity or container alive; one
     * instance is reused for every show.
     */
    static class SplashShowTask implements Runnable {
        WeakReference<Activity> activityRef;
        WeakReference<ViewGroup> containerRef;
        ATSplashAd splashAd;

        @Override
        public void run() {
            if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                return;
            }
            if (containerRef != null && containerRef.get() != null && splashAd != null) {
                splashAd.show(activityRef.get(), containerRef.get());
            }
        }

        public void update(Activity activity, ViewGroup container, ATSplashAd splashAd) {
            this.activityRef = new WeakReference<>(activity);
            this.containerRef = new WeakReference<>(container);
            this.splashAd = splashAd;
        }
    }

    SplashShowTask showTask = new SplashShowTask();

    /**
     * 展示
     */
    private void showAd(AppCompatActivity activity, ViewGroup container) {
        // Without an ad object, an activity or a container, the load listener is finished and
        // nothing is shown.
        if (splashAd == null || activity == null || container == null) {
            if (loadListener != null) {
                loadListener.finish();
            }
            return;
        }
        boolean atAdReady = splashAd.isAdReady();
        if (atAdReady) {
            if (loadListener != null) {
                loadListener.finish();
            }
            // Fill is reported before the finishing check, so a fill can be reported without a
            // show.
            ADTJ.onAdFull(splashSession.sessionId, requestPlacement, AdInfoConverter.fromSplashAd(splashAd, placementId));

            if (activity.isFinishing()) {
                return;
            }
            try {
                // Removing the pending post before updating the shared task means only the latest
                // request is shown, 10ms later on the handler.
                HandlerUtil.removeCallbacks(showTask);
                showTask.update(activity, container, splashAd);
                HandlerUtil.postDelayed(showTask, 10);
                container.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The load starts without a reset, so the stored activity and container remain for
            // onAdLoaded to show the ad.
            loadAd(activity, false);
        }

    }

    private void cancelHideTimer() {
        if (hideRunnable != null) {
            HandlerUtil.removeCallbacks(hideRunnable);
        }
    }


    public MCustomATSplashAd(String placementId) {
        super();
        this.placementId = placementId;
        splashAd = new ATSplashAd(AppContextHolder.getAppContext(), placementId, this);
        Map<String, Object> extra = new HashMap<>();
        //延迟跳转
        boolean skipConfirm = AppConfigState.skipConfirm;
        // Click confirmation is requested exactly when skipConfirm is false.
        extra.put("ad_click_confirm_status", !skipConfirm);
        splashAd.setLocalExtra(extra);
    }


    /**
     * 请求广告直接就展示了
     *
     * @param listener         表示一个广告加载流程的响应
     */
    public void loadSplash(AppCompatActivity activity, ViewGroup container, String placementToken, AdEventListener listener, AdLoadListener... adLoadListeners) {
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        this.requestPlacement = placementToken;
        activity.getLifecycle().addObserver(this);
        // Extra listeners are ignored; start is called on the first one.
        if (adLoadListeners != null && adLoadListeners.length > 0) {
            loadListener = adLoadListeners[0];
            loadListener.start();
        }
        splashSession.setSessionId(UUID.randomUUID().toString());
        ADTJ.onAdReq(splashSession.sessionId, placementToken, null);
        showAd(activity, container);
    }


    @Override
    public void reset() {
        // Overrides the base reset, so the empty onReset is never called from here.
        activity = null;
        container = null;
        splashSession.clear();
        cancelHideTimer();
    }

    @Override
    protected void onReset() {

    }

    @Override
    public void onAdRequestCallback(AdLoadListener adLoadListener) {

    }

    /**
     * 自动请求广告
     */
    @Override
    public void doLoadAd(Context context, boolean isFromReqNext, String placementToken, AdRequestConfig resultCallback) {
        // The callback stored here is the one that later load callbacks answer.
        super.doLoadAd(context, isFromReqNext, placementToken, resultCallback);
        if (splashAd == null) {
            notifyResult(false);
            return;
        }
        // Returns without notifying while a load is running, whether in splashSession or the SDK.
        if (splashSession.isLoading || splashAd.checkAdStatus().isLoading()) {
            return;
        }
        if (isFromReqNext) {
            reset();
        }
        if (splashAd == null) {
            notifyResult(false);
            return;
        }
        // An ad that is already ready is reported as success at once without loading again.
        if (!splashAd.isAdReady()) {
            splashSession.isLoading = true;
            splashAd.loadAd();
        } else {
            notifyResult(true);
        }
    }

    @Override
    public void onAdLoaded(boolean isAdCache) {
        // Clears the flag, notifies, and shows the ad only if loadSplash's activity and container
        // have not been reset.
        splashSession.isLoading = false;
        notifyResult(true);
        if (activity != null && container != null) {
            showAd(activity, container);
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        splashSession.isLoading = false;
        notifyResult(false);
        ADTJ.onAdFail(splashSession.sessionId, requestPlacement, AdInfoConverter.toErrorInfo(adError));
        // Closing through the listener lets the caller continue as if the splash had ended.
        if (listener != null) {
            listener.onAdClose();
        }
        if (loadListener != null) {
            loadListener.finish();
        }
    }

    @Override
    public void onAdLoadTimeout() {
        // Same path as onNoAdError, but no failure event is reported to ADTJ.
        splashSession.isLoading = false;
        notifyResult(false);
        if (listener != null) {
            listener.onAdClose();
        }
        if (loadListener != null) {
            loadListener.finish();
        }
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        ADTJ.onAdShow(splashSession.sessionId, requestPlacement, AdInfoConverter.toAdInfo(atAdInfo));
        if (listener != null) {
            listener.onAdShow();
        }
        //收到展示后开始倒计时，如果到了 ，那么应该直接关闭掉当前的
        long hideMs = 5 * 1000;
        // Example: splashCloseSeconds 3 gives 3000ms, and 0 keeps the 5000ms default.
        long closeS = AppConfigState.splashCloseSeconds;
        if (closeS != 0) {
            hideMs = closeS * 1000;
        }
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                //到了 ，手动关
                closeAd(atAdInfo);
            }
        };
        // When the timer ends, closeAd runs with the info of the ad that was shown.
        HandlerUtil.postDelayed(hideRunnable, hideMs);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        ADTJ.onAdClick(splashSession.sessionId, requestPlacement, AdInfoConverter.toAdInfo(atAdInfo));
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
        // A dismiss goes through the same close path as the timer, including the next load.
        closeAd(atAdInfo);
    }


}
