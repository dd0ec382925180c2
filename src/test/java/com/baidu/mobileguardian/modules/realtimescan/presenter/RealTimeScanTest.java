package com.baidu.mobileguardian.modules.realtimescan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.realtimescan.config.UrlSafeConfig;
import com.baidu.mobileguardian.modules.realtimescan.listener.UrlListener;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Real-time protection as the :bdopt process runs it: the presenter singleton gets scan results
 * from its listeners and shows the risk window, or opens the safe-browsing page.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeScanTest {
    private Application app;
    private HttpServer cloud;

    @Before
    public void setUp() throws Exception {
        newProcess(RealTimeScanPresenter.class, UrlListener.class, AppManager.class);
        app = RuntimeEnvironment.getApplication();
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        newProcess(RealTimeScanPresenter.class, UrlListener.class, AppManager.class, MainProcessServiceClient.class);
        if (cloud != null) {
            cloud.stop(0);
        }
    }

    /** A risky new install pops up the risk window; "uninstall" asks the system to remove it; a call hides it. */
    @Test
    public void riskyInstallShowsRiskWindowWithUninstall() {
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
        RealTimeScanPresenter presenter = RealTimeScanPresenter.getInstance();
        Risk risk = new Risk();
        risk.appName = "扣费木马";
        risk.packageKey = "com.example.bad";
        risk.riskFlags = 0x2;

        // what AppScanItem reports for the newly installed package
        new InstallScanCallback(new InstallScanTask(presenter, "com.example.bad"))
                .onRisksFound(Collections.singletonList(risk), 0);
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        assertEquals(1, windows.size());
        View window = windows.get(0);
        assertEquals("扣费木马", ((TextView) window.findViewById(R.id.risk_wnd_caption)).getText().toString());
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

    /** A downloaded APK that the cloud rates risky pops up the risk window; "delete" removes the file. */
    @Test
    public void riskyDownloadShowsRiskWindowWithDelete() throws Exception {
        startCloud(app);
        File apk = new File(app.getFilesDir(), "game.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
        zip.write("certificate".getBytes("utf-8"));
        zip.closeEntry();
        zip.close();

        // what the presenter runs on its background pool when FileListener reports a finished
        // download (the pool is shared with other work, so the task gets its own thread here)
        new Thread(new DownloadScanTask(RealTimeScanPresenter.getInstance(), apk.getAbsolutePath())).start();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        long deadline = System.currentTimeMillis() + 60000;
        while (windows.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            windows = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        }
        assertEquals(1, windows.size());
        View window = windows.get(0);
        assertEquals(app.getString(R.string.safe_scan_risk_dl),
                ((TextView) window.findViewById(R.id.risk_wnd_detail)).getText().toString());
        TextView delete = (TextView) window.findViewById(R.id.btn_right_layout);
        assertEquals(app.getString(R.string.safe_scan_risk_dl_ok_btn), delete.getText().toString());

        delete.performClick();
        assertTrue(!apk.exists());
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

    /** Rates every app it is asked about as a high-level threat. */
    private void startCloud(Context context) throws Exception {
        cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cloud.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int len; (len = in.read(buf)) != -1; ) {
                    body.write(buf, 0, len);
                }
                try {
                    JSONArray apps = new JSONObject(body.toString("utf-8")).getJSONArray("apps");
                    JSONArray rated = new JSONArray();
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject threat = new JSONObject().put("name", "Trojan.Pay").put("rating", "high")
                                .put("description", "扣费").put("risk", new JSONArray().put("Payment"))
                                .put("privacy", new JSONArray());
                        rated.put(new JSONObject().put("md5", apps.getJSONObject(i).getString("md5"))
                                .put("level", 4).put("threats", new JSONArray().put(threat)));
                    }
                    byte[] reply = new JSONObject().put("apps", rated).toString().getBytes("utf-8");
                    exchange.sendResponseHeaders(200, reply.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(reply);
                    out.close();
                } catch (org.json.JSONException e) {
                    exchange.sendResponseHeaders(500, -1);
                }
            }
        });
        cloud.start();
        context.getSharedPreferences("avcloudscan_sdk", Context.MODE_PRIVATE).edit()
                .putString("cloudscan_server", "http://127.0.0.1:" + cloud.getAddress().getPort() + "/").commit();
    }

    /** Each test is a fresh process start: process-wide singletons from an earlier test go. */
    static void newProcess(Class<?>... singletons) throws Exception {
        for (Class<?> c : singletons) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
