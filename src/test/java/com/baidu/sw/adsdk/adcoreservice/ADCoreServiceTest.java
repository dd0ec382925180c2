package com.baidu.sw.adsdk.adcoreservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.sw.adsdk.ADSDKManager;
import com.baidu.sw.adsdk.HostAppSoftInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ADCoreServiceTest {

    @After
    public void tearDown() {
        ADSDKManager.getInstance().uninit();
    }

    /** init starts and binds the app's own core service, which then holds the host's callback; uninit drops it. */
    @Test
    public void initBindsCoreServiceAndRegistersHost() throws Exception {
        Application app = AppStartSupport.start();
        shadowOf(app).clearStartedServices(); // the start's own (bair's service)
        ServiceController<ADCoreService> controller = Robolectric.buildService(ADCoreService.class).create();
        ADCoreService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                service.onBind(new Intent()));

        ADSDKManager.getInstance().init(app, new HostAppSoftInfo("307", "1000", "guid"), "x.AccService");
        for (int i = 0; i < 100 && service.mNotifyList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(ADCoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getPackageName(), service.mNotifyList.get(0).packageName);

        ADSDKManager.getInstance().uninit();
        for (int i = 0; i < 100 && !service.mNotifyList.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(service.mNotifyList.isEmpty());
        controller.destroy();
    }
}
