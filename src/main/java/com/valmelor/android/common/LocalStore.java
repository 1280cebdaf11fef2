package com.valmelor.android.common;

import com.tencent.mmkv.MMKV;

/**
 * Keeps small values by key in the app's MMKV store.
 */
public final class LocalStore {
    private LocalStore() {
    }

    public static void put(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
