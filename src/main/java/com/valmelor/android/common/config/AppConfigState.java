package com.valmelor.android.common.config;

/**
 * State the app sets while it runs: channel and flavor, and the ad behaviour that the loaded
 * configuration chooses (0 seconds means the ads' own default close time).
 */
public class AppConfigState {
    public static String channel = "";
    public static String currentFlavor = "";
    public static boolean directDownload = false;
    public static boolean skipConfirm = false;
    public static long adCloseSeconds = 0L;
    public static long splashCloseSeconds = 0L;
}
