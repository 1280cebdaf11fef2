/*
 * Runs the welcome screen's startup chain: an optional agreement dialog, then an optional
 * storage-permission prompt, then a startup config load that depends on the network state, and
 * finally either a splash ad or a jump to the next page. onViewCreated starts the chain. Both
 * dialog outcomes and the permission result lead into loadStartupConfig, whose ConfigManager
 * callbacks set up the SDK at different levels and then call checkAdAndGo. pageTag is shared state
 * that must be set before the config loads, because it becomes part of the key. Declining the
 * agreement finishes the host activity instead of continuing.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.contract.DialogManager;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.analytics.EventReporter2;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.databinding.WelcomeFragmentBinding;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.HandlerUtil;
import com.valmelor.android.common.PrefsHelper;
import com.valmelor.android.config.RouteConfig;
import com.valmelor.android.wifimaster.config.ConfigManager;
import com.valmelor.android.SdkInitializer;
import com.valmelor.android.wifimaster.utils.PermissionUtils;
import com.valmelor.android.wifimaster.utils.PremissDialog;
import com.service.android.utils.CheckUtils;

public class WelcomeFragment extends BaseSplashFragment {

    private static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in onCreateView; loadSplashAd reads its adContainer, so the ad path depends on the view
     * having been created first.
     */
    private WelcomeFragmentBinding binding;
    /**
     * Kept in a field so the confirm callback can dismiss the same dialog instance it was shown
     * from.
     */
    private DialogManager agreementDialog;
    /**
     * Suffix appended to the config key in loadStartupConfig; both branches of onViewCreated
     * reassign it before requesting permission, so the load sees the value chosen for that branch.
     */
    private String pageTag = ByteStringDecoder.decode(new byte[]{}, 
            new byte[]{});

    public WelcomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If no agreement dialog is available, the rest of the chain (permission prompt, config
        // load, ad) is skipped and the fragment goes straight to the next page.
        if (PrefsHelper.getInstance().shouldShowAgreement()) {
            agreementDialog = RouteConfig.getAgreementDialog();
            if (agreementDialog == null) {
                // 未获取到协议弹窗时直接进入下一页
                navigateNext();
                return;
            }
            agreementDialog.mShow(getChildFragmentManager(),
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{}), new DialogManager.DialogCallback() {
                @Override
                public void onCancel() {
                    EventReporter2.onEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

                    EventReporter2.onEventKey(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

                    EventReporter2.onEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Declining the agreement closes the host activity; the null check covers a
                    // fragment already detached when the callback fires.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onConfirm() {
                    EventReporter2.onEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Dismiss the dialog and record acceptance so later launches take the else
                    // branch, then set pageTag before requestStoragePermission, because
                    // loadStartupConfig reads it.
                    agreementDialog.diss();
                    PrefsHelper.getInstance().markAgreementAccepted();
                    pageTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    requestStoragePermission();
                }
            });
        } else {
            pageTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            requestStoragePermission();

        }
    }

    /**
     * Shows the explanation dialog only when all three conditions hold: the permission is not
     * granted, the stored already-asked flag is false, and the package name matches the expected
     * value; in every other case it loads the config at once.
     */
    private void requestStoragePermission() {
        boolean has = PrefsHelper.getInstance().getBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (ContextCompat.checkSelfPermission(getActivity(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}) ) != PackageManager.PERMISSION_GRANTED && !has && getActivity().getPackageName().equals(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {

            PremissDialog premissDialog = new PremissDialog(requireActivity(), R.style.dialog_style);
            premissDialog.show();
            premissDialog.setListener(new PremissDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    // The outcome comes back through onPermissionsResult under
                    // PermissionUtils.REQUEST_CODE, which continues the chain.
                    ActivityCompat.requestPermissions(WelcomeFragment.this.getActivity(), new String[]{}, PermissionUtils.REQUEST_CODE);
                }

                @Override
                public void onCancel() {
                    // Declining still continues startup, and the stored flag stops the dialog from
                    // appearing on later launches.
                    loadStartupConfig();
                    PrefsHelper.getInstance().putBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            });
        } else {
            loadStartupConfig();
        }
    }

    /**
     * 上报 fromNet 来源
     */
    private void reportNetStatus() {
        // Reports nothing until the application marks the network check as done.
        if (BaseApplication.Companion.isNetChecked()) {
            HandlerUtil.reportFromNet(BaseApplication.fromNet);
        }
    }

    /**
     * Builds the key from a fixed prefix plus pageTag, then lets the network check replace it: no
     * network, VPN and proxy each pick their own key, and any other result keeps the composed one.
     * onPrimary does the core SDK init, onSecondary the base init plus validation, and
     * onFirstLaunch the base init only; these three then run the ad check and report network
     * status, while onTimeout goes to the next page without SDK init.
     */
    public void loadStartupConfig() {
        String configKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + pageTag;
        // 根据网络检测结果覆盖配置 Key
        switch (CheckUtils.check(AppContextHolder.getAppContext())) {
            case CheckUtils.NO_NETWORK:
                configKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case CheckUtils.VPN:
                configKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case CheckUtils.PROXY:
                configKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        ConfigManager configManager = new ConfigManager();
        configManager.loadConfig(configKey, new ConfigManager.StartupCallback() {
            @Override
            public void onPrimary() {
                SdkInitializer.initCore(AppContextHolder.getAppContext());
                onAdSkipped();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                reportNetStatus();
            }

            @Override
            public void onSecondary() {
                SdkInitializer.initBase(AppContextHolder.getAppContext());
                SdkInitializer.validate(AppContextHolder.getAppContext());
                retryCheckAd();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                reportNetStatus();
            }

            @Override
            public void onTimeout() {
                navigateNext();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onFirstLaunch() {
                SdkInitializer.initBase(AppContextHolder.getAppContext());
                retryCheckAd();
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                reportNetStatus();
            }

        });
    }

    /**
     * 重新检测广告条件
     */
    private void retryCheckAd() {
        checkAdAndGo();
    }

    /**
     * 跳过后重新检测广告条件
     */
    private void onAdSkipped() {
        checkAdAndGo();
    }

    /**
     * Goes on to the splash ad only if ConfigManager's static primary or secondary flag is set;
     * with both false, the ad step is skipped.
     */
    public void checkAdAndGo() {
        if (!ConfigManager.isPrimaryFlag() && !ConfigManager.isSecondaryFlag()) {
            navigateNext();
            return;
        }
        loadSplashAd();
    }

    /**
     * Each exit logs an event key first; an absent or empty placement list, or any exception while
     * reading it, moves to the next page immediately.
     */
    public void loadSplashAd() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        EventReporter2.onEventKey(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            if (AdManager.getInstance().getPlacements() == null || AdManager.getInstance().getPlacements()
                    .size() == 0) {
                navigateNext();
                EventReporter2.onEventKey(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventReporter2.onEventKey(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            navigateNext();
            return;
        }

        // 直接用 WelcomeFragment 的 binding
        EventReporter2.onEventKey(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        // Draws the ad into this fragment's adContainer, which requires an AppCompatActivity host
        // for the cast; the lambda moves to the next page when the helper reports it is finished.
        SplashAdHelper splashAdHelper = new SplashAdHelper();
        splashAdHelper.show((AppCompatActivity) getActivity(), binding.adContainer, () -> navigateNext());
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    @Override
    public void onPermissionGranted() {
        checkAdAndGo();
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any result for this request code continues startup: the already-asked flag is stored and
        // the config is loaded whether or not access was granted. The separate granted flag is
        // stored only when the first result is PERMISSION_GRANTED, and an empty grantResults array
        // counts as not granted.
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            PrefsHelper.getInstance().putBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true);
            loadStartupConfig();

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                PrefsHelper.getInstance().putBoolean(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), true);

            }
        }
    }

}
