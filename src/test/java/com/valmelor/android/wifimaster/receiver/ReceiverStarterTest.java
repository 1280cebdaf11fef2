package com.valmelor.android.wifimaster.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valmelor.android.HomeKeyReceiver;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.wifimaster.live.TimeReceiver;
import com.valmelor.android.wifimaster.outlive.view.mbactivity.OutWallpaperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The receivers are registered once and open the out-of-app page on their triggers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverStarterTest {
    private Application app;
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
        // the once-only flags live for the whole test JVM; each test starts as a fresh process would
        setStatic(ReceiverStarter.class, "receiversRegistered", false);
        setStatic(DelayedAdScheduler.class, "scheduled", false);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void registersOnceThenOpensThePageOnANewHourAndOnceAfterTheDelay() {
        int before = shadowOf(app).getRegisteredReceivers().size();
        ReceiverStarter.registerReceivers(app);
        ReceiverStarter.registerReceivers(app);
        assertEquals(before + 5, shadowOf(app).getRegisteredReceivers().size());

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
        send(new Intent(Intent.ACTION_TIME_TICK));
        assertEquals("timehour:" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY), nextFrom());

        shadowOf(Looper.getMainLooper()).idleFor(DelayedAdScheduler.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals("delay", nextFrom());
        DelayedAdScheduler.INSTANCE.scheduleCheck();
        shadowOf(Looper.getMainLooper()).idleFor(DelayedAdScheduler.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachReceiverOpensThePageOnlyOnItsOwnTrigger() {
        TimeReceiver time = new TimeReceiver();
        time.register(app);
        time.start(app);
        HomeKeyReceiver.register(app);
        LiveActionReceiver.register(app);
        PackageStateReceiver.register(app);
        BatteryReceiver.register(app);

        send(new Intent(Intent.ACTION_TIME_TICK));
        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        assertNull(shadowOf(app).getNextStartedActivity());

        send(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertEquals("homekey", nextFrom());
        send(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals("user_present", nextFrom());
        send(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        assertEquals("package_removed", nextFrom());
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals("power_connected", nextFrom());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextFrom() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OutWallpaperActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("from");
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
