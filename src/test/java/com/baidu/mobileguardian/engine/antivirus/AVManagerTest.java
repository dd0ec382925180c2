package com.baidu.mobileguardian.engine.antivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.security.scansdk.cache.ScanCacheDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AVManagerTest {
    private StandInServer cloud;

    @Before
    public void setUp() throws Exception {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        // AppManager and AVManager keep the context and the apps of the first test that used them
        LoopbackCloud.newProcess(AppManager.class, AVManager.class, ScanCacheDb.class);
    }

    @After
    public void tearDown() throws Exception {
        if (cloud != null) {
            cloud.stop();
        }
        LoopbackCloud.newProcess(AppManager.class, AVManager.class);
    }

    /** One-key scan of an installed app: the cloud (on loopback) rates it, and the task reports the risk. */
    @Test
    public void oneKeyScanReportsAppTheCloudRatesRisky() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = LoopbackCloud.installApp(context, "com.example.virus");
        cloud = LoopbackCloud.start(context);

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
