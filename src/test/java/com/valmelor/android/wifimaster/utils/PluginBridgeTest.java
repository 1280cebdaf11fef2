package com.valmelor.android.wifimaster.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valmelor.android.wifimaster.outlive.view.mbactivity.RouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An intent dispatched to the plug-in side is delivered by PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {

    @Test
    public void dispatchedIntentStartsItsPageInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RouteActivity.class).putExtra("from", "plugin");

        PluginBridge.dispatchIntent(app, intent);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertSame(intent, started);
        assertEquals(RouteActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
