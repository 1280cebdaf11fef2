package com.valmelor.android.wifimaster.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Device ids — OAID through Umeng, IMEI behind the phone-state flag, cached android id. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        MMKV.defaultMMKV().clearAll();
    }

    @After
    public void tearDown() {
        UMConfigure.setDeviceOaid("");
    }

    @Test
    public void fetchOaidStoresWhatUmengGivesOnceAndGetOaidReadsIt() {
        assertEquals("", DeviceUtils.getStoredOaid());
        OaidUtils.fetchOaid();
        assertEquals("", DeviceUtils.getStoredOaid());

        UMConfigure.setDeviceOaid("oaid-42");
        assertEquals("oaid-42", DeviceUtils.getOaid(app));
        UMConfigure.setDeviceOaid("oaid-later");
        OaidUtils.fetchOaid();
        assertEquals("oaid-42", DeviceUtils.getStoredOaid());
    }

    @Test
    public void imeiIsEmptyUntilPhoneStateWasGrantedThenKept() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("imei-1");
        assertEquals("", DeviceUtils.getImei(app));

        PrefsHelper.getInstance().putBoolean("read_phone_status_success", true);
        assertEquals("imei-1", DeviceUtils.getImei(app));
        shadowOf(tm).setDeviceId("imei-2");
        assertEquals("imei-1", DeviceUtils.getImei(app));
    }

    @Test
    public void androidIdIsReadOnceAndKeptInPrefs() {
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "aid-1");
        assertEquals("aid-1", DeviceUtils.getAndroidId(app));
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "aid-2");
        assertEquals("aid-1", DeviceUtils.getAndroidId(app));
        assertEquals("aid-1", PrefsHelper.getInstance().getString("sp_androidid"));
    }

    @Test
    public void theLauncherActivityOfTheManifestIsFound() {
        assertTrue(DeviceUtils.hasLaunchableActivity(app));
    }
}
