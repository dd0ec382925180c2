package com.baidu.mobileguardian.modules.realtimescan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.base.processshost.MainProcessService;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.receivers.NetworkChangeReceiver;
import com.baidu.mobileguardian.common.receiverhub.receivers.NotificationEventReceiver;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.modules.antivirus.view.AVScanMainActivity;
import com.baidu.mobileguardian.modules.realtimescan.config.UrlSafeConfig;
import com.baidu.mobileguardian.modules.realtimescan.listener.InstallListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.UrlListener;
import com.baidu.mobileguardian.modules.realtimescan.listener.WifiListener;
import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.xsecurity.core.sdcarddetect.SdCardObserverManager;
import com.baidu.xsecurity.core.wifisecurity.WifiSecurityChecker;
import com.baidu.xsecurity.core.wifisecurity.routerconfig.RouterConfigChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.StandInServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

/**
 * Real-time protection as the :bdopt process runs it: the presenter singleton gets scan results
 * from its listeners and shows the risk window, or opens the safe-browsing page.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeScanTest {
    private Application app;
    private StandInServer cloud;

    @Before
    public void setUp() throws Exception {
        LoopbackCloud.newProcess(RealTimeScanPresenter.class, InstallListener.class, UrlListener.class, WifiListener.class,
                AppManager.class, ReceiverHub.class, WifiSecurityChecker.class, NotificationMgrImpl.class, AVManager.class,
                ScanCacheDb.class, MainProcessServiceClient.class, SdCardObserverManager.class);
        app = RuntimeEnvironment.getApplication();
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        // the host process service, which shows the notifications of every process (a risk posts
        // one, and the one background thread waits for the service until it is bound)
        Intent host = new Intent("base.processshost.action.MAIN_PROCESS_SERVICE").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(host, new ComponentName(app, MainProcessService.class),
                Robolectric.buildService(MainProcessService.class, host).create().get().onBind(host));
    }

    @After
    public void tearDown() throws Exception {
        LoopbackCloud.newProcess(RealTimeScanPresenter.class, InstallListener.class, UrlListener.class, WifiListener.class,
                AppManager.class, ReceiverHub.class, WifiSecurityChecker.class, MainProcessServiceClient.class);
        if (cloud != null) {
            cloud.stop();
        }
    }

    /** A risky new install is scanned and pops up the risk window; "uninstall" asks the system to remove it; a call hides it. */
    @Test
    public void riskyInstallShowsRiskWindowWithUninstall() throws Exception {
        ComponentName uninstaller = new ComponentName("com.android.packageinstaller",
                "com.android.packageinstaller.UninstallerActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(uninstaller);
        for (String action : new String[]{Intent.ACTION_DELETE, Intent.ACTION_UNINSTALL_PACKAGE}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("package");
            pm.addIntentFilterForActivity(uninstaller, filter);
        }
        View window = showInstallRisk();
        // an app's overlay since Android 8; the system error type is refused there
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) window.getLayoutParams()).type);
        assertEquals(app.getPackageManager().getApplicationLabel(
                        app.getPackageManager().getApplicationInfo("com.example.bad", 0)).toString(),
                ((TextView) window.findViewById(R.id.risk_wnd_caption)).getText().toString());
        TextView uninstall = (TextView) window.findViewById(R.id.btn_right_layout);
        assertEquals(app.getString(R.string.safe_scan_risk_app_ok_btn), uninstall.getText().toString());

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        new PhoneCallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        assertEquals(View.INVISIBLE, window.getVisibility());
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        new PhoneCallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        assertEquals(View.VISIBLE, window.getVisibility());

        uninstall.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("package:com.example.bad"), started.getData());
    }

    /**
     * Downloaded APKs that the cloud rates risky pop up the risk window; "ignore" shows the next one,
     * "delete" removes its file and then the window.
     */
    @Test
    public void riskyDownloadShowsRiskWindowWithDelete() throws Exception {
        cloud = LoopbackCloud.start(app);
        File first = LoopbackCloud.fakeApk(app, "bad.apk");
        File apk = LoopbackCloud.fakeApk(app, "game.apk");

        // what the presenter runs on its background pool when FileListener reports a finished
        // download (the pool is shared with other work, so the task gets its own thread here)
        new Thread(new DownloadScanTask(RealTimeScanPresenter.getInstance(), first.getAbsolutePath())).start();
        View window = waitForWindow();
        new Thread(new DownloadScanTask(RealTimeScanPresenter.getInstance(), apk.getAbsolutePath())).start();
        TextView caption = (TextView) window.findViewById(R.id.risk_wnd_caption);
        TextView remaining = (TextView) window.findViewById(R.id.risk_remaining_item_info);
        long deadline = System.currentTimeMillis() + 60000;
        while (remaining.length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("bad.apk", caption.getText().toString());
        window.findViewById(R.id.btn_left_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("game.apk", caption.getText().toString());
        assertEquals(app.getString(R.string.safe_scan_risk_dl),
                ((TextView) window.findViewById(R.id.risk_wnd_detail)).getText().toString());
        TextView delete = (TextView) window.findViewById(R.id.btn_right_layout);
        assertEquals(app.getString(R.string.safe_scan_risk_dl_ok_btn), delete.getText().toString());

        delete.performClick();
        assertTrue(!apk.exists());
        // the observer service reports the deletion; the window goes once its animation is done
        SdCardObserverManager.getInstance().notifyFileRemoved(apk.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().isEmpty());
    }

    /** Joining a Wi-Fi on which the router check cannot reach its test page posts a warning for that Wi-Fi. */
    @Test
    public void riskyWifiRouterIsWarned() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        app.getSharedPreferences(RouterConfigChecker.SERVER_PREFS, Context.MODE_PRIVATE).edit().putString(
                RouterConfigChecker.KEY_PORTAL_PROBE_URL, "http://127.0.0.1:" + closed.getLocalPort() + "/").commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        // RealtimeScanStartTask switches the Wi-Fi check on; the app's network receiver gets the broadcast
        RealTimeScanPresenter.getInstance().setUrlMonitoring(true);
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        String title = waitForNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertTrue(title.contains("HomeNet") && title.endsWith(app.getString(R.string.wifi_risk_need_logon)));
    }

    /** "Ignore" folds the risk into a notification; tapping it opens the virus scan page ("scan now"). */
    @Test
    public void ignoredRiskNotificationOpensScanPage() throws Exception {
        View window = showInstallRisk();

        window.findViewById(R.id.btn_left_layout).performClick();
        Notification summary = waitForNotification();
        while (summary.contentIntent == null) { // the install risk's own notification comes first
            summary = waitForNotification();
        }
        // the app's receiver of notification taps (MobileGuardianApp registers it)
        new NotificationEventReceiver().onReceive(app, shadowOf(summary.contentIntent).getSavedIntent());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AVScanMainActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals("2", started.getStringExtra("antivirus_start_form"));
    }

    /** A visited URL that the URL check rates as risky opens the safe-browsing warning page. */
    @Test
    public void riskyUrlOpensWarningPage() {
        RealTimeScanPresenter.getInstance().setProcessMonitoring(true);

        UrlListener.getInstance().onVerdict(Uri.parse("content://browser"), "http://bad.example/pay", (byte) 4);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().startsWith(UrlSafeConfig.getPageUrl()));
    }

    /** A package the cloud rates risky is installed while install monitoring is on; returns the risk window. */
    private View showInstallRisk() throws Exception {
        cloud = LoopbackCloud.start(app);
        // MobileGuardianApp in :bdopt
        AppManager.getInstance(app).startListening();
        RealTimeScanPresenter.getInstance().setInstallMonitoring(true);

        LoopbackCloud.installApp(app, "com.example.bad");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.bad")));

        return waitForWindow();
    }

    /** The risk window, once it shows. */
    private View waitForWindow() throws InterruptedException {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        long deadline = System.currentTimeMillis() + 60000;
        while (windows.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        }
        assertEquals(1, windows.size());
        return windows.get(0);
    }

    private final List<Notification> seen = new java.util.ArrayList<Notification>();

    /** The next notification posted. */
    private Notification waitForNotification() throws InterruptedException {
        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            for (Notification n : nm.getAllNotifications()) {
                if (!seen.contains(n)) {
                    seen.add(n);
                    return n;
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no notification");
    }
}
