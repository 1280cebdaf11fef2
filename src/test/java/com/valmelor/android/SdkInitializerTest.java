/*
 * Checks the three start-up entry points of SdkInitializer through static flags. initBase sets
 * only the analytics context, validate starts the ad SDK with the TopOn app id, and initCore does
 * both. ApplicationHolder.context and ATSDK.initialized are reset before initBase and again before
 * initCore, so neither call is credited with work an earlier call already did.
 */
package com.valmelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anythink.core.api.ATSDK;
import com.valmelor.android.ad_api.TopOnInitializer;
import com.valmelor.android.analytics.ApplicationHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The base start-up, the ad SDK once validated, and both in the core start-up. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    @Test
    public void baseStartsAnalyticsValidateStartsTheAdSdkCoreStartsBoth() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHolder.context = null;
        ATSDK.initialized = false;
        SdkInitializer.initBase(app);
        assertSame(app, ApplicationHolder.context);
        // initBase must leave the ad SDK off; only validate or initCore turns it on.
        assertFalse(ATSDK.initialized);

        SdkInitializer.validate(app);
        assertTrue(ATSDK.initialized);
        assertEquals(TopOnInitializer.toponAppId, ATSDK.appId);

        ApplicationHolder.context = null;
        ATSDK.initialized = false;
        SdkInitializer.initCore(app);
        assertSame(app, ApplicationHolder.context);
        assertTrue(ATSDK.initialized);
    }
}
