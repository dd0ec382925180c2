package com.baidu.mobileguardian.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.mobileguardian.MobileGuardianApp;

import com.baidu.mobileguardian.base.processshost.MainProcessService;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.main.receiverhub.receivers.BootCompleteReceiver;
import com.baidu.mobileguardian.main.receiverhub.receivers.PackageChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteTest {

    /** BOOT_COMPLETED reaches CommonIntentService as BOOT_COMPLETE, which starts the process host. */
    @Test
    public void bootCompletedStartsProcessHostThroughCommonIntentService() {
        Application app = AppStartSupport.start();
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CommonIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.baidu.mobileguardian.action.BOOT_COMPLETE", started.getAction());

        CommonIntentService service = Robolectric.buildService(CommonIntentService.class, started).create().get();
        service.onHandleIntent(started);
        assertEquals(MainProcessService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** A package broadcast is handed on to CommonIntentService as PKG_CHANGE. */
    @Test
    public void packageChangeIsHandedToCommonIntentService() {
        Application app = AppStartSupport.start();
        new PackageChangeReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.baidu.mobileguardian.action.PKG_CHANGE", started.getAction());
    }

    /** APP_START runs the app's one-time init: old notifications go. */
    @Test
    public void appStartRunsTheOneTimeInit() throws Exception {
        Application app = AppStartSupport.start();
        Field init = MobileGuardianApp.class.getDeclaredField("sInit");
        init.setAccessible(true);
        init.set(null, false);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(1, new Notification());
        Intent start = new Intent("com.baidu.mobileguardian.action.APP_START");

        Robolectric.buildService(CommonIntentService.class, start).create().get().onHandleIntent(start);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
