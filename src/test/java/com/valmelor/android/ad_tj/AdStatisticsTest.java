/*
 * Robolectric checks of what the app sends to a local StatsServer and to the MobclickAgent double.
 * Each test starts a server that uses the app's own AES key and points NetManager at it. It also
 * clears MMKV and sets a version and channel, so each report's fields can be checked exactly.
 * callback turns NetManager's MCallback into a CompletableFuture that a test can wait on.
 * awaitEvents polls the main looper until the analytics events arrive.
 */
package com.valmelor.android.ad_tj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.valmelor.android.analytics.ApplicationHolder;
import com.valmelor.android.analytics.EventReporter2;
import com.valmelor.android.base_api_net.MCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.config.AppConfig;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.android.wifimaster.utils.DeviceUtils;
import com.valmelor.core.stats.StatsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Ad events and live reports reach the statistics server signed and encrypted; analytics events. */
@RunWith(RobolectricTestRunner.class)
public class AdStatisticsTest {
    /**
     * A new server is made for each test and closed in tearDown. Two tests close it early, and one
     * replaces it with a server that uses a different key.
     */
    private StatsServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        ApplicationHolder.init();
        // Values stored in MMKV by earlier tests would otherwise carry over into these reports.
        MMKV.defaultMMKV().clearAll();
        // The object is built only for its side effect. The "1.0.2" given here is the value every
        // report must carry in its version field.
        new AppConfig("", "", "", "", false, "1.0.2", "");
        AppConfigState.channel = "test_channel";
        // The server shares AesUtil's key, so it can check each request's signature and decrypt
        // its data into Report.data.
        server = new StatsServer(AesUtil.sSecretKey);
        NetManager.getInstance().setBaseUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void adRequestAndShowReachTheServerDecryptedWithDeviceFields() throws Exception {
        // A known oaid, so the request event can be checked to carry it.
        DeviceUtils.setOaid("oaid-1");
        // MobclickAgent's event list grows across tests, so later indexes are taken relative to
        // this count.
        int eventsBefore = MobclickAgent.getEvents().size();
        AdINfo info = new AdINfo();
        info.setCode("0");
        info.setNetworkPlacementId("b100");

        ADTJ.onAdReq("session-1", "home_banner", info);
        // The show passes null info, so its event must have no "info" key at all (checked at the
        // end).
        ADTJ.onAdShow("session-1", "home_banner", null);

        List<StatsServer.Report> reports = server.awaitReports(2, 5000);
        assertEquals(2, reports.size());
        // Reports are keyed by their event name, so the checks do not depend on which of the two
        // arrives first.
        Map<String, JSONObject> byEvent = new HashMap<>();
        for (StatsServer.Report report : reports) {
            assertEquals("/event/ad", report.path);
            assertEquals("1.0.2", report.fields.get("version"));
            JSONObject data = new JSONObject(report.data);
            byEvent.put(data.getString("event"), data);
        }
        JSONObject request = byEvent.get("ad_request");
        assertEquals("home_banner", request.getString("page"));
        assertEquals("session-1", request.getString("uuid"));
        // info is sent as a JSON string inside the event, so it is parsed a second time to read
        // networkPlacementId.
        assertEquals("b100", new JSONObject(request.getString("info")).getString("networkPlacementId"));
        assertEquals("oaid-1", request.getString("oaid"));
        assertEquals("test_channel", request.getString("channel"));
        assertEquals(Build.MODEL, request.getString("model"));
        // For example, on SDK level 33 the field reads "android_33".
        assertEquals("android_" + Build.VERSION.SDK_INT, request.getString("os_sdk_version"));
        assertTrue(request.getLong("ad_time") > 0);
        JSONObject show = byEvent.get("ad_show");
        assertTrue(!show.has("info"));

        // Umeng gets the request and show by page.
        List<MobclickAgent.Event> events = awaitEvents(eventsBefore + 2);
        assertEquals("ad_request", events.get(eventsBefore).id);
        assertEquals("home_banner", events.get(eventsBefore).attributes.get("page_name"));
        assertEquals("ad_show", events.get(eventsBefore + 1).id);
    }

    @Test
    public void livePostCarriesDeviceFieldsAndGivesTheServersResponse() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("live_time", 600000L);
        CompletableFuture<String> result = new CompletableFuture<>();
        NetManager.getInstance().doLivePost(params, callback(result));

        // The server's response body is passed to onSuccess; this server answers "1" to an
        // accepted live report.
        assertEquals("1", result.get(5, TimeUnit.SECONDS));
        StatsServer.Report report = server.getReports().get(0);
        assertEquals("/event/live", report.path);
        JSONObject data = new JSONObject(report.data);
        assertEquals(600000L, data.getLong("live_time"));
        assertEquals("test_channel", data.getString("channel"));
        assertEquals(Build.MANUFACTURER, data.getString("vendor"));
        // The oaid field is still sent when empty, as the empty string.
        assertEquals("", data.getString("oaid"));
    }

    @Test
    public void reportSignedWithAnotherKeyIsRefusedAndTheCallerGetsTheError() throws Exception {
        server.close();
        // The key is different from the app's, so the signature check fails. The server then
        // refuses the report and stores nothing.
        server = new StatsServer("ANOTHER_AES_KEY1ANOTHER_SIGN_KEY");
        NetManager.getInstance().setBaseUrl(server.getUrl());
        CompletableFuture<String> result = new CompletableFuture<>();
        NetManager.getInstance().doLivePost(new HashMap<>(), callback(result));

        try {
            result.get(5, TimeUnit.SECONDS);
            throw new AssertionError("refused report reported success");
        } catch (java.util.concurrent.ExecutionException expected) {
            // The error that reaches onError must carry the HTTP status, seen here as "code=401"
            // in its message.
            assertTrue(expected.getCause().getMessage(), expected.getCause().getMessage().contains("code=401"));
        }
        assertTrue(server.getReports().isEmpty());
    }

    @Test
    public void unreachableServerGivesTheLiveCallerAnError() throws Exception {
        // The base URL still points at the closed server, so the connection itself fails. The
        // longer 15 s wait leaves room for the connect attempt.
        server.close();
        CompletableFuture<String> result = new CompletableFuture<>();
        NetManager.getInstance().doLivePost(new HashMap<>(), callback(result));
        try {
            result.get(15, TimeUnit.SECONDS);
            throw new AssertionError("post to a closed server reported success");
        } catch (java.util.concurrent.ExecutionException expected) {
            assertTrue(expected.getCause() instanceof java.io.IOException);
        }
    }

    @Test
    public void analyticsDropsEmptyKeys() {
        int before = MobclickAgent.getEvents().size();
        // An empty key and a null key are both dropped without recording anything, so only the
        // labelled event adds to the list.
        EventReporter2.onEvent("");
        EventReporter2.onEventKey(null);
        EventReporter2.onEventLabel("app_start", "cold");

        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        assertEquals(before + 1, events.size());
        assertEquals("cold", events.get(before).label);
        // A label-only event carries no attributes map, so attributes is null rather than empty.
        assertNull(events.get(before).attributes);
    }

    /**
     * Success completes the future with the response. An error completes it exceptionally, so
     * get() throws an ExecutionException whose cause is the original exception.
     */
    private static MCallback callback(CompletableFuture<String> result) {
        return new MCallback() {
            @Override
            public void onSuccess(String response) {
                result.complete(response);
            }

            @Override
            public void onError(Exception e) {
                result.completeExceptionally(e);
            }
        };
    }

    /**
     * Polls for up to 5 s of real time, idling the main looper each round so posted work runs. The
     * list is returned even if it is still short, and the index checks then fail.
     */
    private static List<MobclickAgent.Event> awaitEvents(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (MobclickAgent.getEvents().size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return MobclickAgent.getEvents();
    }
}
