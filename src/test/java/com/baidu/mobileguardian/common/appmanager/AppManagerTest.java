package com.baidu.mobileguardian.common.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    private static PackageInfo packageInfo(String name, String label) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = name;
        pi.versionCode = 3;
        pi.firstInstallTime = 1000L;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = name;
        pi.applicationInfo.sourceDir = "/data/app/" + name + "/base.apk";
        pi.applicationInfo.uid = 10123;
        pi.applicationInfo.enabled = true;
        pi.applicationInfo.nonLocalizedLabel = label;
        return pi;
    }

    /** A package broadcast updates the cache and reaches the listeners on the worker thread. */
    @Test
    public void packageAddedAndRemovedUpdateCacheAndNotifyListeners() throws Exception {
        Context context = AppStartSupport.start();
        // a process singleton: an earlier test's start may have left one listening on its own application
        Field instance = AppManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppManager manager = AppManager.getInstance(context);
        manager.startListening();
        final CountDownLatch added = new CountDownLatch(1);
        final CountDownLatch removed = new CountDownLatch(1);
        final PackageEvent[] last = new PackageEvent[1];
        AppChangeListener listener = new AppChangeListener() {
            @Override
            public void onChanged(AppEvent event) {
                if (event instanceof PackageEvent && "com.example.game".equals(((PackageEvent) event).pkgName)) {
                    last[0] = (PackageEvent) event;
                    (event.type == AppEvent.PKG_ADDED ? added : removed).countDown();
                }
            }
        };
        manager.addListener(listener);

        shadowOf(context.getPackageManager()).installPackage(packageInfo("com.example.game", "小游戏"));
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        intent.putExtra(Intent.EXTRA_UID, 10123);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(added.await(5, TimeUnit.SECONDS));
        assertEquals(10123, last[0].uid);

        AppInfo2 app = manager.getApp("com.example.game");
        assertNotNull(app);
        assertEquals("小游戏", app.getLabel());
        assertEquals("/data/app/com.example.game/base.apk", app.getApkPath());
        assertEquals(1000L, app.getInstallTime());

        shadowOf(context.getPackageManager()).deletePackage("com.example.game");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(removed.await(5, TimeUnit.SECONDS));
        assertNull(manager.getApp("com.example.game"));
    }
}
