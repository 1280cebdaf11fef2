/*
 * Stand-in for Umeng's tracker (com.umeng.socialize.tracker.TrackerManager), getUMID only. Umeng's
 * server assigns the UMID; here it is a random id made once per install and kept in the app's
 * preferences.
 */
package com.umeng.socialize.tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TrackerManager {
    private static final String PREFS = "umeng_tracker";
    private static final String KEY_UMID = "umid";

    public static synchronized String getUMID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String umid = prefs.getString(KEY_UMID, null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UMID, umid).apply();
        }
        return umid;
    }
}
