package com.valmelor.android.ad_api.core;

/**
 * What a shown ad tells the screen that shows it.
 */
public interface AdEventListener {
    void onAdShow();

    void onAdClose();
}
