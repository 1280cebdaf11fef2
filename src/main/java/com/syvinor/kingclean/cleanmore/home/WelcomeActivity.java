/*
 * Gives the base welcome flow this app's parts: the activity_welcome layout with its
 * welcome_container view, the AgreementDialog, and StartActivity as the next screen.
 */
package com.syvinor.kingclean.cleanmore.home;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.habit.activity.StartActivity;
import com.syvinor.kingclean.R;
import com.valmelor.android.contract.DialogManager;
import com.valmelor.android.wifimaster.splash.BaseWelcomActivity;

/**
 * The launcher: the welcome flow (agreement, start-up config, splash ad), then the habit picker.
 */
public class WelcomeActivity extends BaseWelcomActivity {

    @Override
    protected int getContentViewId() {
        // A view id, not a layout: the same container that getContentView looks up.
        return R.id.welcome_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Nothing to set up beyond the layout itself.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected boolean showView() {
        return true;
    }

    @Override
    protected DialogManager createAgreementDialog() {
        return new AgreementDialog();
    }

    @Override
    protected Class<? extends AppCompatActivity> createMainActivity() {
        // Both main-activity hooks return StartActivity, so whichever path the base class takes
        // leads to the same screen.
        return StartActivity.class;
    }

    @Override
    protected Class<? extends AppCompatActivity> createMainNormActivity() {
        return StartActivity.class;
    }

    @Override
    protected View getContentView() {
        return findViewById(R.id.welcome_container);
    }
}
