/*
 * Stand-in for OneKit's Analytics service type (provided by the analytics SDK's own component).
 */
package com.volcengine.onekit.service;

public interface Analytics {
}
