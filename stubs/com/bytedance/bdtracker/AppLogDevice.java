/*
 * Stand-in for AppLog's Device service (com.bytedance.bdtracker.AppLogDevice): reads AppLog's device id.
 */
package com.bytedance.bdtracker;

import com.bytedance.applog.AppLog;
import com.volcengine.onekit.service.Device;

public class AppLogDevice implements Device {
    @Override
    public String getDeviceId() {
        return AppLog.getDeviceId();
    }
}
