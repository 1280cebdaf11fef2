/*
 * A lazily created singleton; every read and write opens the private app_prefs file through the
 * application context, so AppContextHolder.init must have run first. Writes use apply, which
 * updates memory at once and saves to disk in the background.
 */
package com.valmelor.android.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences: the agreement flag and plain values by key.
 */
public final class PrefsHelper {
    private static final String PREFS_NAME = "app_prefs";
    private static final String KEY_AGREEMENT_ACCEPTED = "agreement_accepted";
    /**
     * volatile so that the double-checked creation publishes a fully built instance to other
     * threads.
     */
    private static volatile PrefsHelper instance;

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the user has agreed to the user agreement and privacy policy once.
     */
    public boolean shouldShowAgreement() {
        // The flag defaults to false, so a fresh install shows the agreement.
        return !prefs().getBoolean(KEY_AGREEMENT_ACCEPTED, false);
    }

    public void markAgreementAccepted() {
        prefs().edit().putBoolean(KEY_AGREEMENT_ACCEPTED, true).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
