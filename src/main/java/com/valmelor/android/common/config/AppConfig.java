package com.valmelor.android.common.config;

import android.text.TextUtils;

/**
 * The app's own settings: splash code ids, the statistics app ids, the version and the debug flag.
 * Constructing an instance writes into the shared static fields, as AdConfig does.
 */
public class AppConfig {
    public static String splashCodeId = "";
    public static String secondCodeId = "";
    public static String defaultAppId = "";
    public static String otherAppId = "";
    public static boolean useDefaultAppId = true;
    public static boolean debug = false;
    public static String versionName = "";
    public static String configId = "";

    /**
     * Null or empty strings leave the current static value untouched; debug is always overwritten.
     */
    public AppConfig(String splashCodeId,
                     String secondCodeId,
                     String defaultAppId,
                     String otherAppId,
                     boolean debug,
                     String versionName,
                     String configId) {
        if (!TextUtils.isEmpty(splashCodeId)) {
            AppConfig.splashCodeId = splashCodeId;
        }
        if (!TextUtils.isEmpty(secondCodeId)) {
            AppConfig.secondCodeId = secondCodeId;
        }
        if (!TextUtils.isEmpty(defaultAppId)) {
            AppConfig.defaultAppId = defaultAppId;
        }
        if (!TextUtils.isEmpty(otherAppId)) {
            AppConfig.otherAppId = otherAppId;
        }
        AppConfig.debug = debug;
        if (!TextUtils.isEmpty(versionName)) {
            AppConfig.versionName = versionName;
        }
        if (!TextUtils.isEmpty(configId)) {
            AppConfig.configId = configId;
        }
    }
}
