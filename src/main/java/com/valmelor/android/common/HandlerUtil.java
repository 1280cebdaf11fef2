package com.valmelor.android.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay, and cancels them.
 */
public final class HandlerUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private HandlerUtil() {
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    /**
     * Runs the fromNet report at once, in place of any delayed run that is still waiting.
     */
    public static void reportFromNet(Runnable fromNet) {
        handler.removeCallbacks(fromNet);
        handler.post(fromNet);
    }
}
