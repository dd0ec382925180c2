package com.baidu.mobileguardian.engine.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.security.scansdk.preference.SdkPreferences;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The cloud scan server on loopback, and the apps and APK files the scan tests give it.
 */
public final class LoopbackCloud {
    private LoopbackCloud() {
    }

    /**
     * Starts a server that rates every app it is asked about as a high-level threat (Trojan.Pay),
     * and points the scan engine at it.
     */
    public static HttpServer start(Context context) throws IOException {
        HttpServer cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cloud.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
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
        context.getSharedPreferences(SdkPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(SdkPreferences.KEY_CLOUDSCAN_SERVER,
                        "http://127.0.0.1:" + cloud.getAddress().getPort() + "/").commit();
        return cloud;
    }

    /** A zip with a signature block, which is all the engine reads of an APK. */
    public static File fakeApk(Context context, String name) throws IOException {
        File apk = new File(context.getFilesDir(), name);
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
        zip.write(name.getBytes("utf-8"));
        zip.closeEntry();
        zip.close();
        return apk;
    }

    /** Installs the package with a fake APK as its source. */
    public static File installApp(Context context, String pkg) throws IOException {
        File apk = fakeApk(context, pkg + ".apk");
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 3;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(context.getPackageManager()).installPackage(info);
        return apk;
    }

    /**
     * Each test is a fresh process start: process-wide singletons from an earlier test go, and so
     * does the risk cache that AvCacheUtils keeps.
     */
    public static void newProcess(Class<?>... singletons) throws Exception {
        java.lang.reflect.Field cache = AvCacheUtils.class.getDeclaredField("cacheJson");
        cache.setAccessible(true);
        cache.set(null, new JSONObject());
        for (Class<?> c : singletons) {
            java.lang.reflect.Field f;
            try {
                f = c.getDeclaredField("instance");
            } catch (NoSuchFieldException e) {
                f = c.getDeclaredField("sInstance");
            }
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
