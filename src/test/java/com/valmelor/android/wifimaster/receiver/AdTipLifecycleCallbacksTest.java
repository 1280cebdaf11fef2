package com.valmelor.android.wifimaster.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.qq.e.ads.PortraitADActivity;
import com.valmelor.android.ad_api.AdTestEnv;
import com.valmelor.android.ad_api.util.DensityUtil;
import com.valmelor.android.base_api_keep.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tip set for the next ad screen shows over it once; other screens get none. */
@RunWith(RobolectricTestRunner.class)
public class AdTipLifecycleCallbacksTest {
    @Rule
    public AdTestEnv env = new AdTestEnv();

    @Test
    public void tipShowsOnceOverTheNextAdScreen() {
        AdTipLifecycleCallbacks.setTipText("Tap to open");
        TextView tip = tipOf(Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class).setup().get());
        assertEquals("Tap to open", tip.getText().toString());
        assertEquals(DensityUtil.dp2px(RuntimeEnvironment.getApplication(), 103),
                ((FrameLayout.LayoutParams) tip.getLayoutParams()).topMargin);

        assertNull(tipOf(Robolectric.buildActivity(FeedDownloadActivity.class).setup().get()));
        AdTipLifecycleCallbacks.setTipText("Tap to open");
        assertNull(tipOf(Robolectric.buildActivity(PortraitADActivity.class).setup().get()));
        assertEquals("Tap to open", tipOf(Robolectric.buildActivity(FeedDownloadActivity.class).setup().get())
                .getText().toString());
    }

    private static TextView tipOf(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(R.id.tipView);
    }
}
