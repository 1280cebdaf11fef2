// Stand-in for the AnyThink ad SDK's loaded native ad (see ATNative): its only material is its title,
// the placement id it was loaded for. The app's renderer draws it, prepare makes the prepared views
// report clicks, and an impression is reported once the ad view is on screen.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public interface DownloadConfirmListener {
        void onDownloadConfirm(Context context, ATAdInfo atAdInfo, View view, ATNetworkConfirmInfo atNetworkConfirmInfo);
    }

    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    public ATNativeDislikeListener dislikeListener;
    public DownloadConfirmListener downloadConfirmListener;
    public boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public String getTitle() {
        return adInfo.getTopOnPlacementId();
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext());
        renderer.renderAdView(view, this);
        adView.removeAllViews();
        adView.addView(view);
    }

    public void prepare(ATNativeAdView adView, ATNativePrepareInfo prepareInfo, FrameLayout.LayoutParams layoutParams) {
        List<View> clickViews = prepareInfo == null ? Collections.emptyList() : prepareInfo.getClickViewList();
        for (View view : clickViews.isEmpty() ? Collections.singletonList((View) adView) : clickViews) {
            view.setOnClickListener(v -> { if (eventListener != null) eventListener.onAdClicked(adView, adInfo); });
        }
        adView.post(() -> {
            if (!destroyed && adView.isAttachedToWindow() && eventListener != null) eventListener.onAdImpressed(adView, adInfo);
        });
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
    }
}
