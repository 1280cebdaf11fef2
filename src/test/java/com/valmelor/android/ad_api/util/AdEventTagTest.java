/*
 * Robolectric test of AdEventTag's per-view stage marker. An unmarked container reads as "null",
 * and reporting on it logs nothing. Once marked, the tag reads as "stage:second-part", and a
 * report logs one error-level line built from the marked stage, that second part and the reported
 * stage.
 */
package com.valmelor.android.ad_api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** A container carries its last ad stage; a later event is logged with it. */
@RunWith(RobolectricTestRunner.class)
public class AdEventTagTest {

    @Test
    public void reportLogsTheMarkedStageAndSkipsAnUntaggedContainer() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // Nothing is marked yet, so getAdTag gives the four-letter text "null", not a null
        // reference.
        assertEquals("null", AdEventTag.getAdTag(container));
        AdEventTag.reportAdTag(container, AdEventTag.REQ_AD_SHOW);
        // Reporting against an unmarked container must write no "adTh -> " line at all.
        assertTrue(adLogs().isEmpty());

        AdEventTag.markAdTag(container, AdEventTag.REQ_AD);
        // The tag holds the stage and one more part, joined by a colon. tag[1] is kept so the
        // expected log text can be rebuilt below.
        String[] tag = AdEventTag.getAdTag(container).split(":");
        assertEquals(AdEventTag.REQ_AD, tag[0]);
        AdEventTag.reportAdTag(container, AdEventTag.REQ_AD_SHOW);
        List<ShadowLog.LogItem> logs = adLogs();
        assertEquals(1, logs.size());
        // The logged text is the marked stage, then the second part of the tag, then the stage
        // being reported, each separated by a space.
        assertEquals("adTh -> req_ad " + tag[1] + " req_ad_show", logs.get(0).msg);
    }

    /**
     * Collects the ad log lines written so far, so assertions ignore whatever else the app or
     * Robolectric logs.
     */
    private static List<ShadowLog.LogItem> adLogs() {
        List<ShadowLog.LogItem> logs = new java.util.ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only error-level entries with this prefix count; other lines, even at error level,
            // do not change the sizes checked above.
            if (item.type == Log.ERROR && item.msg.startsWith("adTh -> ")) {
                logs.add(item);
            }
        }
        return logs;
    }
}
