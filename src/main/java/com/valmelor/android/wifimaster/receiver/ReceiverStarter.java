/*
 * Starts the app's background receivers, the time tracker and the delayed ad check once per
 * process, and launches the out-of-app wallpaper page from a trigger string. registerReceivers
 * uses a static flag, so calls after the first only log and return. openRoute builds its intent
 * extras from the part of the trigger before the first ':'.
 */
package com.valmelor.android.wifimaster.receiver;

import android.content.Context;
import android.content.Intent;

import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_net.utils.MLog;
import com.valmelor.android.wifimaster.live.LiveTimeTracker;
import com.valmelor.android.wifimaster.live.TimeReceiver;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.OutWallpaperActivity;

public class ReceiverStarter {
    /**
     * Static, so the guard lasts for the whole process; it is set before any register call, so if
     * one of them throws, later calls still return early and nothing retries.
     */
    private static boolean receiversRegistered = false;

    public static void registerReceivers(Context context) {
        MLog.e(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + receiversRegistered+"  "+context);
        if (receiversRegistered) {
            return;
        }
        receiversRegistered = true;
            LiveActionReceiver.register(context);
            HomeKeyReceiver.register(context);
            PackageStateReceiver.register(context);
            BatteryReceiver.register(context);
            TimeReceiver timeReceiver = TimeReceiver.TimeReceiverHolder.getInstance();
            // The time receiver is registered before it is started, and this holder returns the
            // instance that both calls act on.
            timeReceiver.register(context);
            timeReceiver.start(context);
            LiveTimeTracker.start();
            DelayedAdScheduler.INSTANCE.scheduleCheck();
        MLog.e(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens the out-of-app wallpaper page; from names what set it off, and its trigger's name (the part
     * before ':') is the page's key and the ad key whose placement decides whether an ad shows.
     */
    public static void openRoute(Context context, String from) {
        // For example "battery:low" gives "battery", and a value with no ':' is used whole; a null
        // from throws here before any intent is built.
        String trigger = from.split(":")[0];
        Intent intent = new Intent(context, OutWallpaperActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("outpage_key", trigger);
        intent.putExtra("handle:adKey", trigger);
        // The ad index always starts at 0 for pages opened this way.
        intent.putExtra("handle:adindex", 0);
        // Required because the context may be a receiver or application context rather than an
        // activity, and starting an activity from those needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
