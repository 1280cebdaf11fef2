package com.valmelor.android.wifimaster.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears apps being installed or removed and opens the out-of-app page from "package_added" or
 * "package_removed".
 */
public class PackageStateReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(new PackageStateReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            ReceiverStarter.openRoute(context, "package_added");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            ReceiverStarter.openRoute(context, "package_removed");
        }
    }
}
