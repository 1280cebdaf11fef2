package com.valmelor.android.ad_api;

/**
 * An ad's status listener, handed to {@link com.valmelor.android.ad_api.adbase.MAdBase#onAdStatus}.
 */
public interface AdCallback {
}
