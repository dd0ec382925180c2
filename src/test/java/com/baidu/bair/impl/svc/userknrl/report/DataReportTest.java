package com.baidu.bair.impl.svc.userknrl.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    private StandInServer standIn;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        standIn = StandInServer.start();
        standIn.pointAt(app);
        BairCoreSupport.onWifi(app);
        AppStartSupport.stopBair();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(app), 1);
        // the cache is a process singleton: drop the records an earlier test's core left pending
        try {
            Field pending = ReportCache.class.getDeclaredField("pending");
            pending.setAccessible(true);
            ((Collection<?>) pending.get(ReportCache.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
        standIn.stop();
    }

    private static boolean sendOffMainThread(final Reporter reporter, final JsonRecord record) throws InterruptedException {
        final boolean[] sent = new boolean[1];
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                sent[0] = reporter.reportImmediately(record);
            }
        });
        t.start();
        t.join(30000);
        return sent[0];
    }

    /** A record sent at once reaches the report server from the server config; filtered ids don't. */
    @Test
    public void recordIsPostedToConfiguredServerUnlessFiltered() throws Exception {
        Reporter reporter = BairFacade.getInstance().getProcessInfo().getReporter(BairFacade.getInstance().getSettings());
        JsonRecord record = new JsonRecord(924);
        record.put(1, "scan");
        assertTrue(sendOffMainThread(reporter, record));
        assertEquals(1, standIn.stored("report").list().length); // stored as received
        assertTrue(BairCoreSupport.reports(standIn, "report").get(0).contains("scan"));

        reporter.setFilter(new ReportFilter() {
            @Override
            public boolean isFiltered(int id) {
                return id == 924;
            }
        });
        assertFalse(sendOffMainThread(reporter, record));
        assertEquals(1, standIn.stored("report").list().length);
        reporter.setFilter(null);
    }

    private boolean sentTogether(String first, String second) throws IOException {
        for (String sent : BairCoreSupport.reports(standIn, "report")) {
            if (sent.contains(first) && sent.contains(second)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cached records are written to the cache files, packed, and uploaded together in one post (the
     * core's report thread may be the one that sends it).
     */
    @Test
    public void cachedRecordsAreUploadedInOneBatch() throws Exception {
        ReportCache cache = ReportCache.getInstance();
        cache.init(RuntimeEnvironment.getApplication());
        String header = "{\"1\":\"device\",\"2\":\"307\"}";
        assertTrue(cache.addRecord(4094, 1, header, "{\"924\":[{\"1\":\"a\"}]}"));
        assertTrue(cache.addRecord(4094, 1, header, "{\"924\":[{\"1\":\"b\"}]}"));
        cache.flushPending();
        cache.packSendingFiles();
        String url = ServiceFramework.getInstance().getServerConfig().getReportUrl();
        // a report thread of an earlier test's core may send from the same cache at the same time
        for (int i = 0; i < 100 && !sentTogether("\"1\":\"a\"", "\"1\":\"b\""); i++) {
            cache.reportPending(url);
            Thread.sleep(50);
        }

        assertTrue(sentTogether("\"1\":\"a\"", "\"1\":\"b\""));
        assertEquals(ReportCache.resultNoFiles, cache.reportPending(url));
    }

    /** A package whose directory lost its config file is kept for a later try, not deleted unsent. */
    @Test
    public void packageWithoutConfigIsKept() throws Exception {
        ReportCache cache = ReportCache.getInstance();
        cache.init(RuntimeEnvironment.getApplication());
        assertTrue(cache.addRecord(4094, 1, "{\"1\":\"device\",\"2\":\"307\"}", "{\"924\":[{\"1\":\"c\"}]}"));
        cache.flushPending();
        cache.packSendingFiles();
        Field cacheDir = ReportCache.class.getDeclaredField("cacheDir");
        cacheDir.setAccessible(true);
        File dir = new File((String) cacheDir.get(cache)).listFiles()[0];
        assertTrue(new File(dir, ReportCache.configFolder).delete()); // as when its write failed

        assertEquals(ReportCache.resultRetry, cache.reportPending(ServiceFramework.getInstance().getServerConfig().getReportUrl()));
        assertEquals(1, new File(dir, ReportCache.packageFolder).list().length);
    }
}
