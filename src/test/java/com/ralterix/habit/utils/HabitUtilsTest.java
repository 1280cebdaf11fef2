/*
 * Robolectric tests for the date helpers and the preferences wrapper. DateUtil is checked for its
 * compact date format, its weekday names at both ends of the week and its lookup of one installed
 * package. SPUtil is checked for sharing one instance across contexts, for keeping values apart by
 * file name, and for refusing to work when built directly until getInstance has run. setUp clears
 * SPUtil's static instance field by reflection, so each test starts before getInstance has been
 * called, which the last test relies on.
 */
package com.ralterix.habit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class HabitUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field instance = SPUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void dateUtilFormatsDatesNamesWeekdaysAndFindsPackages() {
        // Calendar months are zero-based, so Calendar.MARCH with day 5 formats as 20240305.
        assertEquals("20240305", DateUtil.formatDate(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime()));
        assertEquals("周二", DateUtil.getWeekday(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime()));
        // Calendar numbers Sunday 1 and Saturday 7, so the 3rd and the 9th check both ends of the
        // weekday mapping.
        assertEquals("周日", DateUtil.getWeekday(new GregorianCalendar(2024, Calendar.MARCH, 3).getTime()));
        assertEquals("周六", DateUtil.getWeekday(new GregorianCalendar(2024, Calendar.MARCH, 9).getTime()));

        assertFalse(DateUtil.isWeiboInstalled(app));
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Once the package is installed on the shadow package manager, the same lookup that
        // returned false now finds it.
        shadowOf(app.getPackageManager()).installPackage(weibo);
        assertTrue(DateUtil.isWeiboInstalled(app));
    }

    @Test
    public void spUtilKeepsValuesPerFileAndOneInstance() {
        SPUtil sp = SPUtil.getInstance(app);
        // A different Context still gets the same object back, so whichever context comes first is
        // the one that is kept.
        assertSame(sp, SPUtil.getInstance(app.createDeviceProtectedStorageContext()));
        SPUtil.Prefs prefs = sp.getPrefs("habit");
        prefs.putInt("days", 3);
        prefs.putString("name", "喝水");
        assertEquals(3, sp.getPrefs("habit").getInt("days", 0));
        assertEquals("喝水", prefs.getString("name", null));
        // Values are kept per file name: neither a differently named file nor the default file can
        // see "days".
        assertFalse(sp.getPrefs("other").contains("days"));
        assertFalse(sp.getDefaultPrefs().contains("days"));

        prefs.remove("days");
        // After the remove, getInt falls back to the default that was passed in.
        assertEquals(-1, prefs.getInt("days", -1));
        prefs.clear();
        assertFalse(prefs.contains("name"));
    }

    @Test
    public void spUtilBuiltDirectlyRefusesUntilGetInstanceRan() {
        // The constructor is public, but an object built with it throws until the static
        // getInstance has run at least once. After that it works, and its writes can be seen
        // through the singleton.
        SPUtil direct = new SPUtil(app);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> direct.getPrefs("habit"));
        assertEquals("call with(context) first", e.getMessage());
        assertThrows(IllegalStateException.class, direct::getDefaultPrefs);
        SPUtil.getInstance(app);
        direct.getPrefs("habit").putBoolean("seen", true);
        assertTrue(SPUtil.getInstance((Context) app).getPrefs("habit").getBoolean("seen", false));
    }
}
