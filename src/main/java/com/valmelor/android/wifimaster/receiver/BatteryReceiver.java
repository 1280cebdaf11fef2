package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the charger being plugged in or out and opens the out-of-app page from "power_connected" or
 * "power_disconnected".
 */
public class BatteryReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(new BatteryReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
            ReceiverStarter.openRoute(context, "power_connected");
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
            ReceiverStarter.openRoute(context, "power_disconnected");
        }
    }
}
