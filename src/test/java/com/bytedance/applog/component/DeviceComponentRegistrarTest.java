package com.bytedance.applog.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.applog.AppLog;
import com.volcengine.onekit.component.Component;
import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.service.Analytics;
import com.volcengine.onekit.service.Device;

import java.util.List;

import org.junit.Test;

public class DeviceComponentRegistrarTest {

    /** The Device component waits for AppLog's device id, then hands the Device to the container. */
    @Test
    public void deviceComponentIsProvidedOnceTheIdIsReady() {
        List<Component> components = new DeviceComponentRegistrar().getComponents();
        assertEquals(1, components.size());
        Component component = components.get(0);
        assertEquals(Device.class, component.getType());
        assertEquals(Analytics.class, component.getDependencies().get(0).getType());
        assertTrue(component.isPrivacy());

        ComponentContainer container = new ComponentContainer();
        container.register(new DeviceComponentRegistrar());
        try {
            container.get(Device.class);
            fail("Device was made without its required Analytics");
        } catch (IllegalStateException expected) {
        }
        container.put(Analytics.class, new Analytics() {});

        assertNull(container.get(Device.class));
        AppLog.onDeviceIdReady("device-1");
        assertEquals("device-1", container.get(Device.class).getDeviceId());
    }
}
