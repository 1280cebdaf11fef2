/*
 * Stand-in for OneKit's Device service type: the device id the analytics SDK registered.
 */
package com.volcengine.onekit.service;

public interface Device {
    String getDeviceId();
}
