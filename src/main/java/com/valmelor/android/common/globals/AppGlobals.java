package com.valmelor.android.common.globals;

import com.valmelor.android.common.config.AppConfigState;

/**
 * Sets the app's build state, which the plugin checks read as AppConfigState.currentFlavor.
 */
public final class AppGlobals {
    private AppGlobals() {
    }

    public static void setState(String state) {
        AppConfigState.currentFlavor = state;
    }
}
