// Stand-in for the Pangle ad SDK's ad loader (see TTAdSdk for the fill switch): a splash load
// answers later on the main thread with the splash ad, or with the chosen error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMillis) {
        int code = TTAdSdk.errorCode;
        String message = TTAdSdk.errorMessage;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != 0) listener.onError(code, message);
            else listener.onSplashAdLoad(new TTSplashAd(context, adSlot.getCodeId()));
        });
    }
}
