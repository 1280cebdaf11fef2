/*
 * Process-wide singleton that caches one ad wrapper per placement id for each ad type (splash,
 * banner, native, interstitial, reward) in separate HashMaps, and holds a placement-config map set
 * from outside. The get methods create and cache a wrapper on first request, except getBanner,
 * which only reads. The load methods do the same lookup-or-create and then call loadAd(activity,
 * true) on the wrapper. The put methods overwrite the entry for an id, so a later put replaces the
 * cached wrapper used by every later get or load.
 */
package com.valmelor.android.ad_api;

import android.app.Activity;
import android.text.TextUtils;

import com.valmelor.android.ad_api.adbase.MATBanner;
import com.valmelor.android.ad_api.adbase.MATInterstitial;
import com.valmelor.android.ad_api.adbase.MATNative;
import com.valmelor.android.ad_api.adbase.MCustomATSplashAd;
import com.valmelor.android.ad_api.adbase.MRewardAd;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private final String tag = AdManager.class.getSimpleName();

    /**
     * Replaced by reference in setPlacements; it can become null that way, which getPlacement
     * handles with a default bean.
     */
    private Map<String, PlacementBean> placements;
    /**
     * Each wrapper map holds at most one instance per id, so repeated load calls for the same id
     * reuse and reload the same object.
     */
    private Map<String, MCustomATSplashAd> splashAds;
    private Map<String, MATBanner> bannerAds;
    private Map<String, MATNative> nativeAds;
    private Map<String, MATInterstitial> interstitialAds;
    private Map<String, MRewardAd> rewardAds;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static AdManager instance;

    public static AdManager getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    private AdManager() {
        initMaps();
    }

    private void initMaps() {
        placements = new HashMap<>();
        bannerAds = new HashMap<>();
        splashAds = new HashMap<>();
        nativeAds = new HashMap<>();
        interstitialAds = new HashMap<>();
        rewardAds = new HashMap<>();
    }

    public Map<String, PlacementBean> getPlacements() {
        return placements;
    }

    public void setPlacements(Map<String, PlacementBean> placements) {
        this.placements = placements;
    }

    public MATBanner getBanner(String id) {
        // Unlike the other getters, this never creates a wrapper: it returns null until
        // loadBannerAd has cached a banner for this id.
        return bannerAds.get(id);
    }

    public void loadBannerAd(Activity activity, String id, String scene) {
        // There is no empty-id check here, so null or "" is accepted as a map key.
        MATBanner banner = bannerAds.get(id);
        if (banner == null) {
            banner = new MATBanner(id);
            bannerAds.put(id, banner);
        }
        banner.loadAd(activity, true);
    }

    public MCustomATSplashAd getSplashAd(String id) {
        // Same lazy creation as getOrCreateSplashAd, but without its empty check, so an empty id
        // still gets a cached wrapper.
        MCustomATSplashAd splashAd = splashAds.get(id);
        if (splashAd == null) {
            splashAd = new MCustomATSplashAd(id);
            putSplashAd(id, splashAd);
        }

        return splashAd;
    }

    public MCustomATSplashAd getOrCreateSplashAd(String placementId) {
        // TextUtils.isEmpty covers both null and "", and both return null without touching the
        // map.
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        MCustomATSplashAd ad = splashAds.get(placementId);
        if (ad == null) {
            ad = new MCustomATSplashAd(placementId);
            splashAds.put(placementId, ad);
        }
        return ad;
    }

    public void loadSplashAd(Activity activity, String id, String scene) {
        MCustomATSplashAd splash = splashAds.get(id);
        if (splash == null) {
            splash = new MCustomATSplashAd(id);
            putSplashAd(id, splash);
        }
        // Every load method here passes true as the second loadAd argument.
        splash.loadAd(activity, true);
    }

    public void putSplashAd(String id, MCustomATSplashAd splashAd) {
        splashAds.put(id, splashAd);
    }

    public MATNative getNativeAd(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        MATNative nativeAd = nativeAds.get(id);
        if (nativeAd == null) {
            nativeAd = new MATNative(id);
            putNative(id, nativeAd);
        }
        return nativeAd;
    }

    public void loadNativeAd(Activity activity, String id, String scene) {
        // An empty id returns silently: no wrapper is created and nothing is loaded.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        MATNative ad = nativeAds.get(id);
        if (ad == null) {
            ad = new MATNative(id);
            putNative(id, ad);
        }
        ad.loadAd(activity, true);
    }

    public void putNative(String id, MATNative nativeAd) {
        nativeAds.put(id, nativeAd);
    }

    public MRewardAd getRewardAd(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        MRewardAd reward = rewardAds.get(id);
        if (reward == null) {
            reward = new MRewardAd(id);
            putRewardAd(id, reward);
        }
        return reward;
    }

    public void loadRewardAd(Activity activity, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        MRewardAd rewardAd = rewardAds.get(id);
        if (rewardAd == null) {
            rewardAd = new MRewardAd(id);
            // Writes the map directly instead of through putRewardAd; the effect is the same.
            rewardAds.put(id, rewardAd);
        }
        rewardAd.loadAd(activity, true);
    }

    public void putRewardAd(String id, MRewardAd rewardAd) {
        rewardAds.put(id, rewardAd);
    }

    public MATInterstitial getInterstitial(String id, String scene) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        MATInterstitial interstitial = interstitialAds.get(id);
        if (interstitial == null) {
            interstitial = new MATInterstitial(id);
            putInterstitial(id, interstitial);
        }
        return interstitial;
    }

    public void loadInterstitial(Activity activity, String id, String scene, String extras) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        MATInterstitial interstitial = interstitialAds.get(id);
        if (interstitial == null) {
            interstitial = new MATInterstitial(id);
            putInterstitial(id, interstitial);
        }
        interstitial.loadAd(activity, true);
    }

    public void putInterstitial(String id, MATInterstitial interstitial) {
        interstitialAds.put(id, interstitial);
    }

    /**
     * Records in MMKV when an ad was last shown.
     */
    public void recordAdShow() {
        // Stored as epoch milliseconds (a long) under key "ad:lastShowTime" in the default MMKV
        // instance, overwriting the previous time.
        MMKV.defaultMMKV().encode("ad:lastShowTime", System.currentTimeMillis());
    }

    public PlacementBean getPlacement(String id) {
        // Returns the configured bean only when the map exists and holds a non-null entry for id.
        // Otherwise it returns a new default PlacementBean, so callers never get null, but changes
        // made to that fallback are not kept.
        if (placements != null && placements.get(id) != null) {
            return placements.get(id);
        }
        return new PlacementBean();
    }
}
