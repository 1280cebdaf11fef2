// Stand-in for the AnyThink (TopOn) ad SDK's entry point: not served by any registry, so the ad
// service is not rebuilt. It keeps what the app hands it and the placement id of every load asked
// for (loads), and holds the switch that decides whether the stand-in ads fill: a test sets
// noFillError to its own error to make every following load fail.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class ATSDK {
    /** Null: loads fill. Otherwise every load started after this is set answers with this error. */
    public static AdError noFillError;
    public static final List<String> loads = Collections.synchronizedList(new ArrayList<>());
    public static boolean initialized;
    public static String appId, appKey, channel, subChannel;
    public static ATNetworkConfig networkConfig;
    public static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey, ATNetworkConfig config) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        ATSDK.networkConfig = config;
        initialized = true;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
    }

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }

    public static void setSubChannel(String subChannel) {
        ATSDK.subChannel = subChannel;
    }

    /** Answers a load later on the main thread, as the SDK does: a fill, or the chosen no-fill. */
    public static void answerLoad(String placementId, Runnable onFill, Consumer<AdError> onNoFill) {
        loads.add(placementId);
        AdError error = noFillError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) onFill.run();
            else onNoFill.accept(error);
        });
    }
}
