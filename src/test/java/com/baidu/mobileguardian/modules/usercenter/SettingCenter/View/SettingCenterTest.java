package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The settings centre from the drawer: its switches and the uninstall help dialog. Offline, so
 * the automatic update check is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingCenterTest {
    private Application app;
    private SettingCenterActivity screen;

    @Before
    public void setUp() {
        app = AppStartSupport.start();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Intent intent = new Intent("com.baidu.mobileguardian.SettingCenterActivity").setPackage(app.getPackageName());
        assertEquals(SettingCenterActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        screen = Robolectric.buildActivity(SettingCenterActivity.class, intent).setup().get();
    }

    @Test
    public void switchesAreSavedAndOfflineCheckSaysUpToDate() {
        BdPreferenceItem notify = (BdPreferenceItem) screen.findViewById(R.id.pref_msg_center_notify);
        BdPreferenceItem ue = (BdPreferenceItem) screen.findViewById(R.id.pref_switch_ue_plan);
        assertTrue(notify.getChecked());
        notify.performClick();
        ue.performClick();
        assertFalse(SharedPrefsManager.getInstance().getBoolean(app, "CommonCfg", "EnableMsgCenterNotify", true));
        assertFalse(SharedPrefsManager.getInstance().getBoolean(app, "CommonCfg", "EnableUePlane", true));

        BdPreferenceItem update = (BdPreferenceItem) screen.findViewById(R.id.pref_check_ver_update);
        assertEquals(R.string.ver_update_no_need_update, update.getSummaryStrResId());
    }

    @Test
    public void updateAnswerMarksTheEntryAndABadDownloadIsDropped() throws Exception {
        VerUpdateInfo info = new VerUpdateInfo();
        info.setSuccess(true);
        info.setInfo("00112233445566778899aabbccddeeff", 0, 1024, 1, "9.9.9", "修复问题", "http://127.0.0.1/x.apk", 1);
        // the answer bair's update job hands back
        screen.mVerUpdateInstance.onInfoReceived(info);
        ShadowLooper.idleMainLooper();
        BdPreferenceItem update = (BdPreferenceItem) screen.findViewById(R.id.pref_check_ver_update);
        assertEquals(R.string.ver_update_need_update, update.getSummaryStrResId());
        assertEquals("9.9.9", screen.mVerUpdateInstance.getNewVersion());

        // a download that is no newer package of this app is deleted
        File apk = new File(VerUpdateUtil.getDownloadPath());
        FileOutputStream out = new FileOutputStream(apk);
        out.write(new byte[] {1, 2, 3});
        out.close();
        screen.mVerUpdateInstance.onSuccess(apk.getPath());
        ShadowLooper.idleMainLooper();
        assertFalse(apk.exists());
        assertEquals(R.string.ver_update_no_need_update, update.getSummaryStrResId());
    }

    @Test
    public void uninstallHelpOffersToCancelTheDeviceAdmin() {
        screen.findViewById(R.id.pref_uninstall_help).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button cancelAdmin = (Button) dialog.findViewById(R.id.ok_btn_ver_upd);
        assertEquals(app.getString(R.string.cancel_devmgr_permation), cancelAdmin.getText().toString());
        cancelAdmin.performClick();
        assertFalse(dialog.isShowing());
    }
}
