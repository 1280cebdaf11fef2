// Stand-in for the GDT (Tencent ads) full-screen portrait ad activity: one of the ad screens that the app
// closes when its ad times out.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}
