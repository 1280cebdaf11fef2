package com.valmelor.android.wifimaster.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valmelor.android.wifimaster.receiver.ReceiverStarter;

import java.util.Calendar;

/**
 * Hears the clock (each minute's tick, the time or time zone being set) and, on each new hour,
 * opens the out-of-app page from "timehour:<hour>".
 */
public class TimeReceiver extends BroadcastReceiver {
    private int lastHour = -1;

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(this, filter);
    }

    /** Takes the current hour as seen, so that the page opens when the next one begins. */
    public void start(Context context) {
        lastHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour != lastHour) {
            lastHour = hour;
            ReceiverStarter.openRoute(context, "timehour:" + hour);
        }
    }

    public static class TimeReceiverHolder {
        private static final TimeReceiver instance = new TimeReceiver();

        public static TimeReceiver getInstance() {
            return instance;
        }
    }
}
