package com.valmelor.android.wifimaster.config;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_net.MCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.valmelor.android.base_api_net.base_api_bean.PlacementBean;
import com.valmelor.android.common.HandlerUtil;
import com.valmelor.android.wifimaster.splash.welcome.SplashAdHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Loads the start-up config for a key from the server and sets the primary and secondary flags from
 * it ({"primary":bool,"secondary":bool}), and hands its ad placements, when it has them
 * ({"placements":{adKey:{"placementId":id,"adType":AdLoader's type}}}), to AdManager; an answer without
 * them leaves the placements as they are. The callback runs once on the main thread: onFirstLaunch on
 * the first start, else onPrimary or onSecondary by the flags, or onTimeout when no answer comes in time.
 */
public class ConfigManager {
    public static final long TIMEOUT_MILLIS = 3000L;

    private static boolean primaryFlag;
    private static boolean secondaryFlag;

    public interface StartupCallback {
        void onPrimary();

        void onSecondary();

        void onTimeout();

        void onFirstLaunch();
    }

    private boolean answered;

    public static boolean isPrimaryFlag() {
        return primaryFlag;
    }

    public static boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public void loadConfig(String key, final StartupCallback callback) {
        final Runnable timeout = () -> {
            if (answer()) callback.onTimeout();
        };
        HandlerUtil.postDelayed(timeout, TIMEOUT_MILLIS);
        NetManager.getInstance().doConfigPost(key, new MCallback() {
            @Override
            public void onSuccess(final String response) {
                HandlerUtil.post(() -> {
                    if (!answer()) return;
                    HandlerUtil.cancel(timeout);
                    apply(response);
                    BaseApplication.Companion.setNetChecked(true);
                    if (SplashAdHelper.isFirstLaunch()) {
                        callback.onFirstLaunch();
                    } else if (primaryFlag) {
                        callback.onPrimary();
                    } else {
                        callback.onSecondary();
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                // No answer: the timeout calls back.
            }
        });
    }

    private synchronized boolean answer() {
        if (answered) return false;
        answered = true;
        return true;
    }

    private static void apply(String response) {
        JSONObject config;
        try {
            config = new JSONObject(response == null ? "{}" : response);
        } catch (JSONException e) {
            config = new JSONObject();
        }
        primaryFlag = config.optBoolean("primary");
        secondaryFlag = config.optBoolean("secondary");
        JSONObject placements = config.optJSONObject("placements");
        if (placements != null) {
            Map<String, PlacementBean> beans = new Gson().fromJson(placements.toString(),
                    new TypeToken<Map<String, PlacementBean>>() {}.getType());
            AdManager.getInstance().setPlacements(beans);
        }
    }
}
