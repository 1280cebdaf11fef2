/*
 * Shows the splash-screen ad and reports back through FinishCallback when the app may move on. A
 * boolean in MMKV's default store stays true until markFirstLaunchDone writes false, and it picks
 * one of two paths. Later launches hand the container to an AutoConfigAdViewScope tied to the
 * activity lifecycle. The first launch loads a TTAdSdk splash ad directly and reports request,
 * fill and show through ADTJ. The flag is cleared as soon as loading is requested, so a first load
 * that fails still counts as the first launch.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valmelor.android.ad_api.sdk.AdSdkHelper;
import com.valmelor.android.ad_tj.ADTJ;
import com.valmelor.android.ad_tj.AdINfo;
import com.valmelor.android.analytics.EventReporter2;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.NetworkUtils;
import com.valmelor.android.common.config.AppConfig;
import com.valmelor.android.wifimaster.outlive.scope.AdScope;
import com.valmelor.android.wifimaster.outlive.scope.OutAdParams;
import com.valmelor.android.wifimaster.outlive.view.AdViewCallback;
import com.valmelor.android.wifimaster.outlive.view.AutoConfigAdViewScope;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

import timber.log.Timber;

public class SplashAdHelper {

    private static final String key=ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Tells the caller the splash is over. It may be null, and every call site in show checks that
     * first.
     */
    public interface FinishCallback {
        void finish();
    }

    /**
     * Defaults to true when the key was never written, so a fresh install counts as a first
     * launch.
     */
    public static boolean isFirstLaunch() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeBool(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Writes false under the same key that isFirstLaunch reads, so every later call to show takes
     * the AdScope path.
     */
    public static void markFirstLaunchDone() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void show(AppCompatActivity activity, ViewGroup container, FinishCallback callback) {
        // Entered for any later launch and also for a null activity. The inner check ends a null
        // activity at once through the callback, so only a non-null activity on a later launch
        // reaches the scope.
        if (!isFirstLaunch() || activity == null) {
            // 非首次或无 activity：通过 AdScope 通用展示逻辑
            if (activity == null) {
                if (callback != null) callback.finish();
                return;
            }
            AdScope scope = new AutoConfigAdViewScope();
            OutAdParams params = new OutAdParams();
            params.setActivity(activity);
            params.setAdKey(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            params.setContainer(container);

            // Only onComplete is forwarded, so navigation happens solely through the callback; the
            // loading and navigation hooks do nothing.
            scope.showWithListener(params, new AdViewCallback() {
                @Override public void showLoading() {}
                @Override public void hideLoading() {}
                @Override public void toNextAndFinish() {}
                @Override public void onComplete() {
                    if (callback != null) callback.finish();
                }
            });
            // Registering the scope as an observer ties its work to the activity's lifecycle
            // events.
            activity.getLifecycle().addObserver(scope);
            return;
        }

        // === 首次冷启：走 Pangle Splash ===
        if (activity != null) {
            //埋点
            // 冷启：Pangle Splash

            EventReporter2.onEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

            // Separate random IDs tag the request and the fill. The show report reuses the fill
            // ID, so a show pairs with its fill.
            String reqID = UUID.randomUUID().toString();//广告请求
            AdSdkHelper.init();

            TTAdNative tt = TTAdSdk.getAdManager().createAdNative(activity);
            Timber.tag(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                    .d(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig.splashCodeId);
            // The express size is the screen width and height in dp as returned by NetworkUtils,
            // so the ad is sized to the whole screen.
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(AppConfig.splashCodeId)
                    .setExpressViewAcceptedSize(NetworkUtils.getScreenWidthDp(activity), NetworkUtils.getScreenHeightDp(activity))
                    .build();
            ADTJ.onAdReq(reqID,ByteStringDecoder.decode(new byte[]{}, new byte[]{}),null);
            // The final 5000 is the load timeout in milliseconds. If no ad arrives by then,
            // onTimeout ends the splash through the callback.
            tt.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
                @Override public void onError(int code, String message) {
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorInfo = ByteStringDecoder.decode(new byte[]{}, new byte[]{})+ code + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + message+ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                    if (callback != null) callback.finish();
                }
                @Override public void onTimeout() {
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    if (callback != null) callback.finish();
                }
                @Override public void onSplashAdLoad(TTSplashAd ad) {
                    String reqfullID = UUID.randomUUID().toString();//广告接收
                    ADTJ.onAdFull(reqfullID,ByteStringDecoder.decode(new byte[]{}, new byte[]{}),null);
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String loadInfo = ByteStringDecoder.decode(new byte[]{}, new byte[]{})+ ad+ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    // A null ad ends the splash at once, because no interaction listener or view
                    // can be set up without it.
                    if (ad == null) { if (callback != null) callback.finish(); return; }
                    // The listener is attached before the view enters the container, so it is
                    // already in place when the ad is shown.
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                                                        @Override public void onAdShow(View view, int type) {
                                                            // 显示后，等待 onAdTimeOver 或跳过回调中 finish
                                                            //展示上报（展示）
                                                            AdINfo showAdINfo=new AdINfo();
                                                            showAdINfo.setAdSourceId(AppConfig.splashCodeId);
                                                            // The show is reported with the fill ID and the
                                                            // splash code ID as the ad source.
                                                            ADTJ.onAdShow(reqfullID,ByteStringDecoder.decode(new byte[]{}, new byte[]{}),showAdINfo);

                                                        }
                                                        @Override public void onAdSkip() {
                                                            // 跳过也直接 finish
                                                            if (callback != null) callback.finish();
                                                        }
                                                        @Override public void onAdTimeOver() {
                                                            // 展示时长结束
                                                            if (callback != null) callback.finish();
                                                        }
                                                        // Clicks do not end the splash; only a skip or the
                                                        // end of display time does.
                                                        @Override public void onAdClicked(View view, int type) { }
                                                    }
                    );
                    View v = ad.getSplashView();
                    if (v != null) {
                        // Removing the view first keeps addView from failing if the view is
                        // already in this container. The container is dereferenced here, so the
                        // first-launch path needs a non-null one.
                        container.removeView(v);
                        container.addView(v);
                    } else {
                        if (callback != null) callback.finish();
                    }
                }
            }, 5000);
            // Runs synchronously right after the asynchronous load is requested, so the container
            // becomes visible before any ad arrives. The first-launch flag is then cleared.
            if (container != null) container.setVisibility(View.VISIBLE);

            // 打标：自此次起非首次
            markFirstLaunchDone();
        }
    }
}
