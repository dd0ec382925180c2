package com.baidu.mobileguardian.modules.antivirus.presenter;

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

import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The scan page's path to the scan: AVManagerClient binds AVService (its :antivirus process) by
 * action, registers the listener through the service interface, and the service scans the
 * installed apps against the cloud (a server on loopback here).
 */
@RunWith(RobolectricTestRunner.class)
public class AVScanServiceTest {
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
    public void scanThroughServiceReportsRiskyInstalledApp() throws Exception {
        newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class);
        Application app = RuntimeEnvironment.getApplication();
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        installApp(app, "com.example.virus");
        startCloud(app);

        IBinder binder = Robolectric.buildService(AVService.class).create().get().onBind(new Intent(ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(app.getPackageName()),
                new ComponentName(app, AVService.class), binder);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);

        final List<Risk> found = new ArrayList<Risk>();
        final CountDownLatch finished = new CountDownLatch(1);
        final AVScanListener listener = new AbstractScanListener() {
            @Override
            public void onScanFinished(List<Risk> result) {
                found.addAll(result);
                finished.countDown();
            }
        };
        final AVManagerClient client = AVManagerClient.getInstance(app);
        final int[] dispatched = {-1};
        Thread caller = new Thread(new Runnable() {
            @Override
            public void run() {
                dispatched[0] = client.dispatch(2, listener);
            }
        });
        caller.start();
        assertTrue(finished.await(60, TimeUnit.SECONDS));
        caller.join(5000);

        assertEquals(0, dispatched[0]);
        boolean virusFound = false;
        for (Risk risk : found) {
            virusFound |= "com.example.virus".equals(risk.packageKey);
        }
        assertTrue(virusFound);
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
