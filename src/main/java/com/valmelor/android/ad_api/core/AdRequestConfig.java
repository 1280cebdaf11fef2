package com.valmelor.android.ad_api.core;

/**
 * Answers one load with its result and the tag the load was started with.
 */
public interface AdRequestConfig {
    void onResult(boolean isSuccess, String tag);
}
