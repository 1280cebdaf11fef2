/*
 * Puts a one-shot tip label over two ad SDK activity types as each is created. A caller stores the
 * text with setTipText. When a matching activity is created with non-empty text and is not
 * finishing, the text goes into an inflated tip layout and the stored text is cleared. The label
 * is then added to the window's decor view 103dp below the top. All other lifecycle callbacks do
 * nothing.
 */
package com.valmelor.android.wifimaster.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.valmelor.android.ad_api.util.DensityUtil;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.common.AppContextHolder;

public class AdTipLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String decodedTagA = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTagB = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTagC = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTagD = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTagE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTagF = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedTagG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so one pending tip is shared by every instance of this callback; an empty value
     * means nothing is waiting to be shown.
     */
    private static String tipText = "";
    private static void clearTipText() {
        tipText = "";
    }
    /**
     * The text waits for the next matching activity. Null acts like empty, because
     * TextUtils.isEmpty treats null as empty, so null shows no tip.
     */
    public static void setTipText(String text) {
        tipText = text;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only these two activity classes get the tip; every other activity passes through
        // untouched.
        if (activity instanceof Stub_Standard_Portrait_Activity || activity instanceof FeedDownloadActivity) {
            if (TextUtils.isEmpty(tipText)) {
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // A finishing activity is skipped without clearing the text, so the tip carries over
            // to the next matching activity instead.
            if (activity.isFinishing()) {
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            View customView = LayoutInflater.from(activity).inflate(R.layout.ad_tip, null);
            TextView tv = customView.findViewById(R.id.tipView);
            tv.setText(tipText);
            // Cleared right after it is consumed and before the window checks, so if the window or
            // decor view turns out to be null, the tip is dropped rather than kept for later.
            clearTipText();
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Top margin of 103dp, converted to pixels
                    int topMarginPx = DensityUtil.dp2px(AppContextHolder.getAppContext(), 103.0F);
                    // Only the top margin is set and no gravity is given, so the label sits at the
                    // start edge of the decor view, pushed 103dp down from the top.
                    params.setMargins(0, topMarginPx, 0, 0);
                    ((ViewGroup) decorView).addView(customView, params);
                }
            }
        }
    }
    @Override
    public void onActivityStarted(Activity activity) {}
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
}
