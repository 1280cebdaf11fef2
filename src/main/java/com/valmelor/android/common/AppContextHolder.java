/*
 * init stores the application and registers lifecycle callbacks that track the activity in front.
 * Each resume stores that activity in a weak reference, and destroying that same activity clears
 * it. Until init runs, getAppContext and getApplication return null; both return the same
 * application.
 */
package com.valmelor.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application and the activity that is in front, for code that has no context of its own.
 * The application calls init once, from its onCreate.
 */
public final class AppContextHolder {
    private static Application application;
    /**
     * Weak, so a held activity can still be collected; readers must check both the reference and
     * get() for null.
     */
    public static WeakReference<Activity> currentActivity;

    private AppContextHolder() {
    }

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compares by identity, so destroying an older activity after a newer one has
                // resumed leaves the newer one in place.
                if (currentActivity != null && currentActivity.get() == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Context getAppContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }
}
