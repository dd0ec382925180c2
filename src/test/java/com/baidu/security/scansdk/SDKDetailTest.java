package com.baidu.security.scansdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.security.scansdk.common.CommonConst;
import com.baidu.security.scansdk.model.AppInfo;
import com.baidu.security.scansdk.preference.SdkPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SDKDetailTest {

    @Before
    public void freshCache() throws Exception {
        java.lang.reflect.Field instance = ScanCacheDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** sdkInit records every installed APK in the scan cache under its signature MD5. */
    @Test
    public void initCachesInstalledApks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "installed.apk");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
        zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
        zip.write(new byte[] { 1, 2, 3 });
        zip.close();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.installed";
        pkg.versionCode = 7;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        pkg.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(pkg);

        assertTrue(SDKDetail.sdkInit(app));

        String[] md5 = { CommonConst.readApk(apk.getAbsolutePath()) };
        AppInfo cached = null;
        for (int i = 0; i < 100 && cached == null; i++) {
            Thread.sleep(50);
            cached = ScanCacheDb.getInstance(app).getAppInfo(ScanCacheDb.Constant.AppInfo.PACKAGE_MD5 + "=?", md5);
        }
        assertEquals("com.example.installed", cached.appPackName);
        assertEquals(7, cached.apkVersion);
        assertTrue(new SdkPreferences(app).prefs.getBoolean("sdk_already_init", false));
    }
}
