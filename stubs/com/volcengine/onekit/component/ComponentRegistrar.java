/*
 * Stand-in for OneKit's ComponentRegistrar: a library's list of the components it provides.
 */
package com.volcengine.onekit.component;

import java.util.List;

public interface ComponentRegistrar {
    List<Component> getComponents();
}
