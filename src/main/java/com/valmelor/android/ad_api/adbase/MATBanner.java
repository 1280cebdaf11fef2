/*
 * Puts an AnyThink banner into a caller-supplied container and reports each stage of its life to
 * ADTJ under one random session id per load. loadBanner attaches the load listener to the base
 * class and sizes a new banner to the screen width. It then swaps out any banner already in the
 * container, wires a listener that reports fill, failure, click, show and close, and starts the
 * load. The base-class hooks below are left empty, so a new banner appears only when loadBanner is
 * called again.
 */
package com.valmelor.android.ad_api.adbase;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.valmelor.android.ad_api.AdCallback;
import com.valmelor.android.ad_api.AdSettingCallback;
import com.valmelor.android.ad_api.util.DensityUtil;
import com.valmelor.android.ad_api.core.AdLoadListener;
import com.valmelor.android.ad_api.core.AdRequestConfig;
import com.valmelor.android.ad_tj.ADTJ;

import java.util.UUID;

public class MATBanner extends MAdBase {
    private String adPosition;
    private String placementId = "";

    public MATBanner(String placementId) {
        this.placementId = placementId;
    }

    public void loadBanner(AppCompatActivity activity, ViewGroup viewGroup, String adPosition, AdLoadListener adLoadListener) {
        super.attachAdTask(activity, adLoadListener);
        // A fresh session id per call ties together every ADTJ event that this one banner
        // produces, including those fired later from the listener.
        adSession.setSessionId(UUID.randomUUID().toString());
        ADTJ.onAdReq(adSession.sessionId, adPosition, null);
        this.adPosition = adPosition;
        ATBannerView bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(placementId);

        // Width is the screen width less 16 dp of margin on each side, and height keeps a 4:1
        // ratio; for a 1080 px wide screen where 32 dp comes to 96 px, that gives 984 by 246 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(activity, 16f * 2);
        int height = (int) (width / 4f);
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        // A banner that an earlier load put into this container is taken out and destroyed, so
        // banners do not stack up and keep loading.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ATBannerView) {
                viewGroup.removeViewAt(i);
                ((ATBannerView) child).destroy();
            }
        }
        viewGroup.removeView(bannerView);
        viewGroup.addView(bannerView);

        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                ADTJ.onAdFull(adSession.sessionId, adPosition, AdInfoConverter.toPlacementInfo(placementId));
            }

            @Override
            public void onBannerFailed(AdError adError) {
                ADTJ.onAdFail(adSession.sessionId, adPosition, AdInfoConverter.toErrorInfo(adError));
                // A failed load hides the whole container so no empty strip stays on screen; the
                // next loadBanner call makes it visible again.
                viewGroup.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                ADTJ.onAdClick(adSession.sessionId, adPosition, AdInfoConverter.toAdInfo(atAdInfo));
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                ADTJ.onAdShow(adSession.sessionId, adPosition, AdInfoConverter.toAdInfo(atAdInfo));
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                ADTJ.onAdClose(adSession.sessionId, adPosition, AdInfoConverter.toAdInfo(atAdInfo));
                // On close the banner is only detached from whatever parent holds it; the
                // container itself keeps its visibility.
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(tag, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });

        bannerView.loadAd();
        // The container is made visible as soon as the load starts, before any result arrives.
        viewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdSetting(AdSettingCallback listener) {

    }

    @Override
    protected void onReset() {

    }

    @Override
    public void doLoadAd(Context context, boolean forceReset, String adPosition, AdRequestConfig config) {

    }

    @Override
    public void onAdStatus(AdCallback callback) {

    }

    @Override
    public void onAdRequestCallback(AdLoadListener callback) {

    }

}
