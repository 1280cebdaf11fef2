package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the user unlock the phone and opens the out-of-app page from "user_present".
 */
public class LiveActionReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new LiveActionReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            ReceiverStarter.openRoute(context, "user_present");
        }
    }
}
