// Stand-in for the AnyThink ad SDK's splash ad (see ATSDK for the fill switch): loadAd answers later
// through the listener; show puts a view with the placement it was given and a skip button into the
// container and reports show; a tap reports a click, skip removes the view and reports dismiss.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean loading;
    private ATAdInfo readyAd;
    public Map<String, Object> localExtra;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return readyAd != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, readyAd != null, readyAd);
    }

    public void loadAd() {
        loading = true;
        ATSDK.answerLoad(placementId, () -> {
            loading = false;
            readyAd = new ATAdInfo(placementId);
            listener.onAdLoaded(false);
        }, error -> {
            loading = false;
            listener.onNoAdError(error);
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo ad = readyAd;
        if (ad == null) return;
        readyAd = null;
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(placementId);
        Button skip = new Button(activity);
        skip.setText("Skip");
        view.addView(text);
        view.addView(skip);
        view.setOnClickListener(v -> listener.onAdClick(ad));
        skip.setOnClickListener(v -> {
            container.removeView(view);
            listener.onAdDismiss(ad, new ATSplashAdExtraInfo());
        });
        container.addView(view);
        listener.onAdShow(ad);
    }
}
