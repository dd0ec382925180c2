package com.baidu.mobileguardian.modules.antivirus.scan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.antivirus.LoopbackCloud;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.security.scansdk.cache.ScanCacheDb;
import com.baidu.security.scansdk.common.CommonConst;
import com.baidu.security.scansdk.model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CloudScanTaskTest {
    private StandInServer server;

    @Before
    public void freshCache() throws Exception {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
        LoopbackCloud.newProcess(ScanCacheDb.class);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The cloud rates the APK in its virus list malicious: it becomes a risk with the threat name, and is cached; the other passes. */
    @Test
    public void cloudVerdictBecomesRisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = LoopbackCloud.start(app);
        File apk = LoopbackCloud.fakeApk(app, "bad.apk");

        List<Risk> risks = scan(app, apk, LoopbackCloud.fakeApk(app, "other.apk"));

        assertEquals(1, risks.size());
        assertEquals(apk.getAbsolutePath(), risks.get(0).apkPath);
        assertEquals("Trojan.Pay", risks.get(0).malwareNames[0]);
        AppInfo cached = ScanCacheDb.getInstance(app).getAppInfo(
                ScanCacheDb.Constant.AppInfo.PACKAGE_MD5 + "=?", new String[] { CommonConst.readApk(apk.getAbsolutePath()) });
        assertEquals(4, cached.appLevel);
    }

    /** Without a server setting the scan still finishes, with no risk. */
    @Test
    public void noServerFinishesWithoutRisk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(scan(app, LoopbackCloud.fakeApk(app, "other.apk")).isEmpty());
    }

    private static List<Risk> scan(Application app, File... apks) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Risk> result = new ArrayList<Risk>();
        List<String> paths = new ArrayList<String>();
        for (File apk : apks) {
            paths.add(apk.getAbsolutePath());
        }
        new CloudScanTask(app).scan(paths, true, new CloudScanListener() {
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
}
