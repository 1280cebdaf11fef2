/*
 * Runs the splash flow: the agreement dialog, then an optional splash ad, then navigation. On view
 * creation, if the agreement is still due, the dialog from RouteConfig is shown. Cancelling
 * finishes the activity, while confirming initialises the core SDK, records acceptance and calls
 * onPermissionsDone. showPermissionDialog goes straight to onAdComplete when no ad placements
 * exist or looking them up fails; otherwise SplashAdHelper shows an ad and calls onAdComplete when
 * done. onAdComplete goes through setPermissionAllowed and handlePermission to navigateNext.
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
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_keep.R;
import com.valmelor.android.base_api_keep.databinding.WelcomeFragmentBinding;
import com.valmelor.android.common.PrefsHelper;
import com.valmelor.android.config.RouteConfig;

public class PermissionFragment extends BaseSplashFragment {

    private static final String decodedTagH = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
    private DialogManager privacyDialog;
    /**
     * Starts true; onPermissionGranted reuses whatever value was stored last.
     */
    private boolean permissionAllowed = true;
    private WelcomeFragmentBinding binding; // 声明 DataBinding 实例

    /**
     * Below API 23 there are no runtime permissions, so the flow goes on at once. On API 23 and up
     * it goes on only when PermissionUtils.hasPermission is true; otherwise the flag is just
     * stored until onPermissionGranted uses it.
     */
    private void setPermissionAllowed(boolean allowed) {
        permissionAllowed = allowed;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermission(allowed);
        } else {
            if (com.valmelor.android.wifimaster.utils.PermissionUtils.hasPermission(getActivity())) {
                handlePermission(allowed);
            }
        }
    }

    private void handlePermission(boolean allowed) {
        if (allowed) {
            navigateNext();
        } else {
            // The dialog path always ends in onAdComplete, which passes true, so a false value
            // leads back here at most once before navigating.
            showPermissionDialog();
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showPermissionDialog() {
        ByteStringDecoder.decode(new byte[] {}, new byte[] {});

        try {
            if (AdManager.getInstance().getPlacements() == null || AdManager.getInstance().getPlacements().size() == 0) {
                onAdComplete();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onAdComplete();
            return;
        }

        // 初始化广告（如果有）
        SplashAdHelper helper = new SplashAdHelper();
        // binding comes from onCreateView, and the cast requires the host to be an
        // AppCompatActivity.
        helper.show((AppCompatActivity) getActivity(), binding.adContainer, () -> {
            onAdComplete();
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_welcom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (PrefsHelper.getInstance().shouldShowAgreement()) {
            privacyDialog = RouteConfig.getAgreementDialog();
            // When no dialog has been configured, the agreement step is skipped and the fragment
            // navigates directly.
            if (privacyDialog == null) {
                navigateNext();
                return;
            }
            privacyDialog.mShow(getChildFragmentManager(), ByteStringDecoder.decode(new byte[] {}, new byte[] {}), new DialogManager.DialogCallback() {

                @Override
                public void onCancel() {
                    com.valmelor.android.analytics.EventReporter2.onEvent(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
                    // getActivity() is null once the fragment is detached, so finishing is skipped
                    // then.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onConfirm() {
                    // The core SDK is initialised before acceptance is recorded, and the dialog is
                    // dismissed between the two.
                    com.valmelor.android.SdkInitializer.initCore(com.valmelor.android.common.AppContextHolder.getAppContext());
                    privacyDialog.diss();
                    PrefsHelper.getInstance().markAgreementAccepted();
                    onPermissionsDone();
                }
            });
        } else {
            onPermissionsDone();
        }
    }

    public void onAdComplete() {
        setPermissionAllowed(true);
    }

    @Override
    public void navigateNext() {
        super.navigateNext();
    }

    @Override
    public void onPermissionGranted() {
        // Uses the stored flag without the hasPermission check that setPermissionAllowed applies.
        handlePermission(permissionAllowed);
    }

    public void onPermissionsDone() {
    }

}
