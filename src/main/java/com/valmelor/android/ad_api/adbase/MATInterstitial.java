/*
 * Shows AnyThink interstitial ads for one unit id, loading on demand and reporting request, fill,
 * show, click, close and failure to ADTJ under a per-request session id. requestAd stores the
 * activity weakly and calls showAd, which either posts a show through the shared ShowAdTask or
 * starts a load. When the load finishes, onInterstitialAdLoaded calls showAd again if the activity
 * is still held. Once shown, a timer closes the ad after a configured number of seconds. Either
 * that timer or the user's close runs handleClose, which notifies the listener and starts a forced
 * reload.
 */
package com.valmelor.android.ad_api.adbase;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.valmelor.android.ad_api.AdCallback;
import com.valmelor.android.ad_api.AdSettingCallback;
import com.valmelor.android.ad_api.core.AdRequestConfig;
import com.valmelor.android.ad_api.test.RouteActivityStore;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.HandlerUtil;
import com.valmelor.android.common.config.AppConfigState;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class MATInterstitial extends MAdBase implements ATInterstitialListener {
    private final ATInterstitial interstitial;
    private AdSettingCallback viewListener;
    private WeakReference<AppCompatActivity> activityRef;
    private final String unitId;
    private String adPlacement;
    /**
     * Pending forced-close timer from the latest show; cancelled on a user close and in onReset.
     */
    private Runnable closeRunnable = null;
    private boolean closedByTimer = false;
    /**
     * One shared task, so that removing and re-posting it leaves at most one pending show.
     */
    ShowAdTask showTask = new ShowAdTask();

    public MATInterstitial(String unitId) {
        this.unitId = unitId;
        // Built against the application context, so the same ATInterstitial is not tied to any
        // activity; this object receives all of its callbacks.
        interstitial = new ATInterstitial(AppContextHolder.getAppContext(), unitId);
        interstitial.setAdListener(this);
    }

    private void showAd() {
        // Without an ad object or a living activity nothing can be shown, so the waiting task is
        // released at once.
        if (interstitial == null || activityRef == null || activityRef.get() == null) {
            if (adTask != null) {
                adTask.finish();
            }
            return;
        }

        if (interstitial.isAdReady()) {
            if (adTask != null) {
                adTask.finish();
            }
            ADTJ.onAdFull(adSession.sessionId, adPlacement, AdInfoConverter.toInterstitialInfo(interstitial));
            if (activityRef.get().isFinishing()) {
                // 防止Activity 被回收之后，还执行广告展示
                return;
            }
            // Any earlier pending show is removed first, then the task is refreshed with the
            // current activity and posted to run 10 ms later instead of inside this call.
            try {
                HandlerUtil.removeCallbacks(showTask);
                showTask.update(interstitial, activityRef);
                HandlerUtil.postDelayed(showTask, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 重新调用load()
            if (activityRef != null) {
                AppCompatActivity activity = activityRef.get();
                if (activity != null) {
                    // Not ready yet: a normal load is started, and onInterstitialAdLoaded calls
                    // showAd again, so the ad appears once loaded while the activity is still
                    // held; adTask is finished then or in onInterstitialAdLoadFail.
                    loadAd(activity, false);
                }
            }
        }
    }

    private void cancelCloseTimer() {
        if (closeRunnable != null) {
            HandlerUtil.removeCallbacks(closeRunnable);
        }
    }

    public void handleClose(ATAdInfo atAdInfo) {
        ADTJ.onAdClose(adSession.sessionId, adPlacement, AdInfoConverter.toAdInfo(atAdInfo));
        if (viewListener != null)
            viewListener.onClose();
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // A forced reload after every close is meant to have a fresh ad ready for the next
                // requestAd.
                loadAd(activity, true);
            }
        }
    }

    @Override
    public void onAdSetting(AdSettingCallback listener) {
        // Only the listener that is currently registered can unregister itself, so a stale caller
        // cannot remove a newer listener.
        if (this.viewListener != null && listener != null && this.viewListener == listener) {
            this.viewListener = null;
        }
    }

    public void requestAd(AppCompatActivity activity, AdSettingCallback listener, String placement, com.valmelor.android.ad_api.core.AdLoadListener adTask) {
        super.attachAdTask(activity, adTask);
        this.activityRef = new WeakReference<>(activity);
        this.viewListener = listener;
        adSession.setSessionId(UUID.randomUUID().toString());
        adPlacement = placement;
        ADTJ.onAdReq(adSession.sessionId, placement, null);
        showAd();
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        ADTJ.onAdClick(adSession.sessionId, adPlacement, AdInfoConverter.toAdInfo(atAdInfo));
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        cancelCloseTimer();
        if (closedByTimer) {
            return;
        }
        handleClose(atAdInfo);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        ADTJ.onAdFail(adSession.sessionId, adPlacement,  AdInfoConverter.toErrorInfo(adError));
        // Clearing isLoading lets the next doLoadAd start a new load instead of returning early.
        adSession.isLoading = false;
        notifyResult(false);
        if (viewListener != null)
            viewListener.onAdFailed();
        if (adTask != null)
            adTask.finish();
    }

    @Override
    public void onInterstitialAdLoaded() {
        adSession.isLoading = false;
        notifyResult(true);
        if (activityRef != null && activityRef.get() != null) {
            showAd();
        } else {
            // With no activity left to show on, any activities listed in RouteActivityStore are
            // finished and the list is emptied.
            if (RouteActivityStore.Companion.getRouteActivities().size() > 0) {
                for (Activity activity : RouteActivityStore.Companion.getRouteActivities()) {
                    activity.finish();
                }
                RouteActivityStore.Companion.getRouteActivities().clear();
            }
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        atAdInfo.getShowId();
        if (viewListener != null)
            viewListener.onAdShow();
        ADTJ.onAdShow(adSession.sessionId, adPlacement, AdInfoConverter.toAdInfo(atAdInfo));
        AdManager.getInstance().recordAdShow();
        // 默认5秒后强制关闭广告，可由配置覆盖
        long config = AppConfigState.adCloseSeconds;
        long delayMills = 5_000;
        if (config != 0) {
            // An adCloseSeconds of 0 keeps the 5000 ms default; a value of 8 gives 8000 ms.
            delayMills = config * 1000;
        }
        // The timer reports the close itself because it finishes the ad screen; the SDK's close
        // that follows is then not reported again. onInterstitialAdClose cancels this timer, so a
        // user close is not reported twice either.
        closedByTimer = false;
        closeRunnable = new Runnable() {
            @Override
            public void run() {
                closedByTimer = true;
                handleClose(atAdInfo);
                // 这里直接强制关闭当前的Activity
                WeakReference<Activity> wr = AppContextHolder.currentActivity;
                if (wr == null) {
                    return;
                }
                Activity current = wr.get();
                // Only these ad screens are finished, so an ordinary app activity that happens to
                // be current is left alone.
                if (current instanceof RewardvideoPortraitADActivity
                        || current instanceof Stub_Standard_Portrait_Activity
                        || current instanceof FeedDownloadActivity
                        || current instanceof PortraitADActivity) {
                    current.finish();
                }
            }
        };
        HandlerUtil.postDelayed(closeRunnable, delayMills);
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
    }

    @Override
    protected void onReset() {
        // Dropping activityRef makes a later onInterstitialAdLoaded take its no-activity branch
        // instead of showing the ad.
        activityRef = null;
        cancelCloseTimer();
    }

    @Override
    public void doLoadAd(Context context, boolean forceReset, String adPosition, AdRequestConfig config) {
        super.doLoadAd(context, forceReset, adPosition, config);
        if (interstitial == null) {
            notifyResult(false);
            return;
        }

        // Both this object's isLoading flag and the SDK's own status are checked, so that
        // overlapping calls start at most one load; an ad that is already ready reports success
        // without loading.
        synchronized (this) {
            if (adSession.isLoading) {
                return;
            }
            if (interstitial.checkAdStatus().isLoading()) {
                return;
            }
            if (forceReset) {
                reset();
            }
            if (interstitial == null) {
                notifyResult(false);
            }
            if (!interstitial.isAdReady()) {
                adSession.isLoading = true;
                interstitial.load(context);
            } else {
                notifyResult(true);
            }
        }
    }

    @Override
    public void onAdStatus(AdCallback callback) {

    }

    @Override
    public void onAdRequestCallback(com.valmelor.android.ad_api.core.AdLoadListener callback) {
        // Same rule as onAdSetting: only the task currently attached can detach itself.
        if (this.adTask != null && callback != null && this.adTask == callback) {
            this.adTask = null;
        }
    }

    // 延迟在Activity上展示插屏广告
    static class ShowAdTask implements Runnable {

        private ATInterstitial interstitial;
        private WeakReference<AppCompatActivity> activityRef;

        /**
         * Checks again at run time, since the activity may have been collected or started
         * finishing during the delay.
         */
        @Override
        public void run() {
            if (interstitial != null
                    && activityRef != null
                    && activityRef.get() != null
                    && !activityRef.get().isFinishing()) {
                interstitial.show(activityRef.get());
            }
        }

        public void update(ATInterstitial interstitial, WeakReference<AppCompatActivity> act) {
            this.interstitial = interstitial;
            this.activityRef = act;
        }
    }
}
