package com.baidu.bair.impl.svc.userknrl.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    private HttpServer server;
    private final AtomicInteger posts = new AtomicInteger();
    private volatile int lastLength;
    private final List<byte[]> bodies = new CopyOnWriteArrayList<byte[]>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1;) {
                    body.write(buf, 0, n);
                }
                lastLength = body.size();
                bodies.add(body.toByteArray());
                posts.incrementAndGet();
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("report_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report").commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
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
        server.stop(0);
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
        assertEquals(1, posts.get());
        assertTrue(lastLength > 0);

        reporter.setFilter(new ReportFilter() {
            @Override
            public boolean isFiltered(int id) {
                return id == 924;
            }
        });
        assertFalse(sendOffMainThread(reporter, record));
        assertEquals(1, posts.get());
        reporter.setFilter(null);
    }

    private boolean sentTogether(String first, String second) {
        for (byte[] body : bodies) {
            byte[] plain = UsageReport.unpack(body);
            String sent = plain == null ? "" : new String(plain);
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
}
