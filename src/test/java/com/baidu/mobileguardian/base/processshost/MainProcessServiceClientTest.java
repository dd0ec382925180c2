package com.baidu.mobileguardian.base.processshost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.cloudcontrol.CloudControlService;
import com.baidu.mobileguardian.common.executor.ThreadPoolsSupport;
import com.baidu.mobileguardian.common.notification.NotificationMgrImpl;
import com.baidu.mobileguardian.common.notification.NotificationPresets;
import com.baidu.mobileguardian.common.uninstall.AdsdkPackageUninstallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainProcessServiceClientTest {

    /** The client finds the service by its action, binds it and hands out its binders; notifications travel through it. */
    @Test
    public void clientBindsServiceAndHandsOutItsBinders() throws Exception {
        ThreadPoolsSupport.newProcess();
        Application app = AppStartSupport.start();
        Intent intent = new Intent("base.processshost.action.MAIN_PROCESS_SERVICE").setPackage(app.getPackageName());
        MainProcessService service = Robolectric.buildService(MainProcessService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MainProcessService.class), binder);

        MainProcessServiceClient client = MainProcessServiceClient.getInstance(app);
        // as in a fresh process: not bound, no bind pending (earlier tests share the singleton)
        client.service = null;
        client.connecting.set(false);
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(NotificationMgrImpl.getInstance(app), client.getNotificationBinder(false));
        assertSame(CloudControlService.getInstance(app), client.getCloudControlBinder(false));
        assertSame(AdsdkPackageUninstallService.getInstance(), client.getCommonBinder(false));

        // A preset notification goes from the background thread through the host's binder.
        NotificationPresets.showGarbageNotification(0);
        Field hostContext = NotificationMgrImpl.class.getDeclaredField("context");
        hostContext.setAccessible(true);
        NotificationManager nm = (NotificationManager) ((Context) hostContext.get(NotificationMgrImpl.getInstance(app)))
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 50 && shadowOf(nm).getNotification(3) == null; i++) {
            Thread.sleep(100);
        }
        Notification posted = shadowOf(nm).getNotification(3);
        assertEquals("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN",
                shadowOf(posted.contentIntent).getSavedIntent().getAction());
    }
}
