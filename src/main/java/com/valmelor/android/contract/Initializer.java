package com.valmelor.android.contract;

import android.app.Application;

/**
 * One step of the SDK start-up; initializer is the step that started this one, or null.
 */
public interface Initializer {
    void init(Application app, Initializer initializer);
}
