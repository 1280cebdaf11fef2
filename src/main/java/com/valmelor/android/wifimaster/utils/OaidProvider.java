package com.valmelor.android.wifimaster.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Gives the device's OAID: the stored one, or else asks for it once and gives what is stored then
 * ("" while it is still unknown).
 */
public final class OaidProvider {
    private OaidProvider() {
    }

    public static String getOaid(Context context) {
        String oaid = DeviceUtils.getStoredOaid();
        if (TextUtils.isEmpty(oaid)) {
            OaidUtils.fetchOaid();
            oaid = DeviceUtils.getStoredOaid();
        }
        return oaid;
    }
}
