/*
 * Stand-in for AppLog's device-id listener (com.bytedance.bdtracker.DeviceReadyCallback): once the id is
 * there it runs the Device factory again and hands the Device it makes to the container.
 */
package com.bytedance.bdtracker;

import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;
import com.volcengine.onekit.service.Device;

public class DeviceReadyCallback {
    private final ComponentFactory<Device> factory;
    private final ComponentContainer container;

    public DeviceReadyCallback(ComponentFactory<Device> factory, ComponentContainer container) {
        this.factory = factory;
        this.container = container;
    }

    public void onDeviceIdReady(String deviceId) {
        Device device = factory.create(container);
        if (device != null) {
            container.put(Device.class, device);
        }
    }
}
