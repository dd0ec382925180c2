package com.baidu.mobileguardian.modules.usercenter.SettingCenter.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.base.processshost.MainProcessService;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.FileHashUtils;
import com.baidu.mobileguardian.common.utils.FileSizeFormatter;
import com.baidu.mobileguardian.common.view.BdPreferenceItem;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen.LockScreenAdminReceiver;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateDownloadManager;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        // the lock screen action made the app a device admin
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, LockScreenAdminReceiver.class);
        shadowOf(dpm).setActiveAdmin(admin);
        screen.findViewById(R.id.pref_uninstall_help).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button cancelAdmin = (Button) dialog.findViewById(R.id.ok_btn_ver_upd);
        assertEquals(app.getString(R.string.cancel_devmgr_permation), cancelAdmin.getText().toString());
        cancelAdmin.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dpm.isAdminActive(admin));
    }

    private File writeInstaller(String content) throws Exception {
        File apk = new File(VerUpdateUtil.getDownloadPath());
        // the path is kept per process; an earlier test's files dir is gone
        apk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        out.write(content.getBytes());
        out.close();
        return apk;
    }

    /** The user asks for a check on Wi-Fi and bair's update job answers with a new version. */
    private void manualCheckFinds(String md5) throws Exception {
        // the download manager is a process singleton; this screen's checker is its listener
        java.lang.reflect.Field f = VerUpdateDownloadManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        screen.findViewById(R.id.pref_check_ver_update).performClick();
        VerUpdateInfo info = new VerUpdateInfo();
        info.setSuccess(true);
        info.setInfo(md5, 0, 1024, 1, "9.9.9", "修复问题", "http://127.0.0.1/x.apk", 1);
        screen.mVerUpdateInstance.onInfoReceived(info);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void manualCheckOffersTheVersionAndInstallsTheVerifiedPackage() throws Exception {
        File apk = writeInstaller("new package");
        manualCheckFinds(FileHashUtils.getFileMd5(apk.getPath()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.ver_upd_dlg_content)).getText().toString();
        assertTrue(text, text.contains("9.9.9") && text.contains("修复问题"));

        // the package on disk is the one announced: no new download, it goes to the installer
        dialog.findViewById(R.id.ok_btn_ver_upd).performClick();
        ShadowLooper.idleMainLooper();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void downloadShowsProgressAndAPackageThatFailsTheMd5IsNotInstalled() throws Exception {
        manualCheckFinds("00112233445566778899aabbccddeeff");
        // the host process service shows the notifications (a fresh client and manager for it)
        LoopbackCloud.newProcess(MainProcessServiceClient.class, NotificationMgrImpl.class);
        Intent host = new Intent("base.processshost.action.MAIN_PROCESS_SERVICE").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(host, new ComponentName(app, MainProcessService.class),
                Robolectric.buildService(MainProcessService.class, host).create().get().onBind(host));

        // what bair's update job reports while it downloads
        VerUpdateDownloadManager.getInstance().onProgress(512, 1024, 100);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Notification progress = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(50, progress.extras.getInt(Notification.EXTRA_PROGRESS));

        // a newer package of this app arrives, but not the one announced
        File apk = writeInstaller("tampered package");
        PackageInfo newer = new PackageInfo();
        newer.packageName = app.getPackageName();
        newer.versionName = "9.9.9";
        newer.versionCode = Integer.MAX_VALUE;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), newer);
        VerUpdateDownloadManager.getInstance().onSuccess(apk.getPath());
        ShadowLooper.idleMainLooper();
        assertFalse(apk.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
        // what the home page reads back of the announced version
        VerUpdateChecker saved = new VerUpdateChecker();
        assertEquals("9.9.9", saved.getNewVersion());
        assertEquals(FileSizeFormatter.format(1024), saved.getNewVerSize());
        LoopbackCloud.newProcess(MainProcessServiceClient.class, NotificationMgrImpl.class);
    }
}
