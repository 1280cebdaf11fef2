package com.valmelor.android.wifimaster.utils;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.valmelor.android.common.config.AppConfigState;

import java.lang.reflect.Method;

public class PluginBridge {

    public static String pluginClassName = com.valmelor.android.base_api_keep.ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static String pluginMethodName = com.valmelor.android.base_api_keep.ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    public static void invokePlugin(AppCompatActivity activity, Boolean pushPermission) {
        try {
            Class clazz = Class.forName(pluginClassName);
            Method method = clazz.getDeclaredMethod(pluginMethodName, AppCompatActivity.class, boolean.class);
            method.invoke(null, activity, pushPermission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dispatchIntent(Context context, Intent intent) {
        try {
            com.valmelor.base_api_plugin.PluginManager.INSTANCE.handleIntent(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isPluginSupported() {
        String flavor = com.valmelor.android.base_api_keep.ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        if (flavor.equals(AppConfigState.currentFlavor)) {
            return true;
        } else {
            return false;
        }
    }
}
