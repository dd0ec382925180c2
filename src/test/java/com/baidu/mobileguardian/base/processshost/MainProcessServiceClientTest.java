package com.baidu.mobileguardian.base.processshost;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.baidu.mobileguardian.common.cloudcontrol.CloudControlService;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.uninstall.AdsdkPackageUninstallService;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainProcessServiceClientTest {

    /** The client finds the service by its action, binds it and hands out its three binders. */
    @Test
    public void clientBindsServiceAndHandsOutItsBinders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.initApplication(app);
        Intent intent = new Intent("base.processshost.action.MAIN_PROCESS_SERVICE").setPackage(app.getPackageName());
        MainProcessService service = Robolectric.buildService(MainProcessService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MainProcessService.class), binder);

        MainProcessServiceClient client = MainProcessServiceClient.getInstance(app);
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(NotificationMgrImpl.getInstance(app), client.getNotificationBinder(false));
        assertSame(CloudControlService.getInstance(app), client.getCloudControlBinder(false));
        assertSame(AdsdkPackageUninstallService.getInstance(), client.getCommonBinder(false));
    }
}
