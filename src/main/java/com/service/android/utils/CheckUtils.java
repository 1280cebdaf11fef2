/*
 * Sorts the current network into one of four codes, checked in a fixed order: no connection first,
 * then VPN, then a system http proxy, else normal.
 */
package com.service.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.valmelor.android.base_api_net.utils.NewDeviceUtils;

/**
 * Checks the network the app starts on; the welcome page picks its start-up config key by the result.
 */
public final class CheckUtils {
    public static final int NORMAL = 101;
    public static final int NO_NETWORK = 102;
    public static final int VPN = 103;
    public static final int PROXY = 104;

    private CheckUtils() {
    }

    public static int check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager or no active network also counts as NO_NETWORK.
        if (info == null || !info.isConnected()) {
            return NO_NETWORK;
        }
        if (NewDeviceUtils.checkVPN()) {
            return VPN;
        }
        // Only the http.proxyHost system property is read; an empty or missing value means no
        // proxy.
        if (!TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            return PROXY;
        }
        return NORMAL;
    }
}
