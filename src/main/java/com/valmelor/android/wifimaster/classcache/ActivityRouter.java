package com.valmelor.android.wifimaster.classcache;

import java.util.Map;

/**
 * The pages a start intent may route to by name: the classes kept in ClassCache.
 */
public final class ActivityRouter {
    public static final ActivityRouter instance = new ActivityRouter();

    private ActivityRouter() {
    }

    public Map<String, Class<?>> getRoutes() {
        return ClassCache.INSTANCE.getClassCache();
    }
}
