package com.baidu.mobileguardian.engine.antivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.LocalBairService;
import com.baidu.bair.ext.svc.RemoteBairService;
import com.baidu.bair.impl.svc.BairServiceImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AVManagerTest {
    private HttpServer cloud;

    @Before
    public void setUp() throws Exception {
        // MobileGuardianApp installs the bair services in every process before any engine runs
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "no_channel"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 3);
        // binding the bair service returns its binder, as on a device
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteBairService.class),
                BairServiceImpl.getInstance(app));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalBairService.class),
                BairServiceImpl.getInstance(app));
        resetSingletons();
    }

    /** AppManager and AVManager keep the context and the apps of the first test that used them. */
    private static void resetSingletons() throws Exception {
        for (Class<?> singleton : new Class<?>[] {AppManager.class, AVManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        if (cloud != null) {
            cloud.stop(0);
        }
        resetSingletons();
    }

    /** One-key scan of an installed app: the cloud (on loopback) rates it, and the task reports the risk. */
    @Test
    public void oneKeyScanReportsAppTheCloudRatesRisky() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "virus.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
        zip.write("certificate".getBytes("utf-8"));
        zip.closeEntry();
        zip.close();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.virus";
        info.versionCode = 3;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(context.getPackageManager()).installPackage(info);

        cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cloud.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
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

        final List<Risk> found = new ArrayList<Risk>();
        final CountDownLatch done = new CountDownLatch(1);
        ScanListener listener = new ScanListener() {
            public void onScanStarted() { }
            public void onScanPaused() { done.countDown(); }
            public void onScanFinished() { }
            public void onProgressUpdate(String pkgName, float progress) { }
            public void onScanResult(List<Risk> risks) {
                found.addAll(risks);
                done.countDown();
            }
            public void onTotalCounted(int total) { }
            public void onStepChanged(int step) { }
        };
        AVManager manager = AVManager.getInstance(context);
        manager.initModule();
        manager.submitScan(Collections.singletonList("com.example.virus"), listener, 512);

        // the fake progress runs on the main looper, as in the app
        for (int i = 0; i < 600 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            done.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());
        assertEquals(1, found.size());
        Risk risk = found.get(0);
        assertEquals("com.example.virus", risk.packageKey);
        assertEquals(apk.getAbsolutePath(), risk.apkPath);
        assertEquals(2, risk.riskFlags & 2);
    }
}
