/*
 * Holds one shared PluginInfo instance and a log tag string that decryptString supplies when the
 * class initializes.
 */
package com.valmelor.base_api_plugin;

import org.jetbrains.annotations.NotNull;

import static com.valmelor.base_api_plugin.StringCrypto.decryptString;

public final class PluginInfo {
    public static final @NotNull PluginInfo instance = new PluginInfo();
    public static final @NotNull String logTag = decryptString(new byte[]{}, new byte[]{});

    private PluginInfo() {}

}
