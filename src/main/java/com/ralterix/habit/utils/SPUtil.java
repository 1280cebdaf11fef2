/*
 * Keeps one process-wide SPUtil, built from the application context, which hands out Prefs
 * wrappers around named or default SharedPreferences. Callers must run getInstance before getPrefs
 * or getDefaultPrefs, which throw if no instance exists yet. Each Prefs write opens its own editor
 * and saves with apply, so every put, remove or clear is a separate background edit.
 */
package com.ralterix.habit.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class SPUtil {

    /**
     * Getters return the caller's default unchanged when the key is absent.
     */
    public class Prefs {
        SharedPreferences sp;


        public Prefs(SharedPreferences sp) {
            this.sp = sp;
        }


        public void clear() {
            sp.edit().clear().apply();
        }

        public void putLong(String name, long l) {
            sp.edit().putLong(name, l).apply();
        }

        public String getString(String key, String s) {
            return sp.getString(key, s);
        }

        public void putBoolean(String key, boolean b) {
            sp.edit().putBoolean(key, b).apply();
        }

        public void putString(String key, String s) {
            sp.edit().putString(key, s).apply();
        }

        public void putInt(String key, int i) {
            sp.edit().putInt(key, i).apply();
        }

        public boolean getBoolean(String key, boolean b) {
            return sp.getBoolean(key, b);
        }

        public float getFloat(String key, float f) {
            return sp.getFloat(key, f);
        }

        public boolean contains(String key) {
            return sp.contains(key);
        }

        public int getInt(String key, int i) {
            return sp.getInt(key, i);
        }

        public long getLong(String key, long l) {
            return sp.getLong(key, l);
        }

        public void remove(String key) {
            sp.edit().remove(key).apply();
        }

        public void putFloat(String k, float f) {
            sp.edit().putFloat(k, f).apply();
        }
    }

    public SPUtil(Context context) {
        this.context = context;
    }

    private static SPUtil instance;
    private Context context;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private SharedPreferences getSharedPrefs(String name) {
        // MODE_MULTI_PROCESS asks the platform to recheck the file on disk for changes from other
        // processes whenever it is fetched.
        return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Locking on the class makes concurrent first calls build one instance; later calls ignore
     * their context and return that first instance.
     */
    public static SPUtil getInstance(Context context) {
        synchronized (SPUtil.class) {
            if (instance == null) {
                instance = new SPUtil(context.getApplicationContext());
            }
            return instance;
        }
    }

    public Prefs getPrefs(String name) {
        if (instance == null) {
            throw new IllegalStateException("call with(context) first");
        }
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }

        SharedPreferences sp;
        // Below API 11 the multi-process mode is not used, so a private file is opened instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        } else {
            sp = getSharedPrefs(name);
        }

        return new Prefs(sp);
    }

    public Prefs getDefaultPrefs() {
        if (instance == null) {
            throw new IllegalStateException("call with(context) first");
        }
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }


        // Opens the app's default preferences file from PreferenceManager rather than a named
        // file.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        return new Prefs(sp);
    }

}
