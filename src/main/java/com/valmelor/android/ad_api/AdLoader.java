package com.valmelor.android.ad_api;

import android.app.Activity;
import android.text.TextUtils;

import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;

/**
 * Loads ahead the ad that AdManager's placement for an ad key names, so that it is ready when its
 * screen asks for it. The ad types are the values of PlacementBean.adType.
 */
public class AdLoader {
    public static final String TYPE_SPLASH = "splash";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_REWARD = "reward";

    public static void preload(Activity activity, String adKey, String scene) {
        PlacementBean placement = AdManager.getInstance().getPlacement(adKey);
        String id = placement.getPlacementId();
        if (activity == null || TextUtils.isEmpty(id) || placement.getAdType() == null) {
            return;
        }
        switch (placement.getAdType()) {
            case TYPE_SPLASH:
                AdManager.getInstance().loadSplashAd(activity, id, scene);
                break;
            case TYPE_INTERSTITIAL:
                AdManager.getInstance().loadInterstitial(activity, id, scene, null);
                break;
            case TYPE_NATIVE:
                AdManager.getInstance().loadNativeAd(activity, id, scene);
                break;
            case TYPE_REWARD:
                AdManager.getInstance().loadRewardAd(activity, id);
                break;
            default:
                break;
        }
    }
}
