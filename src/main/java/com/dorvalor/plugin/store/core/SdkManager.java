package com.dorvalor.plugin.store.core;

import android.content.Context;

import com.dorvalor.plugin.store.DatabaseHelper;
import com.dorvalor.plugin.store.IlAllStore;
import com.dorvalor.plugin.store.IlStore;

/**
 * Starts the plugin's cache store: opens its database and the il and il_all stores over it, once.
 */
public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private DatabaseHelper helper;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (helper != null) {
            return;
        }
        helper = new DatabaseHelper(context);
        IlStore.getInstance(helper);
        IlAllStore.getInstance(helper);
    }
}
