package com.baidu.mobileguardian.modules.antivirus.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.mobileguardian.base.processshost.MainProcessServiceClient;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.engine.antivirus.scan.AVManager;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.security.scansdk.cache.ScanCacheDb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The scan page's path to the scan: AVManagerClient binds AVService (its :antivirus process) by
 * action, registers the listener through the service interface, and the service scans the
 * installed apps against the cloud (a server on loopback here).
 */
@RunWith(RobolectricTestRunner.class)
public class AVScanServiceTest {
    private static final String ACTION = "com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS";
    private StandInServer cloud;

    @After
    public void tearDown() throws Exception {
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AppManager.class, MainProcessServiceClient.class);
        if (cloud != null) {
            cloud.stop();
        }
    }

    @Test
    public void scanThroughServiceReportsRiskyInstalledApp() throws Exception {
        final List<Risk> found = new ArrayList<Risk>();
        final CountDownLatch finished = new CountDownLatch(1);
        final AVScanListener listener = new AbstractScanListener() {
            @Override
            public void onScanFinished(List<Risk> result) {
                found.addAll(result);
                finished.countDown();
            }
        };
        final AVManagerClient client = startWithVirusInstalled();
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

    /** A second scan through the same service ends with its own result too. */
    @Test
    public void secondScanAlsoReportsItsEnd() throws Exception {
        final AVManagerClient client = startWithVirusInstalled();
        for (int scan = 1; scan <= 2; scan++) {
            final CountDownLatch finished = new CountDownLatch(1);
            final AVScanListener listener = new AbstractScanListener() {
                @Override
                public void onScanFinished(List<Risk> result) {
                    finished.countDown();
                }
            };
            new Thread(new Runnable() {
                @Override
                public void run() {
                    client.dispatch(2, listener);
                }
            }).start();
            assertTrue("scan " + scan, finished.await(60, TimeUnit.SECONDS));
        }
    }

    /** The app start with the virus app installed, and the scan service bound as the app binds it. */
    private AVManagerClient startWithVirusInstalled() throws Exception {
        // the app start of every process (MobileGuardianApp)
        Application app = AppStartSupport.start();
        LoopbackCloud.installApp(app, "com.example.virus");
        // the process starts with the app installed: no app list of an earlier test stays
        LoopbackCloud.newProcess(AVManagerClient.class, ScanTaskManager.class, AVManager.class, ScanCacheDb.class,
                AppManager.class);
        cloud = LoopbackCloud.start(app);

        IBinder binder = Robolectric.buildService(AVService.class).create().get().onBind(new Intent(ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(app.getPackageName()),
                new ComponentName(app, AVService.class), binder);
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);

        return AVManagerClient.getInstance(app);
    }
}
