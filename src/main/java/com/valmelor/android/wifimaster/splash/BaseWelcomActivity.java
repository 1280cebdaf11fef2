/*
 * Base splash screen whose subclasses supply the layout ids, the views, the agreement dialog and
 * the two activity classes. onCreate publishes these to RouteConfig before super.onCreate and
 * inflates the layout. When showView() is true, it also hosts the welcome fragment in the content
 * container. Permission results are forwarded to that fragment, and onDestroy tears down the
 * shared agreement dialog. onPause schedules BaseApplication.fromNet and onResume cancels it, but
 * only while networking is enabled.
 */
package com.valmelor.android.wifimaster.splash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.android.contract.DialogManager;
import com.valmelor.android.base_api_keep.BaseApplication;
import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.common.HandlerUtil;
import com.valmelor.android.config.RouteConfig;
import com.valmelor.android.wifimaster.splash.welcome.BaseSplashFragment;
import com.valmelor.android.wifimaster.splash.welcome.WelcomeFragment;

public abstract class BaseWelcomActivity extends AppCompatActivity {
    private static final String TAG = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
    protected abstract int getContentViewId();
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract boolean showView();
    protected abstract DialogManager createAgreementDialog();
    protected abstract Class<? extends AppCompatActivity> createMainActivity();
    protected abstract Class<? extends AppCompatActivity> createMainNormActivity();
    protected abstract View getContentView();
    /**
     * Stays null when showView() is false, and permission results are then not forwarded to any
     * fragment.
     */
    private BaseSplashFragment splashFragment;
    private void showWelcomeFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // After a recreation the manager has restored the welcome fragment: it is kept, not added
        // a second time.
        splashFragment = (BaseSplashFragment) manager.findFragmentById(getContentViewId());
        if (splashFragment == null) {
            splashFragment = new WelcomeFragment();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(getContentViewId(), splashFragment, ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
            // Allowing state loss keeps the commit from throwing if the state has already been
            // saved; the fragment is added asynchronously, not by the time this line returns.
            ft.commitAllowingStateLoss();
        }
        // Made visible in both branches, whether the fragment was just added or restored.
        getContentView().setVisibility(View.VISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // showView() is queried again below; when it is false, no agreement dialog is set and
        // RouteConfig keeps whatever it already held.
        if(showView()) {
            RouteConfig.setAgreementDialog(createAgreementDialog());
        }
        RouteConfig.setHomeActivity(createMainActivity());
        RouteConfig.setLockActivity(createMainNormActivity());
        // RouteConfig is filled before super.onCreate, which is where restored fragments are
        // recreated, so those fragments can read the values.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        if(showView()) {
            showWelcomeFragment();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys and clears the shared dialog so a later screen cannot reuse a dialog owned by
        // this one, even if another screen set it.
        if (RouteConfig.getAgreementDialog() != null) {
            RouteConfig.getAgreementDialog().destory();
            RouteConfig.setAgreementDialog(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BaseApplication.Companion.isNetEnabled()) {
            // If the screen stays paused for 10,000 ms, fromNet runs; a resume within those 10
            // seconds cancels it in onResume.
            HandlerUtil.postDelayed(BaseApplication.fromNet, 10000L);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (splashFragment != null) {
            splashFragment.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.Companion.isNetEnabled()) {
            HandlerUtil.cancel(BaseApplication.fromNet);
        }
    }
}
