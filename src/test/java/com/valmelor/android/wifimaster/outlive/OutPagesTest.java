package com.valmelor.android.wifimaster.outlive;

import static com.valmelor.android.ad_api.AdTestEnv.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.valmelor.android.ad_api.AdLoader;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.ad_api.AdTestEnv;
import com.valmelor.android.ad_api.test.RouteActivityStore;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.wifimaster.config.ConfigManager;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.OutWallpaperActivity;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.RouteActivity;
import com.valmelor.android.wifimaster.receiver.LiveActionReceiver;
import com.valmelor.android.wifimaster.receiver.ReceiverStarter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Out-of-app pages track where they came from; a trigger opens the wallpaper page, which shows the
 * ad that the loaded config places for the trigger, then leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class OutPagesTest {
    @Rule
    public AdTestEnv env = new AdTestEnv();

    @Test
    public void routePageTracksItsSourceAndRecordsATimedOpening() {
        ActivityController<RouteActivity> page = Robolectric.buildActivity(RouteActivity.class,
                route("home", "unlock")).setup();
        assertEquals(0, MMKV.defaultMMKV().decodeLong("turn_time:lastTime", 0));
        assertEquals("{from=home, outpage_key=unlock, action=create}", lastEvent("jump_from"));
        assertTrue(RouteActivityStore.Companion.getRouteActivities().contains(page.get()));

        page.newIntent(route("timehour:9", "timer"));
        assertEquals("timehour:9", page.get().getFromPage());
        assertEquals("{from=timehour:9, outpage_key=timer, action=newintent}", lastEvent("jump_from"));
        page.destroy();
        assertFalse(RouteActivityStore.Companion.getRouteActivities().contains(page.get()));

        Robolectric.buildActivity(RouteActivity.class, route("timehour:9", "timer")).setup();
        assertTrue(MMKV.defaultMMKV().decodeLong("turn_time:lastTime", 0) > 0);
    }

    @Test
    public void userPresentAfterAConfigWithItsPlacementShowsThatAdOnTheWallpaperPage() throws Exception {
        env.server.putConfig("start",
                "{\"placements\":{\"user_present\":{\"placementId\":\"out-splash\",\"adType\":\"splash\"}}}");
        List<String> answers = new ArrayList<>();
        new ConfigManager().loadConfig("start", new ConfigManager.StartupCallback() {
            public void onPrimary() { answers.add("primary"); }
            public void onSecondary() { answers.add("secondary"); }
            public void onTimeout() { answers.add("timeout"); }
            public void onFirstLaunch() { answers.add("firstLaunch"); }
        });
        for (long end = System.currentTimeMillis() + 5000; answers.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle(0);
        }
        assertEquals(List.of("firstLaunch"), answers);

        Application app = RuntimeEnvironment.getApplication();
        LiveActionReceiver.register(app);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle(0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        OutWallpaperActivity page = Robolectric.buildActivity(OutWallpaperActivity.class, opened).setup().get();
        idle(0);
        idle(10);
        ViewGroup ad = (ViewGroup) page.getContainer().getChildAt(1);
        assertEquals("out-splash", ((TextView) ad.getChildAt(0)).getText().toString());
        assertFalse(page.isFinishing());
        ad.getChildAt(1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void wallpaperPageShowsAnInterstitialOverItselfAndLeavesWhenItCloses() {
        PlacementBean placement = new PlacementBean();
        placement.setAdType(AdLoader.TYPE_INTERSTITIAL);
        placement.setPlacementId("out-inter");
        AdManager.getInstance().setPlacements(Collections.singletonMap("unlock_ad", placement));

        OutWallpaperActivity page = Robolectric.buildActivity(OutWallpaperActivity.class, handle("unlock_ad", 0)).setup().get();
        idle(0);
        idle(10);
        Intent shown = shadowOf(page).getNextStartedActivity();
        ActivityController<Stub_Standard_Portrait_Activity> screen =
                Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, shown).setup();
        assertFalse(page.isFinishing());
        ((ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        screen.pause().stop().destroy();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTriggerWithoutAPlacementOrABadHandleLeavesThePageAtOnceWithoutAnAd() {
        AdManager.getInstance().setPlacements(Collections.emptyMap());
        ReceiverStarter.openRoute(RuntimeEnvironment.getApplication(), "timehour:7");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("timehour", opened.getStringExtra("handle:adKey"));
        OutWallpaperActivity page = Robolectric.buildActivity(OutWallpaperActivity.class, opened).setup().get();
        idle(10);
        assertTrue(page.isFinishing());
        assertEquals(1, page.getContainer().getChildCount());
        assertTrue(ATSDK.loads.isEmpty());
        assertTrue(Robolectric.buildActivity(OutWallpaperActivity.class, handle("unlock_ad", -1)).setup().get().isFinishing());
    }

    private static Intent route(String from, String outpageKey) {
        return new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class)
                .putExtra("from", from).putExtra("outpage_key", outpageKey);
    }

    private static Intent handle(String adKey, int index) {
        return new Intent(RuntimeEnvironment.getApplication(), OutWallpaperActivity.class)
                .putExtra("handle:adKey", adKey).putExtra("handle:adindex", index);
    }

    private static String lastEvent(String id) {
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        MobclickAgent.Event event = events.get(events.size() - 1);
        assertEquals(id, event.id);
        Map<String, Object> attributes = event.attributes;
        return "{from=" + attributes.get("from") + ", outpage_key=" + attributes.get("outpage_key")
                + ", action=" + attributes.get("action") + "}";
    }
}
