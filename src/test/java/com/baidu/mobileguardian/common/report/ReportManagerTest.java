package com.baidu.mobileguardian.common.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {
    private HttpServer server;
    private final StringBuffer uploaded = new StringBuffer();

    @After
    public void tearDown() throws Exception {
        BairCoreSupport.stopCore();
        server.stop(0);
    }

    /** A module's key/value statistics go through bair's reporter into the report cache and up to the report server. */
    @Test
    public void keyValuesReachReportServer() throws Exception {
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
                uploaded.append(new String(UsageReport.unpack(body.toByteArray())));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        // the core, started anew, uploads to the report server of the settings
        Application app = BairCoreSupport.startCore();
        app.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("report_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report").commit();
        ReportCache.getInstance().init(app);

        // as the module updater reports a replaced file: two key/value pairs for module 5001
        ReportManager.getInstance().reportKeyValues(4094, 5001, 2, "1", "3", "2", "1");
        ShadowLooper.idleMainLooper();

        ReportCache cache = ReportCache.getInstance();
        String url = ServiceFramework.getInstance().getServerConfig().getReportUrl();
        for (int i = 0; i < 200 && uploaded.indexOf("5001") < 0; i++) {
            ShadowLooper.idleMainLooper();
            cache.flushPending();
            cache.packSendingFiles();
            cache.reportPending(url);
            Thread.sleep(50);
        }
        String sent = uploaded.toString();
        assertTrue(sent, sent.contains("5001") && sent.contains("\"1\":\"3\"") && sent.contains("\"2\":\"1\""));
        // the batch header carries the app's version ("7") and language ("13")
        assertTrue(sent, sent.contains("\"7\":\"1.3.0.1309\"") && sent.contains("\"13\":\"zh\""));
    }
}
