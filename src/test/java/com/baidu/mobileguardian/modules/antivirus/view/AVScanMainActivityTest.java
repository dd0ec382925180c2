package com.baidu.mobileguardian.modules.antivirus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVService;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.presenter.ScanTaskManager;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanCallbackHolder;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;
import com.baidu.security.scansdk.cache.ScanCacheDb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import standin.StandInServer;

import java.time.Duration;

/**
 * The virus scan page, opened by its action from home: it scans through AVService, lists the
 * risky app it found, and trusts or uninstalls it.
 */
@RunWith(RobolectricTestRunner.class)
public class AVScanMainActivityTest {
    private static final String ACTION = "com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS";
    private StandInServer cloud;

    @After
    public void tearDown() throws Exception {
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class, MainProcessServiceClient.class);
        if (cloud != null) {
            cloud.stop();
        }
    }

    /** The risky app is listed with what it does; an APK row that takes its place has the APK's menu. */
    @Test
    public void scanPageListsRiskyApp() throws Exception {
        AVScanMainActivity activity = scanPage();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_ret_danger_page).getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.scan_ret_risk_num_text)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.risk_list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("com.example.virus", activity.mRiskList.get(0).packageName);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(activity.getString(R.string.av_risk_charge_freely),
                ((TextView) row.findViewById(R.id.risk_size_text)).getText().toString());

        BaseAdapter adapter = (BaseAdapter) ((WrapperListAdapter) list.getAdapter()).getWrappedAdapter();
        activity.mRiskList.add(new RiskItem(activity, new Risk())); // an APK file, not installed
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        activity.mRiskList.remove(0); // the app's row goes (uninstalled or trusted)
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup second = (ViewGroup) ((SwipeMenuLayout) list.getChildAt(0)).getMenuView().getChildAt(1);
        assertEquals(activity.getString(R.string.antivirus_delete_btn_text),
                ((TextView) second.getChildAt(0)).getText().toString());
    }

    /** "Trust" in the row's swipe menu records the app as trusted, and home no longer warns of risks. */
    @Test
    public void trustFromScanPage() throws Exception {
        AVScanMainActivity activity = scanPage();
        // what the home page keeps to follow the risks
        new ScanCallbackHolder(activity);
        assertTrue(AvSettings.isExistUntrustRisk(activity));

        new RiskMenuClickListener(activity).onMenuItemClick(0, null, 0);
        long deadline = System.currentTimeMillis() + 20000;
        while (AvSettings.isExistUntrustRisk(activity) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(trusted(activity, "com.example.virus"));
        assertFalse(AvSettings.isExistUntrustRisk(activity));
    }

    /** The one-key button, with super-acceleration declined, asks the system to uninstall the risky app. */
    @Test
    public void oneKeyUninstallFromScanPage() throws Exception {
        ComponentName uninstaller = new ComponentName("com.android.packageinstaller",
                "com.android.packageinstaller.UninstallerActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(uninstaller);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DELETE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        pm.addIntentFilterForActivity(uninstaller, filter);
        AVScanMainActivity activity = scanPage();

        activity.findViewById(R.id.one_key_handle).performClick();
        Dialog lead = ShadowDialog.getLatestDialog();
        lead.findViewById(R.id.btn_enable_superacc_cancel).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals(Uri.parse("package:com.example.virus"), started.getData());
    }

    private static boolean trusted(Context context, String pkg) {
        for (Risk risk : AvCacheUtils.getRisks(context)) {
            if (pkg.equals(risk.packageKey) && risk.userTrusted) {
                return true;
            }
        }
        return false;
    }

    /** Opens the page from home with a risky app installed, and waits until the scan lists it. */
    private AVScanMainActivity scanPage() throws Exception {
        // the app start of every process (MobileGuardianApp)
        Application app = AppStartSupport.start();
        LoopbackCloud.installApp(app, "com.example.virus");
        // the process starts with the app installed: no app list of an earlier test stays
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AVManager.class, ScanCacheDb.class,
                AppManager.class);
        cloud = LoopbackCloud.start(app);
        AvSettings.setScanMode(app, 2); // quick scan: apps and APK files
        IBinder binder = Robolectric.buildService(AVService.class).create().get().onBind(new Intent(ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(app.getPackageName()),
                new ComponentName(app, AVService.class), binder);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);

        Intent launch = new Intent("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS")
                .setPackage(app.getPackageName()).putExtra("antivirus_start_form", "1");
        assertEquals(AVScanMainActivity.class.getName(),
                app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        AVScanMainActivity activity = Robolectric.buildActivity(AVScanMainActivity.class, launch).setup().get();
        long deadline = System.currentTimeMillis() + 60000;
        while (activity.mRiskList.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return activity;
    }
}
