package com.baidu.sw.adsdk.adbasic.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.userknrl.report.cache.ReportCache;
import com.baidu.sw.adsdk.ADSDKManager;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.sw.adsdk.HostAppSoftInfo;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdReportManagerTest {
    /**
     * Once the host is bound to the core service, the SDK files its counters with the host's ids
     * through the bair reporter, and the core uploads them to the report server of the settings.
     */
    @Test
    public void bindCountersAreUploadedThroughBair() throws Exception {
        Application app = BairCoreSupport.startCore();
        StandInServer standIn = StandInServer.start();
        standIn.pointAt(app);
        ServiceController<ADCoreService> core = Robolectric.buildService(ADCoreService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                core.get().onBind(new Intent()));
        try {
            ADSDKManager.getInstance().init(app, new HostAppSoftInfo("307", "1000", "guid"), "x.AccService");
            ReportCache cache = ReportCache.getInstance();
            String url = ServiceFramework.getInstance().getServerConfig().getReportUrl();
            for (int i = 0; i < 200 && !BairCoreSupport.reports(standIn, "report").toString().contains("\"65522\":\"guid\""); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                cache.flushPending();
                cache.packSendingFiles();
                cache.reportPending(url);
            }
            // command 1000, with the host's ids
            String uploaded = BairCoreSupport.reports(standIn, "report").toString();
            assertTrue(uploaded, uploaded.contains("\"1000\":[")
                    && uploaded.contains("\"65520\":\"307\",\"65521\":\"1000\",\"65522\":\"guid\""));
        } finally {
            ADSDKManager.getInstance().uninit();
            core.destroy();
            standIn.stop();
            BairCoreSupport.stopCore();
        }
    }
}
