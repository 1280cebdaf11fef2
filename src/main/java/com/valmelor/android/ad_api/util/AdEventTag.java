/*
 * Stores an ad stage on a ViewGroup's tag as "event:millis" with markAdTag, then logs that stage
 * together with a later event through reportAdTag.
 */
package com.valmelor.android.ad_api.util;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.umeng.commonsdk.statistics.common.MLog;

public class AdEventTag {
    public static String getAdTag(ViewGroup vp) {
        return vp.getTag() + "";
    }

    public static void markAdTag(ViewGroup vp, String event) {
        // Each mark overwrites whatever tag the view held before.
        vp.setTag(event + ":" + System.currentTimeMillis());
    }

    public static void reportAdTag(ViewGroup vp, String event) {
        String tag = getAdTag(vp);
        // 未设置标签时 getAdTag 返回 "null"，没有分隔符的标签不上报
        if (!TextUtils.isEmpty(tag) && tag.contains(":")) {
            // A tag such as "req_ad:123" logs key req_ad, stage 123 and the given event; parts
            // after a second colon are dropped.
            logAdEvent(tag.split(":")[0], tag.split(":")[1], event);
        }
    }

    public static void logAdEvent(String key, String stage, String event) {
        MLog.e("adTh -> "+key + " " + stage + " " + event);
    }

    public static boolean hasAdTag(ViewGroup vp){
        return false;
    }

    public static final String REQ_AD = "req_ad";
    public static final String REQ_AD_FAIL = "req_ad_fail";
    public static final String REQ_AD_SUCCESS = "req_ad_success";
    public static final String REQ_AD_SHOW = "req_ad_show";
    public static final String REQ_AD_CLICK = "req_ad_click";

}
