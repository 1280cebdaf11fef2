/*
 * Converts the activity's screen size from pixels to dp by dividing by the display density.
 */
package com.valmelor.android.common;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in dp, as ad requests ask for it.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static float getScreenWidthDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 gives 360 dp, and the result is not rounded.
        return metrics.widthPixels / metrics.density;
    }

    public static float getScreenHeightDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
