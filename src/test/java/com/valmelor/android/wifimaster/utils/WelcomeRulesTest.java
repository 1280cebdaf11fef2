package com.valmelor.android.wifimaster.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.service.android.utils.CheckUtils;
import com.valmelor.android.base_api_keep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The rules the welcome pages rest on: permissions, the permission dialog and the network check. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeRulesTest {

    @Test
    public void checkPermissionsAsksForTheMissingOnesAndPassesOnceGranted() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertFalse(PermissionUtils.checkPermissions(activity));
        assertEquals(PermissionUtils.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionUtils.hasPermission(activity));
        assertTrue(PermissionUtils.checkPermissions(activity));
    }

    @Test
    public void permissionDialogClosesAndTellsTheListenerAgreeOrCancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        for (int button : new int[]{R.id.protocol_agree, R.id.protocol_cancel}) {
            PremissDialog dialog = new PremissDialog(activity, R.style.dialog_style);
            dialog.show();
            dialog.setListener(new PremissDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    answers.add("agree");
                }

                @Override
                public void onCancel() {
                    answers.add("cancel");
                }
            });
            dialog.findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("agree", "cancel"), answers);
    }

    @Test
    public void networkCheckTellsNoNetworkAndProxyFromNormal() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(CheckUtils.NORMAL, CheckUtils.check(app));
        System.setProperty("http.proxyHost", "proxy.example");
        try {
            assertEquals(CheckUtils.PROXY, CheckUtils.check(app));
        } finally {
            System.clearProperty("http.proxyHost");
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(CheckUtils.NO_NETWORK, CheckUtils.check(app));
    }
}
