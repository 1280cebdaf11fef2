package com.valmelor.android.wifimaster.splash.welcome;

import static com.valmelor.android.ad_api.AdTestEnv.event;
import static com.valmelor.android.ad_api.AdTestEnv.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.ad_api.AdLoader;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.ad_api.AdTestEnv;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.common.config.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The first launch shows Pangle's splash, later launches the splash that the ad config names. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdHelperTest {
    @Rule
    public AdTestEnv env = new AdTestEnv();
    private AppCompatActivity activity;
    private FrameLayout container;
    private final List<String> finished = new ArrayList<>();

    @Before
    public void setUp() {
        new AppConfig("pangle-splash", "", "", "", false, "1.0.2", "");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        activity.setContentView(container);
    }

    @Test
    public void firstLaunchShowsPangleSplashReportsItAndFinishesWhenItsTimeIsOver() throws Exception {
        assertTrue(SplashAdHelper.isFirstLaunch());
        new SplashAdHelper().show(activity, container, () -> finished.add("done"));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertFalse(SplashAdHelper.isFirstLaunch());
        idle(0);
        ViewGroup splash = (ViewGroup) container.getChildAt(0);
        assertEquals("pangle-splash", ((TextView) splash.getChildAt(0)).getText().toString());
        idle(4999);
        assertTrue(finished.isEmpty());
        idle(1);
        assertEquals(List.of("done"), finished);

        List<JSONObject> events = env.events(3);
        event(events, "ad_request");
        JSONObject show = event(events, "ad_show");
        assertEquals(event(events, "ad_full").getString("uuid"), show.getString("uuid"));
        assertEquals("pangle-splash", new JSONObject(show.getString("info")).getString("adSourceId"));
    }

    @Test
    public void pangleSplashFinishesOnSkipAndOnError() {
        new SplashAdHelper().show(activity, container, () -> finished.add("skip"));
        idle(0);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(List.of("skip"), finished);

        MMKV.defaultMMKV().clearAll();
        TTAdSdk.errorCode = 40001;
        container.removeAllViews();
        new SplashAdHelper().show(activity, container, () -> finished.add("error"));
        idle(0);
        assertEquals(List.of("skip", "error"), finished);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void laterLaunchShowsTheConfiguredSplashAndFinishesWhenItCloses() {
        SplashAdHelper.markFirstLaunchDone();
        AdManager.getInstance().setPlacements(new HashMap<>());
        new SplashAdHelper().show(activity, container, () -> finished.add("none"));
        assertEquals(List.of("none"), finished);

        PlacementBean placement = new PlacementBean();
        placement.setAdType(AdLoader.TYPE_SPLASH);
        placement.setPlacementId("at-splash");
        Map<String, PlacementBean> placements = new HashMap<>();
        placements.put("", placement); // the splash's ad key is a hidden string, which stays empty
        AdManager.getInstance().setPlacements(placements);
        new SplashAdHelper().show(activity, container, () -> finished.add("closed"));
        idle(0);
        idle(10);
        ViewGroup splash = (ViewGroup) container.getChildAt(0);
        assertEquals("at-splash", ((TextView) splash.getChildAt(0)).getText().toString());
        assertEquals(List.of("at-splash"), ATSDK.loads);
        splash.getChildAt(1).performClick();
        assertEquals(List.of("none", "closed"), finished);
    }
}
