package com.valmelor.android.ad_api.core;

/**
 * Follows one ad request for its caller: start when the request begins, finish once it has an
 * answer (shown, failed, or nothing to show on).
 */
public interface AdLoadListener {
    void start();

    void finish();
}
