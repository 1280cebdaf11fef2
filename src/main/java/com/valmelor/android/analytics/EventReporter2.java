/*
 * Sends analytics events through Umeng's MobclickAgent, passing ApplicationHolder.context on every
 * call. The ad helpers build a one-entry map under page_name and pass it through onEventObject.
 */
package com.valmelor.android.analytics;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventReporter2 {

    public static void onEventKey(String key) {
        // TextUtils.isEmpty is true for null and for a zero-length key, so both are dropped, but a
        // key made only of spaces is still sent.
        if (TextUtils.isEmpty(key)) return;
        MobclickAgent.onEvent(ApplicationHolder.context, key);
    }

    public static void onEvent(String key) {
        if (TextUtils.isEmpty(key)) return;
        MobclickAgent.onEvent(ApplicationHolder.context, key);
    }

    public static void onEventAdRequest(String bd) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_name", bd);
        onEventObject(EventNames.AD_REQUEST, map);
    }

    public static void onEventAdShow(String bd) {
        Map<String, Object> map = new HashMap<>();
        map.put("page_name", bd);
        onEventObject(EventNames.AD_SHOW, map);
    }
    /**
     * Unlike onEvent, this method has no empty-key check and passes the key straight through.
     */
    public static void onEventObject(String key, Map<String, Object> map) {
        MobclickAgent.onEventObject(ApplicationHolder.context, key, map);
    }

    //直接上报label
    public static void onEventLabel(String key, String label) {
        MobclickAgent.onEvent(ApplicationHolder.context, key,label);
    }
}
