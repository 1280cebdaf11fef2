/*
 * Stand-in for OneKit's ComponentFactory: makes a component's service from the container.
 */
package com.volcengine.onekit.component;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
