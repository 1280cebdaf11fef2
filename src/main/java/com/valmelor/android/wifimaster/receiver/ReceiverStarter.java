package com.valmelor.android.wifimaster.receiver;

import android.content.Context;
import android.content.Intent;

import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_net.utils.MLog;
import com.valmelor.android.wifimaster.live.LiveTimeTracker;
import com.valmelor.android.wifimaster.live.TimeReceiver;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.RouteActivity;

public class ReceiverStarter {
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
            timeReceiver.register(context);
            timeReceiver.start(context);
            LiveTimeTracker.start();
            DelayedAdScheduler.INSTANCE.scheduleCheck();
        MLog.e(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Opens the out-of-app page; from names what set it off. */
    public static void openRoute(Context context, String from) {
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra("from", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
