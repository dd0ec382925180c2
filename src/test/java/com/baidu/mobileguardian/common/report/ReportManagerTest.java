package com.baidu.mobileguardian.common.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    private StandInServer standIn;

    @After
    public void tearDown() throws Exception {
        BairCoreSupport.stopCore();
        standIn.stop();
    }

    /** A module's key/value statistics go through bair's reporter into the report cache and up to the report server. */
    @Test
    public void keyValuesReachReportServer() throws Exception {
        // the core, started anew, uploads to the report server of the settings
        Application app = BairCoreSupport.startCore();
        standIn = StandInServer.start();
        standIn.pointAt(app);
        ReportCache.getInstance().init(app);

        // as the module updater reports a replaced file: two key/value pairs for module 5001
        ReportManager.getInstance().reportKeyValues(4094, 5001, 2, "1", "3", "2", "1");
        ShadowLooper.idleMainLooper();

        ReportCache cache = ReportCache.getInstance();
        String url = ServiceFramework.getInstance().getServerConfig().getReportUrl();
        for (int i = 0; i < 200 && !BairCoreSupport.reports(standIn, "report").toString().contains("5001"); i++) {
            ShadowLooper.idleMainLooper();
            cache.flushPending();
            cache.packSendingFiles();
            cache.reportPending(url);
            Thread.sleep(50);
        }
        String sent = BairCoreSupport.reports(standIn, "report").toString();
        assertTrue(sent, sent.contains("5001") && sent.contains("\"1\":\"3\"") && sent.contains("\"2\":\"1\""));
        // the batch header carries the app's version ("7") and language ("13")
        assertTrue(sent, sent.contains("\"7\":\"1.3.0.1309\"") && sent.contains("\"13\":\"zh\""));
    }
}
