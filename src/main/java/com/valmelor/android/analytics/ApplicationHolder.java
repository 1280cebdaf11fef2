package com.valmelor.android.analytics;

import android.content.Context;

import com.valmelor.android.common.AppContextHolder;

/**
 * The context that EventReporter2 reports against; the ad SDK start-up sets it.
 */
public final class ApplicationHolder {
    public static Context context;

    private ApplicationHolder() {
    }

    public static void init() {
        context = AppContextHolder.getAppContext();
    }
}
