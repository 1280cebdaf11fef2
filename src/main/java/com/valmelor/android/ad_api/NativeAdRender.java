/*
 * createView makes one TextView and keeps it, renderAdView puts the ad's title in the view the SDK
 * passes back, and getPrepareInfo lists the kept view as clickable. Called before createView,
 * getPrepareInfo returns info with no click views.
 */
package com.valmelor.android.ad_api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;

import java.util.Collections;

/**
 * Draws a native ad as its title, and hands that view to the SDK as the ad's clickable view.
 */
public class NativeAdRender implements ATNativeAdRenderer {
    private final Context context;
    private TextView titleView;

    public NativeAdRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context) {
        // Uses the constructor's context, not the argument, and each call replaces the kept view.
        titleView = new TextView(this.context);
        return titleView;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        ((TextView) view).setText(ad.getTitle());
    }

    public ATNativePrepareInfo getPrepareInfo() {
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        if (titleView != null) {
            info.setClickViewList(Collections.singletonList(titleView));
        }
        return info;
    }
}
