package com.valmelor.android.wifimaster.recever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.valmelor.android.analytics.state.DeviceState;
import com.valmelor.android.common.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The device admin receiver is declared as one, and logs the device's session when enabled. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerReceverTest {

    @Test
    public void enablingLogsTheDeviceIdAndTheManifestDeclaresTheAdmin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ActivityInfo info = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, DeviceManagerRecever.class), PackageManager.GET_META_DATA);
        assertEquals(Manifest.permission.BIND_DEVICE_ADMIN, info.permission);
        assertTrue(info.metaData.containsKey(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));

        new DeviceManagerRecever().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));

        String deviceId = DeviceState.deviceId();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> deviceId.equals(log.msg)));
    }
}
