// Stand-in for the AnyThink ad SDK's banner view (see ATSDK for the fill switch): loadAd answers
// later; on a fill the view shows the placement it was given, reports loaded and show, and reports
// a click when tapped; destroy stops it reporting.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        ATSDK.answerLoad(placementId, () -> {
            ATAdInfo ad = new ATAdInfo(placementId);
            TextView text = new TextView(getContext());
            text.setText(placementId);
            removeAllViews();
            addView(text);
            setOnClickListener(v -> { if (listener != null) listener.onBannerClicked(ad); });
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(ad);
            }
        }, error -> { if (listener != null) listener.onBannerFailed(error); });
    }
}
