/*
 * Stand-in for the AppLog analytics SDK (com.bytedance.applog.AppLog): the device id that its server
 * registration gives, and the listeners waiting for it. Here no server registers the device:
 * onDeviceIdReady stands for the registration's answer.
 */
package com.bytedance.applog;

import com.bytedance.bdtracker.DeviceReadyCallback;

import java.util.ArrayList;
import java.util.List;

public final class AppLog {
    private static String deviceId = "";
    private static final List<DeviceReadyCallback> listeners = new ArrayList<>();

    private AppLog() {
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static synchronized void addDeviceIdListener(DeviceReadyCallback listener) {
        listeners.add(listener);
    }

    public static void onDeviceIdReady(String id) {
        List<DeviceReadyCallback> waiting;
        synchronized (AppLog.class) {
            deviceId = id;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (DeviceReadyCallback listener : waiting) {
            listener.onDeviceIdReady(id);
        }
    }
}
