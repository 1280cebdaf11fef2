/*
 * Reports each ad lifecycle step (request, show, click, close, failure, full) by building a
 * key/value map and posting it through the shared NetManager to the "event/ad" endpoint. Every map
 * carries "event", "page" (the placement), "uuid" (the type argument) and, when an AdINfo is
 * given, its JSON under "info". Request, show and full also stamp "ad_time". Request and show
 * additionally emit a local EventReporter2 event for non-empty placements. Server replies that do
 * not confirm the report are re-emitted as an analytics error event, while transport failures are
 * dropped.
 */
package com.valmelor.android.ad_tj;

import android.text.TextUtils;

import com.valmelor.android.analytics.EventReporter2;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.HandlerUtil;
import com.valmelor.android.wifimaster.utils.JsonUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reports ad events (request, show, click, close, failure, full) to the ad statistics server.
 */
public class ADTJ {
    private static final String TAG = "";
    public static NetManager netManager = NetManager.getInstance();
    private static final String AD_REQUEST = "ad_request";
    private static final String AD_SHOW = "ad_show";
    private static final String AD_CLICK = "ad_click";
    private static final String AD_CLOSE = "ad_close";
    private static final String AD_REQUEST_FAILED = "ad_request_failed";


    private static final String AD_FULL = "ad_full";
    /**
     * Shared by all six report methods: the post is asynchronous, so callers return before any
     * reply arrives and receive no result or error.
     */
    private static void doReq(String page, Map<String, Object> map) {
        netManager.doAdPost(AppContextHolder.getAppContext(), "event/ad", map, new Callback() {
            // Network or I/O failures end here with nothing recorded: there is no retry and no
            // error event.
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and it can be read only once, so the text is
                // captured here for the Runnable to use later.
                String json = response.body().string();
                // Forwards the raw server response as an analytics event, unless the server took
                // the report (an HTTP success with code 200)
                HandlerUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Example: HTTP 200 with {"code":500} is reported. HTTP 500 is
                            // reported without parsing because the check short-circuits. HTTP 200
                            // with a non-JSON body makes JSONObject throw, which is only printed
                            // below, so no event is sent.
                            if (response.isSuccessful() && new JSONObject(json).optInt("code") == 200) {
                                return;
                            }
                            Map<String, Object> params = new HashMap<>();
                            params.put("response", json);
                            EventReporter2.onEventObject("tj_ad_server_error", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * The type argument goes under "uuid" and the placement under "page". "ad_time" is the current
     * epoch milliseconds as a decimal string.
     */
    public static void onAdReq(String type, String networkPlacement, AdINfo adINfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", AD_REQUEST);
        map.put("page", networkPlacement);
        map.put("uuid", type);
        map.put("ad_time", "" + System.currentTimeMillis());
        if (adINfo != null)
            map.put("info", JsonUtils.toJson(adINfo));
        doReq(networkPlacement, map);
        // TextUtils.isEmpty is true for null or "", so the local request count is kept only for
        // named placements. Its exceptions are caught so they cannot escape after the server post
        // has started.
        if(!TextUtils.isEmpty(networkPlacement)){
            try {
                EventReporter2.onEventAdRequest(networkPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void onAdShow(String type, String networkPlacement, AdINfo adINfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", AD_SHOW);
        map.put("page", networkPlacement);
        map.put("uuid", type);
        map.put("ad_time", "" + System.currentTimeMillis());
        if (adINfo != null)
            map.put("info", JsonUtils.toJson(adINfo));
        doReq(networkPlacement, map);
        if(!TextUtils.isEmpty(networkPlacement)) {
            try {
                EventReporter2.onEventAdShow(networkPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike request, show and full, click reports carry no "ad_time". Close and fail reports omit
     * it too.
     */
    public static void onAdClick(String type, String networkPlacement, AdINfo adINfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", AD_CLICK);
        map.put("page", networkPlacement);
        map.put("uuid", type);
        if (adINfo != null)
            map.put("info", JsonUtils.toJson(adINfo));
        doReq(networkPlacement, map);
    }

    public static void onAdClose(String type, String networkPlacement, AdINfo adINfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", AD_CLOSE);
        map.put("page", networkPlacement);
        map.put("uuid", type);
        if (adINfo != null)
            map.put("info", JsonUtils.toJson(adINfo));
        doReq(networkPlacement, map);
    }

    public static void onAdFail(String type, String networkPlacement, AdINfo adINfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", AD_REQUEST_FAILED);
        map.put("page", networkPlacement);
        map.put("uuid", type);
        if (adINfo != null)
            map.put("info", JsonUtils.toJson(adINfo));
        doReq(networkPlacement, map);
    }
    public static void onAdFull(String type, String networkPlacement, AdINfo adINfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("event", AD_FULL);
        map.put("page", networkPlacement);
        map.put("uuid", type);
        map.put("ad_time", "" + System.currentTimeMillis());
        if (adINfo != null)
            map.put("info", JsonUtils.toJson(adINfo));
        doReq(networkPlacement, map);
    }
}
