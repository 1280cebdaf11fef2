/*
 * Each test stores a session start time in MMKV and calls LiveTimeTracker.start. It then advances
 * the main looper and checks what reached a local StatsServer that shares the app's AES key. A
 * start 11 minutes back must produce one /event/live report within 5 s of looper time. A start 5
 * minutes back must produce no report after 65 s, and the stored start must remain.
 */
package com.valmelor.android.wifimaster.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mmkv.MMKV;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.config.AppConfig;
import com.valmelor.core.stats.StatsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The live-time tracker reports to the statistics server once the session is ten minutes old.
 * Its MMKV keys are hidden strings, so each of them is "" here: the session start is set under "".
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTimeTrackerTest {
    /**
     * The session start is stored under this key, the same one the tracker reads.
     */
    private static final String HIDDEN_KEY = "";
    private StatsServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // Clearing MMKV first leaves no session start from an earlier test.
        MMKV.defaultMMKV().clearAll();
        // Built for its side effect, so reports carry version "1.0.2".
        new AppConfig("", "", "", "", false, "1.0.2", "");
        server = new StatsServer(AesUtil.sSecretKey);
        NetManager.getInstance().setBaseUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aSessionOfTenMinutesIsPostedToTheServerOnTheFirstTick() throws Exception {
        // 11 × 60 × 1000 = 660000 ms before now, a minute past the ten-minute mark.
        MMKV.defaultMMKV().encode(HIDDEN_KEY, System.currentTimeMillis() - 11 * 60 * 1000L);
        LiveTimeTracker.start();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        // The upload happens off the looper, so the test waits up to 5 s of real time for it.
        List<StatsServer.Report> reports = server.awaitReports(1, 5000);
        assertEquals(1, reports.size());
        assertEquals("/event/live", reports.get(0).path);
    }

    @Test
    public void aShorterSessionIsKeptTickingAndNotPosted() throws Exception {
        // 5 × 60 × 1000 = 300000 ms before now, half the ten-minute mark.
        MMKV.defaultMMKV().encode(HIDDEN_KEY, System.currentTimeMillis() - 5 * 60 * 1000L);
        LiveTimeTracker.start();
        shadowOf(Looper.getMainLooper()).idleFor(65, TimeUnit.SECONDS);

        // No report is expected here, so a short 500 ms wait is enough.
        assertTrue(server.awaitReports(1, 500).isEmpty());
        // The session start must still be stored (non-zero), since the unposted session goes on
        // being timed.
        assertTrue(MMKV.defaultMMKV().decodeLong(HIDDEN_KEY, 0) > 0);
    }
}
