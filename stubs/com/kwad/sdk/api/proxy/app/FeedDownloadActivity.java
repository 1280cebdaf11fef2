// Stand-in for the Kwai ad SDK's feed download activity: one of the ad screens that the app
// closes when its ad times out.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}
