package com.baidu.mobileguardian.modules.antivirus.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVManagerClient;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVService;
import com.baidu.mobileguardian.modules.antivirus.presenter.ScanTaskManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The virus scan page, opened by its action from home: it scans through AVService and lists the
 * risky app it found.
 */
@RunWith(RobolectricTestRunner.class)
public class AVScanMainActivityTest {
    private static final String ACTION = "com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS";
    private HttpServer cloud;

    @After
    public void tearDown() throws Exception {
        newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class, MainProcessServiceClient.class);
        if (cloud != null) {
            cloud.stop(0);
        }
    }

    @Test
    public void scanPageListsRiskyApp() throws Exception {
        newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class);
        Application app = RuntimeEnvironment.getApplication();
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        installApp(app, "com.example.virus");
        startCloud(app);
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
        View dangerPage = activity.findViewById(R.id.scan_ret_danger_page);
        long deadline = System.currentTimeMillis() + 60000;
        while (activity.mRiskList.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        assertEquals(View.VISIBLE, dangerPage.getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.scan_ret_risk_num_text)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.risk_list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("com.example.virus", activity.mRiskList.get(0).packageName);
    }

    private static void installApp(Context context, String pkg) throws Exception {
        File apk = new File(context.getFilesDir(), pkg + ".apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
        zip.write("certificate".getBytes("utf-8"));
        zip.closeEntry();
        zip.close();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 3;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(context.getPackageManager()).installPackage(info);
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
