/*
 * Checks the start-up config's callbacks, and where the welcome pages send the user next. A local
 * StatsServer serves a config answer per key through putConfig. RouteConfig's home page is
 * StartActivity and its lock page is AccountMainActivity. load calls loadConfig with a callback
 * that records callback names in calls, then waits for the first one. It then idles a full timeout
 * more, so a late timeout callback would also appear. assertStarted takes started intents from the
 * shadow application one at a time, in order.
 */
package com.valmelor.android.wifimaster.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.habit.activity.AccountMainActivity;
import com.ralterix.bc.habit.activity.PolicyActivity;
import com.ralterix.bc.habit.activity.StartActivity;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.utils.AesUtil;
import com.valmelor.android.config.RouteConfig;
import com.valmelor.android.wifimaster.classcache.ClassCache;
import com.valmelor.android.wifimaster.splash.welcome.BaseSplashFragment;
import com.valmelor.android.wifimaster.splash.welcome.PermissionFragment;
import com.valmelor.android.wifimaster.splash.welcome.SplashAdHelper;
import com.valmelor.android.wifimaster.splash.welcome.WelcomeFragment;
import com.valmelor.android.wifimaster.splash.welcome.WelcomeFragment2;
import com.valmelor.android.wifimaster.splash.welcome.WelcomeSplashFragment;
import com.valmelor.core.stats.StatsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start-up config's callbacks, and where the welcome pages go next. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    private StatsServer server;
    private final List<String> calls = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears values stored by earlier tests, so the first load in the first test below sees a
        // first launch.
        MMKV.defaultMMKV().clearAll();
        server = new StatsServer(AesUtil.sSecretKey);
        NetManager.getInstance().setBaseUrl(server.getUrl());
        RouteConfig.setHomeActivity(StartActivity.class);
        RouteConfig.setLockActivity(AccountMainActivity.class);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void answerCallsBackFirstLaunchThenByTheFlags() throws Exception {
        server.putConfig("start", "{\"primary\":true,\"secondary\":false}");
        // Although the answer sets primary, a first launch calls only onFirstLaunch and not
        // onPrimary. The primary flag is still recorded.
        assertEquals(List.of("firstLaunch"), load("start"));
        assertTrue(ConfigManager.isPrimaryFlag());
        assertTrue(BaseApplication.Companion.isNetChecked());
        // The config request itself reaches the server, with the requested key in its decrypted
        // data.
        assertEquals("start", new org.json.JSONObject(server.getReports().get(0).data).getString("key"));

        // Once the first launch is marked done, the same answer calls onPrimary instead.
        SplashAdHelper.markFirstLaunchDone();
        assertEquals(List.of("primary"), load("start"));
        server.putConfig("review", "{\"secondary\":true}");
        assertEquals(List.of("secondary"), load("review"));
        // The review answer leaves primary unset, so after this load the primary flag reads false.
        assertFalse(ConfigManager.isPrimaryFlag());
        assertTrue(ConfigManager.isSecondaryFlag());
        // A key with no configured answer still calls onSecondary, but the secondary flag then
        // reads false.
        assertEquals(List.of("secondary"), load("unknown"));
        assertFalse(ConfigManager.isSecondaryFlag());
    }

    @Test
    public void noAnswerInTimeCallsBackTimeoutOnce() {
        server.close();
        new ConfigManager().loadConfig("start", callback());
        // Everything here runs on looper time. If TIMEOUT_MILLIS is T, nothing fires at T−1, the
        // timeout fires at T, and no second timeout follows by 2T.
        idle(ConfigManager.TIMEOUT_MILLIS - 1);
        assertTrue(calls.isEmpty());
        idle(1);
        idle(ConfigManager.TIMEOUT_MILLIS);
        assertEquals(List.of("timeout"), calls);
    }

    @Test
    public void navigateNextOpensTheLockPageUnlessSecondaryThenTheHomePage() throws Exception {
        // The unknown key leaves the secondary flag false, so WelcomeFragment opens the lock page.
        load("unknown");
        new WelcomeFragment().navigateNext();
        assertStarted(AccountMainActivity.class);

        server.putConfig("review", "{\"secondary\":true}");
        // With the secondary flag set, the next navigation skips the lock page and opens the home
        // page.
        load("review");
        RouteConfig.setHomeActivity(StartActivity.class);
        new WelcomeFragment().navigateNext();
        assertStarted(StartActivity.class);
    }

    @Test
    public void navigateNextFollowsARouteThatTheStartIntentNames() {
        // The start intent below names the path "/P". The test expects it to reach PolicyActivity
        // through this cache entry under "P".
        ClassCache.INSTANCE.getClassCache().put("P", PolicyActivity.class);
        // The route's extra name and its separators are hidden strings, so they read as "".
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class,
                new Intent().putExtra("", "/P")).setup().get();
        BaseSplashFragment fragment = new WelcomeFragment();
        // Attaching gives the fragment the host activity, whose start intent carries the route.
        fragment.onAttach((Context) host);
        fragment.navigateNext();
        assertStarted(PolicyActivity.class);
    }

    @Test
    public void otherWelcomePagesGoHomeWhenTheirSplashEnds() {
        // With no lock page set, each of these three pages is expected to start the home page.
        RouteConfig.setLockActivity(null);
        new WelcomeFragment2().onAdComplete();
        assertStarted(StartActivity.class);
        new WelcomeSplashFragment().skipToMain();
        assertStarted(StartActivity.class);
        new PermissionFragment().onPermissionGranted();
        assertStarted(StartActivity.class);
    }

    /**
     * Waits up to 5 s of real time for the first callback, idling the main looper every 10 ms. It
     * returns a copy, so later clears of calls do not change the result.
     */
    private List<String> load(String key) throws InterruptedException {
        calls.clear();
        new ConfigManager().loadConfig(key, callback());
        long end = System.currentTimeMillis() + 5000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Idling a full timeout after the answer means a timeout that still fired would show up in
        // the returned list.
        idle(ConfigManager.TIMEOUT_MILLIS);
        return new ArrayList<>(calls);
    }

    /**
     * Each callback appends its own name to calls, so a test can check both which callbacks ran
     * and in what order.
     */
    private ConfigManager.StartupCallback callback() {
        return new ConfigManager.StartupCallback() {
            @Override
            public void onPrimary() {
                calls.add("primary");
            }

            @Override
            public void onSecondary() {
                calls.add("secondary");
            }

            @Override
            public void onTimeout() {
                calls.add("timeout");
            }

            @Override
            public void onFirstLaunch() {
                calls.add("firstLaunch");
            }
        };
    }

    /**
     * getNextStartedActivity removes the oldest recorded start, so successive calls check starts
     * in order. It gives null if nothing was started, and this method then fails on getComponent.
     * Each start must also carry FLAG_ACTIVITY_NEW_TASK.
     */
    private void assertStarted(Class<?> page) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
