/*
 * Drives a shorter welcome flow: the agreement dialog, then the onDone hook, with the choice
 * between the next page and a splash ad held in the skipAd flag. setSkipAd stores the flag and
 * acts on it at once only when no runtime permission is needed or the permission is already held;
 * otherwise onPermissionGranted later applies the stored value through navigateByFlag. tryShowAd
 * falls back to skipToMain whenever no ad can be shown, so every path that is not a declined
 * agreement ends in navigateNext.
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

import com.valmelor.android.contract.DialogManager;
import com.valmelor.android.ad_api.AdManager;
import com.valmelor.android.analytics.EventReporter2;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.databinding.WelcomeFragmentBinding;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.PrefsHelper;
import com.valmelor.android.config.RouteConfig;
import com.valmelor.android.SdkInitializer;
import com.valmelor.android.wifimaster.utils.PermissionUtils;

/**
 * 欢迎页：处理协议弹窗，并按标志进入下一页或展示开屏广告。
 */
public class WelcomeSplashFragment extends BaseSplashFragment {

    private static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    private WelcomeFragmentBinding binding;
    private DialogManager agreementDialog;
    private boolean skipAd = true; // true 时进入下一页，false 时展示开屏广告

    public WelcomeSplashFragment() {
    }

    /**
     * 记录标志；低于 Android 6.0 或已有权限时立即按标志处理。
     */
    private void setSkipAd(boolean flag) {
        this.skipAd = flag;
        // Below Android 6.0, permissions are granted at install time, so there is nothing to wait
        // for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            navigateByFlag(flag);
            return;
        }
        // Without the permission nothing happens here; onPermissionGranted applies the stored flag
        // later.
        if (PermissionUtils.hasPermission(getActivity())) {
            navigateByFlag(flag);
        }
    }

    private void navigateByFlag(boolean flag) {
        if (flag) {
            navigateNext();
        } else {
            tryShowAd();
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the base class unchanged; no request code is handled here.
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 展示开屏广告。
     * 若未配置广告平台或读取失败，跳过广告直接进入下一页。
     */
    public void tryShowAd() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (AdManager.getInstance().getPlacements() == null || AdManager.getInstance().getPlacements().size() == 0) {
                // 广告平台未配置，直接进入下一页
                skipToMain();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            skipToMain();
            return;
        }

        // Needs binding from onCreateView and an AppCompatActivity host; skipToMain runs when the
        // helper reports the ad is done.
        SplashAdHelper splashAdHelper = new SplashAdHelper();
        splashAdHelper.show((AppCompatActivity) getActivity(), binding.adContainer, () -> skipToMain());
    }

    /**
     * 开屏广告结束或无需展示广告时进入下一页。
     */
    public void skipToMain() {
        navigateNext();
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
        // If no agreement dialog is available, the fragment goes straight to the next page and
        // onDone is never reached.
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

                    // Declining closes the host activity after the event is logged; the null check
                    // covers a detached fragment.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onConfirm() {
                    // On acceptance, SDK base init and validation run before the dialog is
                    // dismissed and acceptance is stored, so later launches take the else branch
                    // straight to onDone.
                    SdkInitializer.initBase(AppContextHolder.getAppContext());
                    SdkInitializer.validate(AppContextHolder.getAppContext());
                    agreementDialog.diss();
                    PrefsHelper.getInstance().markAgreementAccepted();
                    onDone();
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                }
            });
        } else {
            onDone();
            ByteStringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    @Override
    public void onPermissionGranted() {
        // Applies the flag last stored by setSkipAd; because the flag defaults to true, this moves
        // to the next page if setSkipAd was never called.
        navigateByFlag(skipAd);
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void onDone() {

    }
}
