/*
 * Keeps process-wide ad settings in static fields that any code can read directly. Constructing an
 * AdConfig writes its arguments into those statics, and the instance setters write the same
 * statics, so readers see whatever the latest construction or setter call left behind. Null or
 * empty strings passed to the constructor keep the current value; the debug flag is replaced on
 * every construction.
 */
package com.valmelor.android.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class AdConfig {
    public static String appId = "YOUR_APP_ID";
    public static String appSecret = "YOUR_APP_KEY";
    public static String subChannel = "TOPON_SUBCHANNLE";
    public static String channel = "TOPON_CHANNEL";
    public static String appName = "5GWiFi\u7ba1\u5bb6pro";
    public static String oaid = "";
    public static String imei = "";
    public static String adKey = "YOUR_AD_KEY";
    public static String secondaryKey = "";
    public static String thirdKey = "";
    public static String fourthKey = "";
    public static long timeout = 7860000011L;
    public static boolean debug = false;

    /**
     * Each string argument is applied only if TextUtils.isEmpty is false: passing "" for appId
     * keeps the previous appId, while passing "abc" replaces it.
     */
    public AdConfig(@Nullable String appId,
                    @Nullable String appSecret,
                    @Nullable String subChannel,
                    @Nullable String channel,
                    @Nullable String appName,
                    @Nullable String adKey,
                    @Nullable String secondaryKey,
                    @Nullable String thirdKey,
                    @Nullable String fourthKey,
                    @Nullable boolean debug
    ) {
        if (!TextUtils.isEmpty(appId)) {
            AdConfig.appId = appId;
        }
        if (!TextUtils.isEmpty(appSecret)) {
            AdConfig.appSecret = appSecret;
        }
        if (!TextUtils.isEmpty(subChannel)) {
            AdConfig.subChannel = subChannel;
        }
        if (!TextUtils.isEmpty(channel)) {
            AdConfig.channel = channel;
        }
        if (!TextUtils.isEmpty(appName)) {
            AdConfig.appName = appName;
        }
        if (!TextUtils.isEmpty(adKey)) {
            AdConfig.adKey = adKey;
        }
        if (!TextUtils.isEmpty(secondaryKey)) {
            AdConfig.secondaryKey = secondaryKey;
        }
        if (!TextUtils.isEmpty(thirdKey)) {
            AdConfig.thirdKey = thirdKey;
        }
        if (!TextUtils.isEmpty(fourthKey)) {
            AdConfig.fourthKey = fourthKey;
        }
        // Assigned without a check, so a later construction with false turns debug off even if an
        // earlier one set it on.
        AdConfig.debug = debug;
    }

    /**
     * Unlike the constructor, writes the value as given, so null or "" replace the stored oaid.
     */
    public void setOaid(String oaid) {
        AdConfig.oaid = oaid;
    }

    /**
     * Zero is ignored and keeps the current timeout; any other value, negative included, replaces
     * it.
     */
    public void setTimeout(long timeout) {
        if (timeout != 0){
            AdConfig.timeout = timeout;
        }
    }

    public void setImei(String imei){
        AdConfig.imei = imei;
    }
}
