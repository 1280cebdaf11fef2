/*
 * Robolectric tests of AdManager's interstitial, native, banner and splash ads, through ATSDK's
 * test hooks: loads records each load's placement id, and noFillError makes loads fail. AdTestEnv
 * supplies idle(ms) to step the clock and events(n) to read the reported analytics events.
 * Listener appends each callback to log, and the tests assert both the exact order of those
 * entries and that each request's events share one uuid. The last test checks that callbacks from
 * objects that are not the registered listener are ignored.
 */
package com.valmelor.android.ad_api;

import static com.valmelor.android.ad_api.AdTestEnv.event;
import static com.valmelor.android.ad_api.AdTestEnv.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.valmelor.android.ad_api.adbase.MATBanner;
import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.ad_api.adbase.MCustomATSplashAd;
import com.valmelor.android.ad_api.core.AdEventListener;
import com.valmelor.android.ad_api.core.AdLoadListener;
import com.valmelor.android.common.config.AppConfigState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** AdManager's ad types over the AnyThink SDK, each step reported through ADTJ. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * AdTestEnv provides the clock stepping and the captured events that every test uses.
     */
    @Rule
    public AdTestEnv env = new AdTestEnv();
    private AppCompatActivity activity;
    private FrameLayout container;
    /**
     * Shared by Listener and the load lambdas; tests compare its full string form, so both the
     * order and any extra entries matter.
     */
    private final List<String> log = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The container is the content view, so ad views are attached to a live window.
        activity.setContentView(container);
    }

    @Test
    public void interstitialShowsAsAnActivityClosesItselfAfterFiveSecondsAndReloads() throws Exception {
        // Preloads the ad; idle(0) runs the posted load completion so that requestAd finds it
        // ready.
        AdManager.getInstance().loadInterstitial(activity, "inter-1", "home", null);
        idle(0);
        MATInterstitial ad = AdManager.getInstance().getInterstitial("inter-1", "home");
        Listener listener = new Listener();
        ad.requestAd(activity, listener, "home_inter", listener);
        // Because the ad is already loaded, start and finish are reported inside requestAd, and
        // show only follows after the 10 ms step.
        assertEquals("[start, finish]", log.toString());
        idle(10);
        // The ad is shown by starting the stub activity; Robolectric only records the intent, so
        // the test builds the screen itself.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), shown.getComponent().getClassName());
        ActivityController<Stub_Standard_Portrait_Activity> screen =
                Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, shown).setup();
        assertEquals("inter-1", textOf(screen.get()));

        // 4900 ms and then 100 ms more put the auto-finish at exactly 5000 ms.
        idle(4900); // starting the screen takes a few frames' time
        assertFalse(screen.get().isFinishing());
        idle(100);
        assertTrue(screen.get().isFinishing());
        screen.destroy(); // the SDK's own close follows
        assertEquals("[start, finish, show, close]", log.toString());
        // Two loads: the preload, and the reload made after the close.
        assertEquals(List.of("inter-1", "inter-1"), ATSDK.loads);

        // Four events: request, full, show and close; each step must carry the request's uuid and
        // the page given to requestAd.
        List<JSONObject> events = env.events(4);
        String session = event(events, "ad_request").getString("uuid");
        for (String step : new String[]{"ad_full", "ad_show", "ad_close"}) {
            assertEquals(step, session, event(events, step).getString("uuid"));
            assertEquals("home_inter", event(events, step).getString("page"));
        }
    }

    @Test
    public void oneLoadAtATimeAReadyAdAnswersAtOnceAndAFailureAllowsTheNextLoad() {
        MATNative ad = AdManager.getInstance().getNativeAd("native-1");
        // The second call arrives while the first load is still running, so no new SDK load
        // starts; only the latest callback, "b", is answered and "a" gets nothing.
        ad.doLoadAd(activity, false, "a", (ok, tag) -> log.add(tag + ok));
        ad.doLoadAd(activity, false, "b", (ok, tag) -> log.add(tag + ok));
        assertEquals(List.of("native-1"), ATSDK.loads);
        idle(0);
        assertEquals("[btrue]", log.toString());
        // An ad that is already loaded answers at once, with no idle and no new entry in loads.
        ad.doLoadAd(activity, false, "c", (ok, tag) -> log.add(tag + ok));
        assertEquals("[btrue, ctrue]", log.toString());
        assertEquals(1, ATSDK.loads.size());

        ATSDK.noFillError = new AdError("4001", "no fill");
        MATNative other = AdManager.getInstance().getNativeAd("native-2");
        other.doLoadAd(activity, false, "d", (ok, tag) -> log.add(tag + ok));
        idle(0);
        // After "d" fails, "e" starts a fresh load, which shows that a failure clears the
        // in-flight state; native-2 therefore appears twice in loads.
        other.doLoadAd(activity, false, "e", (ok, tag) -> log.add(tag + ok));
        idle(0);
        assertEquals("[btrue, ctrue, dfalse, efalse]", log.toString());
        assertEquals(List.of("native-1", "native-2", "native-2"), ATSDK.loads);
    }

    @Test
    public void nativeRendersInTheContainerAndReloadsAfterItsImpression() throws Exception {
        MATNative ad = AdManager.getInstance().getNativeAd("native-3");
        ad.loadNativeAd(activity, container, "home_native", new Listener());
        // Two idle passes, one for the load to finish and one for what it posts, before the ad
        // view appears in the container.
        idle(0);
        idle(0);
        ATNativeAdView adView = (ATNativeAdView) container.getChildAt(0);
        assertEquals("native-3", ((TextView) adView.getChildAt(0)).getText().toString());
        assertTrue(container.getTag() instanceof NativeAd);
        // The second load is the reload made after the impression.
        assertEquals(List.of("native-3", "native-3"), ATSDK.loads);

        List<JSONObject> events = env.events(3);
        String session = event(events, "ad_request").getString("uuid");
        assertEquals(session, event(events, "ad_full").getString("uuid"));
        assertEquals(session, event(events, "ad_show").getString("uuid"));
    }

    @Test
    public void failedBannerHidesItsContainerAndEachRequestHasItsOwnSession() throws Exception {
        // With the fill error set, the banner fails after idle and its container goes from VISIBLE
        // to GONE.
        ATSDK.noFillError = new AdError("3001", "no fill");
        MATBanner banner = new MATBanner("banner-1");
        banner.loadBanner(activity, container, "home_banner", new Listener());
        assertEquals(View.VISIBLE, container.getVisibility());
        idle(0);
        assertEquals(View.GONE, container.getVisibility());
        List<JSONObject> events = env.events(2);
        JSONObject failed = event(events, "ad_request_failed");
        assertEquals(event(events, "ad_request").getString("uuid"), failed.getString("uuid"));
        // The failure event's info field is itself a JSON string, carrying the SDK error code.
        assertEquals("3001", new JSONObject(failed.getString("info")).getString("code"));

        ATSDK.noFillError = null;
        banner.loadBanner(activity, container, "home_banner", new Listener());
        idle(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // Five events: the two from the failed request plus full, show and the request of the
        // second; the new uuid must differ from the failed one.
        events = env.events(5);
        String second = event(events, "ad_full").getString("uuid");
        assertEquals(second, event(events, "ad_show").getString("uuid"));
        assertNotEquals(failed.getString("uuid"), second);
    }

    @Test
    public void splashClosesAfterTheConfiguredSecondsAndPreloadsTheNext() throws Exception {
        // With 2 seconds configured, the splash closes 2000 ms after show: at 1999 ms it is still
        // there, and one more ms removes it.
        AppConfigState.splashCloseSeconds = 2;
        MCustomATSplashAd splash = AdManager.getInstance().getSplashAd("splash-1");
        Listener listener = new Listener();
        splash.loadSplash(activity, container, "open_splash", listener, listener);
        idle(0);
        idle(10);
        assertEquals("[start, finish, show]", log.toString());
        assertEquals(1, container.getChildCount());

        idle(1999);
        assertEquals(1, container.getChildCount());
        idle(1);
        assertEquals("[start, finish, show, close]", log.toString());
        assertEquals(0, container.getChildCount());
        // The second load is the preload for the next splash.
        assertEquals(List.of("splash-1", "splash-1"), ATSDK.loads);
        List<JSONObject> events = env.events(4);
        assertEquals(event(events, "ad_request").getString("uuid"), event(events, "ad_close").getString("uuid"));
    }

    @Test
    public void splashThatFailsToLoadFinishesItsLoadFlow() {
        ATSDK.noFillError = new AdError("4001", "no fill");
        Listener listener = new Listener();
        AdManager.getInstance().getSplashAd("splash-3").loadSplash(activity, container, "open_splash", listener, listener);
        idle(0);
        // On a failed load, close is reported before finish.
        assertEquals("[start, close, finish]", log.toString());
    }

    @Test
    public void listenersAreReleasedOnlyByTheirOwner() {
        MCustomATSplashAd splash = AdManager.getInstance().getSplashAd("splash-2");
        Listener owner = new Listener();
        // With this four-argument form the log gets no start or finish entries, only show and
        // close.
        splash.loadSplash(activity, container, "open_splash", owner);
        idle(0);
        idle(10);
        // Release from an object that is not the owner is ignored, so the skip click still reports
        // close to the owner.
        splash.release(new Listener());
        skip();
        assertEquals("[show, close]", log.toString());
        idle(0);
        splash.loadSplash(activity, container, "open_splash", owner);
        idle(10);
        // After the owner releases, the skip click that follows adds no close entry.
        splash.release(owner);
        skip();
        assertEquals("[show, close, show]", log.toString());

        AdManager.getInstance().loadInterstitial(activity, "inter-2", "home", null);
        idle(0);
        MATInterstitial interstitial = AdManager.getInstance().getInterstitial("inter-2", "home");
        Listener viewer = new Listener();
        interstitial.requestAd(activity, viewer, "home_inter", viewer);
        // Calls made with a listener other than the current one leave adTask untouched; only the
        // matching listener clears it.
        interstitial.onAdSetting(new Listener());
        interstitial.onAdRequestCallback(new Listener());
        assertSame(viewer, interstitial.adTask);
        interstitial.onAdRequestCallback(viewer);
        assertNull(interstitial.adTask);
        idle(10);
        ActivityController<Stub_Standard_Portrait_Activity> screen = Robolectric.buildActivity(
                Stub_Standard_Portrait_Activity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Once the viewer has released through onAdSetting, destroying the screen reports no close
        // to it, so the log ends with show.
        interstitial.onAdSetting(viewer);
        screen.destroy();
        assertEquals("[show, close, show, start, finish, show]", log.toString());

        MATNative nativeAd = AdManager.getInstance().getNativeAd("native-4");
        nativeAd.loadNativeAd(activity, container, "home_native", null);
        // A container that is not the ad's own is left alone; passing the real container detaches
        // it from its parent.
        nativeAd.removeAdContainer(new FrameLayout(activity));
        assertNotNull(container.getParent());
        nativeAd.removeAdContainer(container);
        assertNull(container.getParent());
    }

    /**
     * The second child of the splash view is the skip control, which closes the splash.
     */
    private void skip() {
        View view = container.getChildAt(0);
        ((ViewGroup) view).getChildAt(1).performClick();
    }

    /**
     * The stub screen shows the placement id in the first text view of its first content child.
     */
    private static String textOf(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** Hears an ad as the screens do, in log. */
    private class Listener implements AdSettingCallback, AdEventListener, AdLoadListener {
        @Override public void start() { log.add("start"); }
        @Override public void finish() { log.add("finish"); }
        @Override public void onAdShow() { log.add("show"); }
        @Override public void onClose() { log.add("close"); }
        @Override public void onAdClose() { log.add("close"); }
        @Override public void onAdFailed() { log.add("failed"); }
    }
}
