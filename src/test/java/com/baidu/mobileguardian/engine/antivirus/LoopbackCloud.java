package com.baidu.mobileguardian.engine.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;

import org.json.JSONObject;

import standin.ScanServices;
import standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The cloud scan server (the stand-in), and the apps and APK files the scan tests give it.
 */
public final class LoopbackCloud {
    private LoopbackCloud() {
    }

    /**
     * Starts the stand-in server, which rates the apps of its virus list (stubs/server/data/viruses.txt,
     * where the fake APKs of the tests are listed), and points the scan engine at it.
     */
    public static StandInServer start(Context context) throws IOException {
        StandInServer cloud = StandInServer.start();
        ScanServices.pointAt(cloud, context);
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
