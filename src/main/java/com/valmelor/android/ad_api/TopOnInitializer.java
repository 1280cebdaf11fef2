/*
 * Sets up the AnyThink ad SDK and the Toutiao adapter's options. init first sets the adapter's
 * direct-download flag from AppConfigState, then initSdk sets network logging, channel and
 * sub-channel, registers a GDT init config and calls ATSDK.init with the static app id and key.
 * Those credentials start as AdConfig values, and setAppCredentials can replace them. The static
 * helpers updateTtConfig and setDirectDownload can be called on their own at any time.
 */
package com.valmelor.android.ad_api;

import android.app.Application;
import android.text.TextUtils;

import com.anythink.core.api.ATInitConfig;
import com.anythink.core.api.ATNetworkConfig;
import com.anythink.core.api.ATSDK;
import com.anythink.network.gdt.GDTATInitConfig;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmelor.android.common.config.AppConfig;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.android.config.AdConfig;
import com.valmelor.android.contract.Initializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class TopOnInitializer implements Initializer {
    /**
     * Read by initSdk when it calls ATSDK.init, so a value set afterwards through
     * setAppCredentials only affects an init that runs later.
     */
    public static String toponAppId = AdConfig.appId;
    public static String toponAppKey = AdConfig.appSecret;

    public static void updateTtConfig(String name) {
        // Builds a new TTAdConfig carrying only the data JSON and passes it to
        // TTAdSdk.updateAdConfig.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildTtData(name))
                .build());
    }

    /**
     * For name "1" the result is [{"name":"personal_ads_type","value":"1"}]; if building the JSON
     * throws, the stack trace is printed and an empty string is returned.
     */
    private static String buildTtData(String name) {
        try {
            JSONObject ttPermissionVst = new JSONObject();
            ttPermissionVst.put("name", "personal_ads_type");
            ttPermissionVst.put("value", name);
            JSONArray ttPermissionJSONArray = new JSONArray();
            ttPermissionJSONArray.put(ttPermissionVst);
            return ttPermissionJSONArray.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static void setDirectDownload(boolean directDownload) {
        TTATInitManager.getInstance().setIsOpenDirectDownload(directDownload);
    }

    private void initSdk(Application app) {
        ATSDK.setNetworkLogDebug(AppConfig.debug);
        ATSDK.integrationChecking(app);
        ATSDK.setChannel(AdConfig.channel);
        ATSDK.setSubChannel(AdConfig.subChannel);
        List<ATInitConfig> userListATInitConfig = new ArrayList<>();
        // Only the GDT network gets an explicit init config, keyed by AdConfig.secondaryKey; the
        // list is wrapped in the ATNetworkConfig passed to ATSDK.init.
        userListATInitConfig.add(new GDTATInitConfig(AdConfig.secondaryKey));
        ATNetworkConfig.Builder builder = new ATNetworkConfig.Builder();
        builder.withInitConfigList(userListATInitConfig);
        ATNetworkConfig topAdInitConfig = builder.build();
        ATSDK.init(app, toponAppId, toponAppKey, topAdInitConfig);
        Timber.tag("third-sdk").d("TOPON_APPID = " + toponAppId);
        Timber.tag("third-sdk").d(AdConfig.secondaryKey + "");

    }


    public static void setAppCredentials(String appKey, String appId) {
        // Both values must be non-empty or neither changes, so the id and key are only ever
        // updated together; note the parameter order is key first, then id.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return;
        }
        toponAppId = appId;
        toponAppKey = appKey;
    }

    @Override
    public void init(Application app, Initializer initializer) {
        // The direct-download flag is set on TTATInitManager before initSdk runs ATSDK.init.
        setDirectDownload(AppConfigState.directDownload);
        initSdk(app);
    }

}
