/*
 * Starts the SdkManager singleton with the application context taken from the given context.
 */
package com.dorvalor.plugin.store;

import android.content.Context;

import com.dorvalor.plugin.store.core.SdkManager;

public final class PluginInitializer {

    public static void init(Context context) {
        SdkManager.getInstance().init(context.getApplicationContext());
    }
}
