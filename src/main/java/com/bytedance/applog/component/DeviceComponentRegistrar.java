/*
 * Registers a single Device component that requires Analytics and is marked with enablePrivacy.
 * Its factory returns an AppLogDevice once AppLog reports a non-empty device id. Without an id,
 * the factory registers a DeviceReadyCallback holding itself and the container, then returns null,
 * so that call yields no Device.
 */
package com.bytedance.applog.component;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.bytedance.bdtracker.AppLogDevice;
import com.bytedance.bdtracker.DeviceReadyCallback;
import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.component.ComponentRegistrar;
import com.volcengine.onekit.component.Dependency;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.Device;

import java.util.Arrays;
import java.util.List;

public class DeviceComponentRegistrar implements ComponentRegistrar {

    @Override
    public List<Component> getComponents() {
        // Arrays.asList gives a fixed-size list holding the one component.
        return Arrays.asList(
            Component.builder(Device.class)
                .addDependency(Dependency.required(Analytics.class))
                .enablePrivacy()
                .factory(new ComponentFactory<Device>() {
                    @Override
                    public Device create(ComponentContainer container) {
                        // TextUtils.isEmpty treats both null and an empty string as a missing id.
                        final String deviceId = AppLog.getDeviceId();
                        if (!TextUtils.isEmpty(deviceId)) {
                            return new AppLogDevice();
                        } else {
                            // No device id yet: the device is provided once the id is available
                            AppLog.addDeviceIdListener(new DeviceReadyCallback(this, container));
                            return null;
                        }
                    }
                })
                .build()
        );
    }
}
