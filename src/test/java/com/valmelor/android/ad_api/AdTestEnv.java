package com.valmelor.android.ad_api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.analytics.ApplicationHolder;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.core.stats.StatsServer;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app as its start leaves it for ads, the ad SDKs filling, and a statistics server for ADTJ. */
public class AdTestEnv extends ExternalResource {
    public StatsServer server;

    @Override
    protected void before() throws Throwable {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ApplicationHolder.init();
        MMKV.defaultMMKV().clearAll();
        AppConfigState.adCloseSeconds = 0;
        AppConfigState.splashCloseSeconds = 0;
        ATSDK.noFillError = null;
        ATSDK.loads.clear();
        TTAdSdk.errorCode = 0;
        server = new StatsServer(AesUtil.sSecretKey);
        NetManager.getInstance().setBaseUrl(server.getUrl());
    }

    @Override
    protected void after() {
        server.close();
    }

    /** Waits for count ad events at the server and gives their decrypted data. */
    public List<JSONObject> events(int count) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (StatsServer.Report report : server.awaitReports(count, 5000)) {
            events.add(new JSONObject(report.data));
        }
        return events;
    }

    /** The one event of that name among events. */
    public static JSONObject event(List<JSONObject> events, String name) throws Exception {
        JSONObject found = null;
        for (JSONObject event : events) {
            if (name.equals(event.getString("event"))) {
                if (found != null) throw new AssertionError("two " + name + " in " + events);
                found = event;
            }
        }
        if (found == null) throw new AssertionError("no " + name + " in " + events);
        return found;
    }

    /** Runs what the main thread has due within millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
