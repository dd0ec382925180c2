package com.baidu.sw.adsdk.adbasic.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.bair.impl.device.UsageReport;
import com.baidu.bair.impl.svc.core.ServerConfig;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.sw.adsdk.ADSDKManager;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.sw.adsdk.HostAppSoftInfo;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class AdReportManagerTest {
    private final StringBuffer uploaded = new StringBuffer();

    /**
     * Once the host is bound to the core service, the SDK files its counters with the host's ids
     * through the bair reporter, and the core uploads them to the report server of the settings.
     */
    @Test
    public void bindCountersAreUploadedThroughBair() throws Exception {
        Application app = BairCoreSupport.startCore();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int b; (b = in.read()) != -1;) {
                    body.write(b);
                }
                uploaded.append(new String(UsageReport.unpack(body.toByteArray())));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        app.getSharedPreferences(ServerConfig.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("report_url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                        + server.getAddress().getPort() + "/report").commit();
        ServiceController<ADCoreService> core = Robolectric.buildService(ADCoreService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                core.get().onBind(new Intent()));
        try {
            ADSDKManager.getInstance().init(app, new HostAppSoftInfo("307", "1000", "guid"), "x.AccService");
            ReportCache cache = ReportCache.getInstance();
            String url = ServiceFramework.getInstance().getServerConfig().getReportUrl();
            for (int i = 0; i < 200 && uploaded.indexOf("\"65522\":\"guid\"") < 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                cache.flushPending();
                cache.packSendingFiles();
                cache.reportPending(url);
            }
            // command 1000, with the host's ids
            assertTrue(uploaded.toString(), uploaded.indexOf("\"1000\":[") >= 0
                    && uploaded.indexOf("\"65520\":\"307\",\"65521\":\"1000\",\"65522\":\"guid\"") >= 0);
        } finally {
            ADSDKManager.getInstance().uninit();
            core.destroy();
            server.stop(0);
            BairCoreSupport.stopCore();
        }
    }
}
