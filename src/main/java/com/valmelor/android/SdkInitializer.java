package com.valmelor.android;

import android.app.Application;
import android.content.Context;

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

    /** The agreed start without ads: receivers and the analytics context. */
    public static void initBase(Context context) {
        Application app = (Application) context.getApplicationContext();
        new WifiMasterInitializer().init(app, null);
        new AdSdkInitializer().init(app, null);
    }

    /** Every SDK, as initSdks. */
    public static void initCore(Context context) {
        initSdks((Application) context.getApplicationContext());
    }

    /** The ad SDK, once the start-up config has let the app show ads. */
    public static void validate(Context context) {
        new TopOnInitializer().init((Application) context.getApplicationContext(), null);
    }
}
