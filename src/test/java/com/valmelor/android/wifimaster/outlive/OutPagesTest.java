package com.valmelor.android.wifimaster.outlive;

import static com.valmelor.android.ad_api.AdTestEnv.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.valmelor.android.ad_api.AdLoader;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.ad_api.AdTestEnv;
import com.valmelor.android.ad_api.test.RouteActivityStore;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.MBBaseFullscreenActivity;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.RouteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** J14: out-of-app pages track where they came from, and a full-screen page shows its ad, then leaves. */
@RunWith(RobolectricTestRunner.class)
public class OutPagesTest {
    @Rule
    public AdTestEnv env = new AdTestEnv();

    /** A full-screen ad page as the app's own pages make one: it shows its ad once created. */
    public static class FullscreenPage extends MBBaseFullscreenActivity {
        private FrameLayout box;

        @Override
        public ViewGroup getContainer() {
            return box;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (isFinishing()) return;
            box = new FrameLayout(this);
            setContentView(box);
            showAd();
        }
    }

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
    public void fullscreenPageShowsTheAdItsKeyNamesAndLeavesWhenItCloses() {
        PlacementBean placement = new PlacementBean();
        placement.setAdType(AdLoader.TYPE_INTERSTITIAL);
        placement.setPlacementId("out-inter");
        AdManager.getInstance().setPlacements(Collections.singletonMap("unlock_ad", placement));

        FullscreenPage page = Robolectric.buildActivity(FullscreenPage.class, handle("unlock_ad", 0)).setup().get();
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
    public void fullscreenPageLeavesAtOnceWithoutAValidHandle() {
        AdManager.getInstance().setPlacements(Collections.emptyMap());
        assertTrue(Robolectric.buildActivity(FullscreenPage.class, handle("unlock_ad", -1)).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(FullscreenPage.class, handle("unlock_ad", 0)).setup().get().isFinishing());
    }

    private static Intent route(String from, String outpageKey) {
        return new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class)
                .putExtra("from", from).putExtra("outpage_key", outpageKey);
    }

    private static Intent handle(String adKey, int index) {
        return new Intent(RuntimeEnvironment.getApplication(), FullscreenPage.class)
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
