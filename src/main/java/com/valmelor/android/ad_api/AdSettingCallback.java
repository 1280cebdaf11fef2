package com.valmelor.android.ad_api;

/**
 * What a full-screen ad tells the screen that asked for it.
 */
public interface AdSettingCallback {
    void onAdShow();

    void onClose();

    void onAdFailed();
}
