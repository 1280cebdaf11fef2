/*
 * Wraps an AnyThink native (feed) ad loader for one placement. It requests the ad, renders it into
 * a container supplied by the caller, and reports request, fill, show, click and failure events to
 * ADTJ under a session id created on each loadNativeAd call. loadNativeAd records the activity and
 * container and calls tryRenderAd, which renders a ready ad or else starts a load through the base
 * class's loadAd. onNativeAdLoaded calls tryRenderAd again once the ad arrives.
 * adSession.isLoading is shared by doLoadAd and the network callbacks so that a second request is
 * not started while one is running, and each impression starts a new load for the next display.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.network.gdt.GDTDownloadFirmInfo;
import com.valmelor.android.ad_api.AdCallback;
import com.valmelor.android.ad_api.AdSettingCallback;
import com.valmelor.android.ad_api.NativeAdRender;
import com.valmelor.android.ad_api.core.AdLoadListener;
import com.valmelor.android.ad_api.core.AdRequestConfig;
import com.valmelor.android.ad_api.util.DensityUtil;
import com.valmelor.android.ad_api.util.DownloadConfirmDialog;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.config.AppConfigState;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 信息流实现
 *
 */
public class MATNative extends MAdBase implements ATNativeEventListener, ATNativeNetworkListener {
    /**
     * Placement the loader was built with; requestPlacement holds the label used in ADTJ reports,
     * which can differ.
     */
    private final String placementId;
    private ATNative nativeAdLoader;
    /**
     * Held weakly so a stored activity that has been destroyed can still be collected; onReset
     * sets it to null.
     */
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Written only by applyLocalExtra; adHeight is WRAP_CONTENT rather than a pixel size.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Container from the latest loadNativeAd call; removeAdContainer clears it.
     */
    private ViewGroup adContainer;
    private String requestPlacement;


    public MATNative(String placementId) {
        this.placementId = placementId;
        // One loader per instance, built with the application context, and this instance receives
        // its load callbacks.
        nativeAdLoader = new ATNative(AppContextHolder.getAppContext(), placementId, this);
    }


    @Override
    public void onAdSetting(AdSettingCallback adSettingCallback) {

    }

    @Override
    public void onAdStatus(AdCallback adCallback) {

    }


    /**
     * 去渲染广告
     */
    private void tryRenderAd() {
        //有可能为空 ，就是根本没有来得及广告加载回来
        if (nativeAdLoader != null && !nativeAdLoader.checkAdStatus().isReady()) {
            // 还没有就绪，且当前没有在加载时，发起一次请求
            if (!adSession.isLoading && !nativeAdLoader.checkAdStatus().isLoading()) {
                // A load can only start while the activity is alive; the ad is then rendered later
                // from onNativeAdLoaded.
                if (activityRef != null) {
                    AppCompatActivity activity = activityRef.get();
                    if (activity != null) {
                        loadAd(activity, false);
                    }
                }
            }
            // Returns while the ad is not ready even if a load is already running, because
            // onNativeAdLoaded calls this method again when the ad arrives.
            return;
        }
        // Nothing is attached to an activity that is finishing or has been collected.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        try {
            ATNativeAdView adView = new ATNativeAdView(activityRef.get());
            int wdSpace = DensityUtil.dp2px(activityRef.get(), 12);
            // Ad width is screen width minus 12dp on each side, e.g. a 1080px screen at density 3
            // gives 1080 - 72 = 1008px; the height wraps the content.
            int wMax = activityRef.get().getResources().getDisplayMetrics().widthPixels - 2 * wdSpace;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(wMax, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            // adContainer comes from loadNativeAd; if it is null, the exception is caught by the
            // outer handler and nothing is shown.
            adContainer.addView(adView, layoutParams);
            NativeAd nativeAd = nativeAdLoader.getNativeAd();
            if (nativeAd != null) {
                // The fill event carries info built from the native ad and the loader's placement
                // id, under the current session and request label.
                ADTJ.onAdFull(adSession.sessionId, requestPlacement, AdInfoConverter.fromNativeAd(nativeAd, placementId));
                // Routes impressions and clicks back to onAdImpressed and onAdClicked.
                nativeAd.setNativeEventListener(MATNative.this);
                final NativeAdRender nativeAdRender = new NativeAdRender(activityRef.get());
                try {
                    // The close button removes only the ad view from its parent; the ad is not
                    // destroyed here and stays as the container tag.
                    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            if (atNativeAdView.getParent() != null) {
                                ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                            }
                        }
                    });
                    // prepare uses the prepare info from the same NativeAdRender that filled the
                    // view, so both calls must share that instance.
                    nativeAd.renderAdView(adView, nativeAdRender);
                    nativeAd.prepare(adView, nativeAdRender.getPrepareInfo(), null);
                    adContainer.setVisibility(View.VISIBLE);
                    // The tag holds the ad so destroyAdInContainer can find and destroy it later.
                    adContainer.setTag(nativeAd);
                    // Only while confirmation is not skipped does a GDT download open
                    // DownloadConfirmDialog with the app info URL and the SDK's callback; confirm
                    // info from other networks is ignored by this listener.
                    if (!AppConfigState.skipConfirm) {
                        nativeAd.setDownloadConfirmListener(new NativeAd.DownloadConfirmListener() {
                            @Override
                            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, View view, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                                if (atNetworkConfirmInfo instanceof GDTDownloadFirmInfo) {
                                    GDTDownloadFirmInfo confirmInfo = (GDTDownloadFirmInfo) atNetworkConfirmInfo;
                                    new DownloadConfirmDialog(context, confirmInfo.appInfoUrl, confirmInfo.confirmCallBack).show();
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置extra
     */
    private void applyLocalExtra(ATNative atNative) {
        //设置广告的大小
        int space = DensityUtil.dp2px(AppContextHolder.getAppContext(), 10);
        //广告距离屏幕左右边界10dp
        int w = AppContextHolder.getAppContext().getResources().getDisplayMetrics().widthPixels - 2 * space;
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: a 1080px screen at density 3 gives 1080 - 60 = 1020px, slightly wider than the
        // 1008px view that tryRenderAd creates with its 12dp margins.
        adWidth = w;
        adHeight = h;
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", adWidth);
        localMap.put("key_height", adHeight);
        localMap.put("tt_image_height", 0);
        // 优量汇（ GDT ) 模版广告的高度由媒体自行确定
        localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        // doLoadAd applies this map before each makeAdRequest, so the current screen width is read
        // for every request.
        atNative.setLocalExtra(localMap);
    }


    ////////////流程处理/////////////////////


    public void destroyAdInContainer(ViewGroup adContainer) {
        // Acts only when the tag is a NativeAd set by tryRenderAd; because the tag is then
        // cleared, a second call does nothing.
        if (adContainer != null && adContainer.getTag() instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) adContainer.getTag();
            nativeAd.destory();
            adContainer.setTag(null);
        }
    }

    public void loadNativeAd(AppCompatActivity activity, ViewGroup adContainer, String placementId, AdLoadListener loadListener) {
        // Counts the request and starts the caller's listener before anything else.
        super.attachAdTask(activity, loadListener);
        activityRef = new WeakReference<>(activity);
        this.adContainer = adContainer;
        // A new random id is created on each call, so later events, including those from reloads,
        // are reported under it until the next call.
        adSession.setSessionId(UUID.randomUUID().toString());
        this.requestPlacement = placementId;
        ADTJ.onAdReq(adSession.sessionId, placementId, null);
        tryRenderAd();
    }


    /**
     * Destroys the ad in whatever container is passed, but detaches and forgets the container only
     * when it is the same object as the stored one.
     */
    public void removeAdContainer(ViewGroup adContainer) {
        destroyAdInContainer(adContainer);
        if (this.adContainer != null && adContainer != null && this.adContainer == adContainer) {
            if (adContainer.getParent() != null) {
                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
            }
            this.adContainer = null;
        }
    }

    @Override
    public void onAdRequestCallback(AdLoadListener adLoadListener) {

    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        ADTJ.onAdClick(adSession.sessionId, requestPlacement, AdInfoConverter.toAdInfo(atAdInfo));
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // Reports the impression, then starts the next load right away.
        ADTJ.onAdShow(adSession.sessionId, requestPlacement, AdInfoConverter.toAdInfo(atAdInfo));
        //展示了，那就刷新，
        if (activityRef != null) {
            AppCompatActivity activity = activityRef.get();
            if (activity != null) {
                // With isFromReqNext true, doLoadAd calls reset once it passes the loading check,
                // and onReset clears activityRef. The ad loaded here is then not rendered by
                // onNativeAdLoaded and waits for the next loadNativeAd.
                loadAd(activity, true);
            }
        }
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        ADTJ.onAdFail(adSession.sessionId, requestPlacement, AdInfoConverter.toErrorInfo(adError));
        // Clearing the flag lets a later call retry, and the pending result callback receives
        // false.
        adSession.isLoading = false;
        notifyResult(false);
    }


    @Override
    public void onNativeAdLoaded() {
        // The flag is cleared before notifying, and the ad is rendered only if an activity and a
        // container are still known.
        adSession.isLoading = false;
        notifyResult(true);
        if (activityRef != null && adContainer != null) {
            //渲染广告
            tryRenderAd();
        }
    }

    @Override
    protected void onReset() {
        // Only the activity is dropped; the container and session id stay as they are.
        activityRef = null;

    }


    @Override
    public void doLoadAd(Context context, boolean isFromReqNext, String placementToken, AdRequestConfig resultCallback) {
        // The base stores the new callback and token first, so every notifyResult below answers
        // this caller.
        super.doLoadAd(context, isFromReqNext, placementToken, resultCallback);
        if (nativeAdLoader == null) {
            notifyResult(false);
            return;
        }
        // Locking on the instance keeps two concurrent callers from both seeing no load in
        // progress and both sending a request.
        synchronized (this) {
            // Returns without notifying while a load is running; that load's result goes to the
            // callback just stored, which replaced any earlier one.
            if (adSession.isLoading || nativeAdLoader.checkAdStatus().isLoading()) {
                return;
            }
            if (isFromReqNext) {
                reset();
            }
            if (nativeAdLoader == null) {
                notifyResult(false);
                return;
            }
            //判断如果广告已经就绪了，就不用再加载了
            boolean ready = nativeAdLoader.checkAdStatus().isReady();
            // An ad that is already ready is reported as success at once without a new request.
            if (!ready) {
                adSession.isLoading = true;
                applyLocalExtra(nativeAdLoader);
                nativeAdLoader.makeAdRequest();
            } else {
                notifyResult(true);
            }
        }
    }


}
