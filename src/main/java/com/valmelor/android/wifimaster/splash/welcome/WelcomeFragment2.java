/*
 * Splash fragment that inflates the welcome layout, preloads an ad, and shows the splash ad once
 * permissions allow. Below API level M the ad is shown at once. Otherwise it is shown only when
 * PermissionUtils.checkPermissions returns true, and when it does not, a later permission result
 * reaching onPermissionGranted shows it. SplashAdHelper receives the binding's ad container and
 * onAdComplete as its finish callback, and onAdComplete leads into the base navigateNext.
 */
package com.valmelor.android.wifimaster.splash.welcome;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.android.ad_api.AdLoader;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.databinding.WelcomeFragmentBinding;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

public class WelcomeFragment2 extends BaseSplashFragment {

    private static final String tag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in onCreateView, and showSplashAd reads adContainer from it, so the ad can only be shown
     * after the view has been created.
     */
    private WelcomeFragmentBinding binding;

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AdLoader.preload(getActivity(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        checkPermissionThenShow();
    }

    @Override
    public void onPermissionGranted() {
        showSplashAd();
    }

    private void checkPermissionThenShow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showSplashAd();
            return;
        }
        // When this returns false, the ad waits for onPermissionsResult, which the base class
        // turns into onPermissionGranted once the fragment is attached.
        if (!PermissionUtils.checkPermissions(getActivity())) return;
        showSplashAd();
    }

    public void showSplashAd() {

        ByteStringDecoder.decode(new byte[]{}, new byte[]{});

        // A null getActivity passes through the cast, and SplashAdHelper then calls the callback
        // straight away, so the fragment navigates on without an ad.
        new SplashAdHelper().show((AppCompatActivity) getActivity(), binding.adContainer, this::onAdComplete);
    }

    // 供 SplashAdHelper 的 FinishCallback 调用（当广告不展示或关闭广告时）
    public void onAdComplete() {
        navigateNext();
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }
}
