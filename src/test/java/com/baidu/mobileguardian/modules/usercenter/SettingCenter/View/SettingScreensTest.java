package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.view.AVTrustActivity;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The settings screens, each started by the action the rest of the app sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppStartSupport.start();
    }

    private <T extends Activity> T start(Class<T> cls, String action) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        assertEquals(cls.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void floatWindowSwitchTurnsTheBallOffAndSpinnerPicksTheDoubleTap() throws Exception {
        // the presenter is a process singleton; this test starts with a fresh one
        java.lang.reflect.Field f = FloatWndPresenter.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        FloatWndPresenter.getInstance().registerObserver();
        FloatWndPresenter.getInstance().applyConfig();
        ShadowLooper.idleMainLooper();

        FloatWndSetting screen = start(FloatWndSetting.class, "com.baidu.mobileguardian.FloatWndSetting");
        screen.findViewById(R.id.smart_toolbox_const).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SharedPrefsManager.getInstance().getBoolean(app, "CkFloatWndCfg", "FloatWndEnalbed", true));
        // the presenter observes the settings uri and hides the ball
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.ck_float_icon) != null) {
                assertEquals(View.INVISIBLE, v.getVisibility());
            }
        }

        Spinner spinner = (Spinner) screen.findViewById(R.id.pref_float_wnd_set_double_click_behavior);
        // from API 21 the list is: screenshot, lock, flashlight, settings
        spinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, SharedPrefsManager.getInstance().getInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 3));
    }

    @Test
    public void safeScanSwitchesWriteTheAntivirusSettingsAndTrustRowOpensTheList() {
        AvSettings.setInstallScanSwitch(app, true);
        SafeScanSettingCenter screen = start(SafeScanSettingCenter.class, "com.baidu.mobileguardian.SafeScanSettingCenter");
        BdPreferenceItem install = (BdPreferenceItem) screen.findViewById(R.id.install_scan_item);
        assertTrue(install.getChecked());
        install.performClick();
        assertFalse(AvSettings.isInstallScanSwitch(app));

        screen.findViewById(R.id.trusted_app_item).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AVTrustActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    @Test
    public void cleanSettingsShowTheRunningProcesses() {
        CleanAccSettingCenter screen = start(CleanAccSettingCenter.class, "com.baidu.mobileguardian.CleanAccSettingCenter");
        BdPreferenceItem pref = (BdPreferenceItem) screen.findViewById(R.id.prefCleanSettings);
        int id = pref.getSummaryStrResId();
        assertTrue(id == R.string.proc_acc_summary_empty || id == R.string.proc_acc_summary_current);
    }

    /** The chooser dialog a row opens: a choice, then confirm. */
    private void choose(Activity screen, int row, String tag, int choice, int confirm) {
        screen.findViewById(row).performClick();
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(choice).performClick();
        dialog.getDialog().findViewById(confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scanModeDialogSavesTheModeAndTheSummaryFollows() {
        AvSettings.setScanMode(app, 1);
        SafeScanSettingCenter screen = start(SafeScanSettingCenter.class, "com.baidu.mobileguardian.SafeScanSettingCenter");
        choose(screen, R.id.safe_scan_model_item, "ScanModeDlg", R.id.av_scan_mode_level3_layout,
                R.id.av_scan_mode_button_confirm);
        assertEquals(3, AvSettings.getScanMode(app));
        BdPreferenceItem mode = (BdPreferenceItem) screen.findViewById(R.id.safe_scan_model_item);
        assertEquals(R.string.scan_mode_deep, mode.getSummaryStrResId());
    }

    @Test
    public void menuStyleDialogPicksTheRectMenu() {
        FloatWndSetting screen = start(FloatWndSetting.class, "com.baidu.mobileguardian.FloatWndSetting");
        choose(screen, R.id.pref_float_wnd_open_menu_style, "ckFloatWndMenuStyle", R.id.floatmenu_style_two_layout,
                R.id.button_confirm);
        assertEquals(2, SharedPrefsManager.getInstance().getInt(app, "CkFloatWndCfg", "FloatMenuStyle", 1));
        assertFalse(FloatWndPresenter.getInstance().isDefaultMenuStyle());
    }
}
