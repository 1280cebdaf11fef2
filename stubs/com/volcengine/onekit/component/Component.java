/*
 * Stand-in for OneKit's component description (com.volcengine.onekit.component.Component): the service
 * type a component provides, the services it depends on, its privacy flag and the factory that makes it.
 */
package com.volcengine.onekit.component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component {
    private final Class<?> type;
    private final List<Dependency> dependencies;
    private final boolean privacy;
    private final ComponentFactory<?> factory;

    private Component(Builder<?> builder) {
        this.type = builder.type;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(builder.dependencies));
        this.privacy = builder.privacy;
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public Class<?> getType() {
        return type;
    }

    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public ComponentFactory<?> getFactory() {
        return factory;
    }

    public static final class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        private boolean privacy;
        private ComponentFactory<T> factory;

        private Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> addDependency(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> enablePrivacy() {
            privacy = true;
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component build() {
            if (factory == null) {
                throw new IllegalStateException("Component " + type.getName() + " has no factory");
            }
            return new Component(this);
        }
    }
}
