// Stand-in for the AnyThink ad SDK's interstitial (see ATSDK for the fill switch): load answers
// later through the listener; show opens the ad screen as an activity (Pangle's portrait stub,
// showing the placement it was given) and reports show when that screen is created and close when
// it is destroyed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

public class ATInterstitial {
    public static final String EXTRA_SHOW_ID = "anythink:show_id";
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean loading;
    private ATAdInfo readyAd;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, readyAd != null, readyAd);
    }

    public void load(Context context) {
        loading = true;
        ATSDK.answerLoad(placementId, () -> {
            loading = false;
            readyAd = new ATAdInfo(placementId);
            if (listener != null) listener.onInterstitialAdLoaded();
        }, error -> {
            loading = false;
            if (listener != null) listener.onInterstitialAdLoadFail(error);
        });
    }

    /**
     * Unlike the AnyThink SDK, which also reports clicks on a shown interstitial, this stub never
     * calls onInterstitialAdClicked or the video callbacks. It reports only load, load failure,
     * show and close.
     */
    public void show(Activity activity) {
        ATAdInfo ad = readyAd;
        if (ad == null) return;
        readyAd = null;
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean ours(Activity a) {
                return ad.getShowId().equals(a.getIntent().getStringExtra(EXTRA_SHOW_ID));
            }

            @Override public void onActivityCreated(Activity a, Bundle state) {
                if (ours(a) && listener != null) listener.onInterstitialAdShow(ad);
            }

            @Override public void onActivityDestroyed(Activity a) {
                if (!ours(a)) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (listener != null) listener.onInterstitialAdClose(ad);
            }

            @Override public void onActivityStarted(Activity a) {}
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {}
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {}
        });
        activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class)
                .putExtra(Stub_Standard_Portrait_Activity.EXTRA_TEXT, placementId)
                .putExtra(EXTRA_SHOW_ID, ad.getShowId()));
    }
}
