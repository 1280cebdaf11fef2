package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.ad_api.TopOnInitializer;
import com.valmelor.android.base_api_keep.ByteStringDecoder;

public class SdkInitializer {

    private static final String TAG = "";

    public static void initSdks(Application context) {
        String startupInfo = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + context
                + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // 初始化各SDK
        new WifiMasterInitializer().init(context, null);
        new TopOnInitializer().init(context, null);
        new AdSdkInitializer().init(context, null);
    }
}
