package com.valmelor.android.wifimaster.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.oaid.OAIDHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.tracker.TrackerManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OaidUtils {

    public static String getUmid(Context context) {
        String umid = TrackerManager.getUMID(context);
        return umid;
    }


    public static void requestOaid() {
        final OAIDHelper oaidHelper = new OAIDHelper();
        oaidHelper.getOAID(AppContextHolder.getAppContext());
    }

    public static void fetchOaid() {

        if (!TextUtils.isEmpty(DeviceUtils.getStoredOaid())) {
            return;
        }
        try {
            final CountDownLatch latch = new CountDownLatch(1);
            UMConfigure.getOaid(AppContextHolder.getAppContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    if (TextUtils.isEmpty(oaid)) {
                        requestOaid();
                    } else {
                        // 将获取到的 oaid 保存起来
                        DeviceUtils.setOaid(oaid);
                    }
                    latch.countDown();
                }
            });
            latch.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            requestOaid();
        }
    }
}
