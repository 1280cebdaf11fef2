/*
 * Stand-in for OneKit's ComponentContainer, the host side that loads registrars: it keeps the registered
 * components and the services made or handed in, makes a service through its factory when asked (after
 * checking its required dependencies), and takes a service that a provider hands in later.
 */
package com.volcengine.onekit.component;

import java.util.HashMap;
import java.util.Map;

public class ComponentContainer {
    private final Map<Class<?>, Component> components = new HashMap<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public void register(ComponentRegistrar registrar) {
        for (Component component : registrar.getComponents()) {
            components.put(component.getType(), component);
        }
    }

    public synchronized <T> void put(Class<T> type, T service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        Component component = components.get(type);
        if (service == null && component != null) {
            for (Dependency dependency : component.getDependencies()) {
                if (dependency.isRequired() && !services.containsKey(dependency.getType())
                        && !components.containsKey(dependency.getType())) {
                    throw new IllegalStateException(type.getName() + " needs " + dependency.getType().getName());
                }
            }
            service = ((ComponentFactory<T>) component.getFactory()).create(this);
            if (service != null) {
                services.put(type, service);
            }
        }
        return (T) service;
    }
}
