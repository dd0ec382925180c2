package com.baidu.mobileguardian.modules.antivirus.scan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.security.scansdk.common.CommonConst;
import com.baidu.security.scansdk.model.AppInfo;
import com.baidu.security.scansdk.preference.SdkPreferences;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CloudScanTaskTest {
    private HttpServer server;

    @Before
    public void freshCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"), new AppContextProvider(app), 1);
        java.lang.reflect.Field instance = ScanCacheDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The cloud rates the APK malicious: it becomes a risk with the threat name, and is cached. */
    @Test
    public void cloudVerdictBecomesRisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startServer();
        new SdkPreferences(app).editor.putString(SdkPreferences.KEY_CLOUDSCAN_SERVER,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/scan").commit();
        File apk = fakeApk(app, "bad.apk");

        List<Risk> risks = scan(app, apk);

        assertEquals(1, risks.size());
        assertEquals(apk.getAbsolutePath(), risks.get(0).apkPath);
        assertEquals("Trojan.Test", risks.get(0).malwareNames[0]);
        AppInfo cached = ScanCacheDb.getInstance(app).getAppInfo(
                ScanCacheDb.Constant.AppInfo.PACKAGE_MD5 + "=?", new String[] { CommonConst.readApk(apk.getAbsolutePath()) });
        assertEquals(4, cached.appLevel);
    }

    /** Without a server setting the scan still finishes, with no risk. */
    @Test
    public void noServerFinishesWithoutRisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(scan(app, fakeApk(app, "other.apk")).isEmpty());
    }

    private static List<Risk> scan(Application app, File apk) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Risk> result = new ArrayList<Risk>();
        new CloudScanTask(app).scan(Collections.singletonList(apk.getAbsolutePath()), true, new CloudScanListener() {
            @Override
            public void onScanFinish(int what, List<Risk> risks, int total) {
                result.addAll(risks);
                done.countDown();
            }

            @Override
            public void onScanStart(int what) {
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result;
    }

    /** Rates every app of the request level 4 with one threat. */
    private void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/scan", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    InputStream in = exchange.getRequestBody();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        body.write(buf, 0, len);
                    }
                    JSONArray apps = new JSONObject(body.toString("utf-8")).getJSONArray("apps");
                    JSONArray rated = new JSONArray();
                    for (int i = 0; i < apps.length(); i++) {
                        rated.put(new JSONObject().put("md5", apps.getJSONObject(i).getString("md5"))
                                .put("level", 4)
                                .put("threats", new JSONArray().put(new JSONObject()
                                        .put("name", "Trojan.Test").put("risk", new JSONArray().put("Payment")))));
                    }
                    byte[] reply = new JSONObject().put("apps", rated).toString().getBytes("utf-8");
                    exchange.sendResponseHeaders(200, reply.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(reply);
                    out.close();
                } catch (Exception e) {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    /** A zip with a signature block, which is all the engine reads of an APK. */
    static File fakeApk(Application app, String name) throws Exception {
        File apk = new File(app.getFilesDir(), name);
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
        zip.write(name.getBytes("utf-8"));
        zip.closeEntry();
        zip.close();
        return apk;
    }
}
