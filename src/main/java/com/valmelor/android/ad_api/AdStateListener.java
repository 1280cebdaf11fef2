/*
 * Callback contract with no-argument onShow and onDismiss notifications.
 */
package com.valmelor.android.ad_api;

public interface AdStateListener {

    void onDismiss();

    void onShow();
}
