/*
 * Stand-in for Umeng's common SDK configuration (com.umeng.commonsdk.UMConfigure), getOaid only.
 * The SDK reads the OAID from the phone's identifier service; this host has none, so the listener
 * gets the OAID that setDeviceOaid gave (as a phone would hold it), else the empty string.
 */
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    private static volatile String deviceOaid = "";

    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid(deviceOaid);
        }
    }

    /** Sets the OAID that this host's phone holds (a test's own call). */
    public static void setDeviceOaid(String oaid) {
        deviceOaid = oaid == null ? "" : oaid;
    }
}
