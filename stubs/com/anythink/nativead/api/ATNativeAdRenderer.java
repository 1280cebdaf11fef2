// Stand-in for the AnyThink ad SDK's native renderer contract (see NativeAd): the app makes the
// ad's view and fills it.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer {
    View createView(Context context);

    void renderAdView(View view, NativeAd ad);
}
