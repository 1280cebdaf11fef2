/*
 * Initializer step whose init only calls ApplicationHolder.init, passing it neither the
 * Application nor the given Initializer.
 */
package com.valmelor.android;

import android.app.Application;

import com.valmelor.android.contract.Initializer;
import com.valmelor.android.analytics.ApplicationHolder;

public class AdSdkInitializer implements Initializer {
    @Override
    public void init(Application app, Initializer initializer) {
        ApplicationHolder.init();
    }
}
