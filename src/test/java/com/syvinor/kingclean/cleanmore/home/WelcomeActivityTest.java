/*
 * Robolectric tests for what the application sets up at start, for the launcher activity filling
 * in RouteConfig, and for the agreement dialog it registers. The first test reads global config
 * left by the application's onCreate, which has already run before any test body. The other two
 * create WelcomeActivity only so that RouteConfig holds its routes and the dialog; the dialog is
 * then shown from a separate host activity.
 */
package com.syvinor.kingclean.cleanmore.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.habit.activity.StartActivity;
import com.syvinor.kingclean.R;
import com.syvinor.kingclean.cleanmore.wechat.BaseKotlinApplication;
import com.tencent.mmkv.MMKV;
import com.valmelor.android.common.AppContextHolder;
import com.valmelor.android.common.config.AppConfig;
import com.valmelor.android.common.config.AppConfigState;
import com.valmelor.android.config.AdConfig;
import com.valmelor.android.config.RouteConfig;
import com.valmelor.android.contract.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The application start, the launcher's route set-up and the agreement dialog. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void applicationStartHoldsContextOpensMmkvAndRunsInitFactory() {
        // The cast only works because the test manifest's application class is
        // BaseKotlinApplication.
        BaseKotlinApplication app = (BaseKotlinApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContextHolder.getAppContext());
        // Writing a value first uses the default store before the check that its directory exists
        // under files.
        MMKV.defaultMMKV().encode("start", 1);
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
        assertEquals("4", AppConfigState.currentFlavor);
        assertEquals("KingClean", AdConfig.appName);
        assertEquals("1.0.2", AppConfig.versionName);
        assertEquals(R.drawable.wall_pager, RouteConfig.getPageType());
        assertSame(WelcomeActivity.class, RouteConfig.getResultActivity());
    }

    @Test
    public void launcherSetsUpRoutesAndAgreementDialogAndDestroyDropsTheDialog() {
        // Only create() is run, so everything checked next is set up in onCreate.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).create();
        assertSame(StartActivity.class, RouteConfig.getHomeActivity());
        assertSame(StartActivity.class, RouteConfig.getLockActivity());
        assertTrue(RouteConfig.getAgreementDialog() instanceof AgreementDialog);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.welcome_container).getVisibility());
        // On destroy the dialog is removed from RouteConfig, so the static config no longer holds
        // on to it.
        controller.destroy();
        assertNull(RouteConfig.getAgreementDialog());
    }

    @Test
    public void agreementDialogReportsAgreeAndCancelAndCloses() {
        Robolectric.buildActivity(WelcomeActivity.class).create();
        DialogManager agreement = RouteConfig.getAgreementDialog();
        // A separate host activity supplies the fragment manager that the dialog is shown on.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        agreement.mShow(host.getSupportFragmentManager(), "agreement", new DialogManager.DialogCallback() {
            @Override
            public void onCancel() {
                answers.add("cancel");
            }

            @Override
            public void onConfirm() {
                answers.add("agree");
            }
        });
        // Idling runs the pending fragment transaction, and only then does the dialog exist and
        // show.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ((AgreementDialog) agreement).getDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.protocol_cancel).performClick();
        dialog.findViewById(R.id.protocol_agree).performClick();
        // The list records both callbacks in click order, cancel first.
        assertEquals(List.of("cancel", "agree"), answers);
        agreement.diss();
        // Dismissal also goes through the main looper, so it is idled again before checking
        // isShowing.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
