package com.valmelor.android.ad_api.sdk;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.config.AdConfig;

/**
 * Starts the Pangle SDK once, with the app's ad app id and name, before its ads are requested.
 */
public class AdSdkHelper {
    public static void init() {
        if (TTAdSdk.isInitSuccess()) {
            return;
        }
        TTAdSdk.init(AppContextHolder.getAppContext(), new TTAdConfig.Builder()
                .appId(AdConfig.adKey)
                .appName(AdConfig.appName)
                .build());
    }
}
