// Stand-in for the Pangle (ByteDance) ad SDK's entry point: not served by any registry, so the ad
// service is not rebuilt. It keeps the config the app gives it and holds the switch that decides
// whether a splash load fills: a test sets errorCode (non-zero) and errorMessage to make loads fail.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static int errorCode;
    public static String errorMessage;
    private static TTAdConfig config;
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        adManager = new TTAdManager();
    }

    public static boolean isInitSuccess() {
        return adManager != null;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        if (adManager == null) throw new IllegalStateException("TTAdSdk.init was not called");
        return adManager;
    }
}
