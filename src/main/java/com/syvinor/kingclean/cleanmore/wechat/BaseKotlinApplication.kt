/*
 * Overrides initFactory to set a global state value, construct AdConfig and AppConfig with fixed
 * arguments, and register a drawable and WelcomeActivity with RouteConfig.
 */
package com.syvinor.kingclean.cleanmore.wechat

import com.valmelor.android.base_api_keep.BaseApplication
import com.valmelor.android.common.config.AppConfig
import com.valmelor.android.common.globals.AppGlobals
import com.valmelor.android.config.AdConfig
import com.valmelor.android.config.RouteConfig
import com.syvinor.kingclean.R
import com.syvinor.kingclean.cleanmore.home.WelcomeActivity

open class BaseKotlinApplication : BaseApplication() {
    override fun initFactory() {
        AppGlobals.setState("4")
        // Neither config object is assigned, so any effect they have must come from their
        // constructors.
        AdConfig(
            "YOUR_APP_ID"
            , "YOUR_APP_KEY"
            , ""
            , ""
            , getString(R.string.app_name)
            , "YOUR_AD_APP_ID_1"
            , "YOUR_AD_APP_ID_2"
            , ""
            , "YOUR_CHANNEL_ID"
            , false

        )
        AppConfig(
            "YOUR_PLACEMENT_ID_1",
            "YOUR_PLACEMENT_ID_2",
            "YOUR_SECRET_1",
            "YOUR_SECRET_2",
            false,
            "1.0.2",
            "YOUR_CONFIG_ID"
        )
        // RouteConfig receives a drawable resource id and an activity class, not instances.
        RouteConfig.setPageType(R.drawable.wall_pager)
        RouteConfig.setResultActivity(WelcomeActivity::class.java)
    }
}
