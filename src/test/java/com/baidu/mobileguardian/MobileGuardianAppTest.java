package com.baidu.mobileguardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.baidu.mobileguardian.antispam.controller.CallStateService;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.receiverhub.receivers.NetworkChangeReceiver;
import com.baidu.mobileguardian.common.service.CommonIntentService;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.InternalBroadcastManager;
import com.baidu.mobileguardian.modules.antivirus.presenter.AVService;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;
import com.baidu.mobileguardian.modules.realtimescan.presenter.RealTimeScanPresenter;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;
import com.baidu.xsecurity.core.sdcarddetect.SdCardMonitor;
import com.baidu.xsecurity.core.sdcarddetect.SdCardObserverManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * MobileGuardianApp itself: attachBaseContext and onCreate up to the signature check, which fails
 * here, then what onCreate runs per process behind the check, called as onCreate calls it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileGuardianAppTest.App.class)
public class MobileGuardianAppTest {
    /** The app, with the ad SDK's core service answering its bind as the app's own ADCoreService does. */
    public static class App extends MobileGuardianApp {
        @Override
        public void onCreate() {
            // the bair framework is a process singleton: drop the one an earlier test installed
            AppStartSupport.stopBair();
            shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, ADCoreService.class),
                    Robolectric.buildService(ADCoreService.class).get().onBind(null));
            super.onCreate();
        }
    }

    private static Thread.UncaughtExceptionHandler sHandler;

    @BeforeClass
    public static void keepHandler() {
        sHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** The app's own teardown (ad SDK, bair); the crash hooks would end the JVM on a later crash. */
    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(sHandler);
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(null);
        app().onTerminate();
        // the ad SDK's looper thread ends after uninit's messages
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("ADSDKManager")) {
                t.join(5000);
            }
        }
        // process singletons that the :bdopt start switched on
        RealTimeScanPresenter scan = RealTimeScanPresenter.getInstance();
        scan.setInstallMonitoring(false);
        scan.setFileMonitoring(false);
        scan.setProcessMonitoring(false);
        scan.setUrlMonitoring(false);
        for (Class<?> c : new Class<?>[] {SharedPrefsManager.class, FloatWndPresenter.class, AppManager.class,
                InternalBroadcastManager.class, SdCardObserverManager.class, SdCardMonitor.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static MobileGuardianApp app() {
        return (MobileGuardianApp) RuntimeEnvironment.getApplication();
    }

    /** onCreate as MobileGuardianApp.onCreate runs it in a process of the given type. */
    private static void startProcess(MobileGuardianApp app, String init) throws Exception {
        Method services = MobileGuardianApp.class.getDeclaredMethod("initProcessServices", Context.class);
        services.setAccessible(true);
        services.invoke(null, app);
        Method process = MobileGuardianApp.class.getDeclaredMethod(init);
        process.setAccessible(true);
        process.invoke(app);
    }

    /** The services started so far, by class name and action. */
    private static List<String> startedServices(MobileGuardianApp app) {
        List<String> names = new ArrayList<String>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            names.add(app.getPackageManager().resolveService(i, 0).serviceInfo.name + " " + i.getAction());
        }
        return names;
    }

    @Test
    public void signatureMismatchStopsTheStart() {
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // only the ad SDK, set up before the check, has started its service
        for (String service : startedServices(app())) {
            assertEquals(ADCoreService.class.getName() + " null", service);
        }
    }

    @Test
    public void bdoptProcessStartsCallStateScanAndFloatWindow() throws Exception {
        MobileGuardianApp app = app();
        startProcess(app, "initBdoptProcess");
        assertTrue(startedServices(app).contains(CallStateService.class.getName() + " null"));
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(FloatWndUtils.floatWndUri)
                .contains(FloatWndPresenter.getInstance()));
        // the Wi-Fi check's receiver hub in this process hears connectivity changes
        boolean heard = false;
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))) {
            heard |= r instanceof NetworkChangeReceiver;
        }
        assertTrue(heard);

        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(startedServices(app).contains(CommonIntentService.class.getName() + " com.baidu.mobileguardian.action.APP_START"));

        // the service runs the one-time init; its cloud-control check on the background thread
        // takes the app's version from bair (the crash hook would end the process on an error)
        final Throwable[] crash = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        Field init = MobileGuardianApp.class.getDeclaredField("sInit");
        init.setAccessible(true);
        init.set(null, false);
        Intent start = new Intent("com.baidu.mobileguardian.action.APP_START");
        Method handle = CommonIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(Robolectric.buildService(CommonIntentService.class, start).create().get(), start);
        CountDownLatch checked = new CountDownLatch(1);
        ThreadPools.getInstance().postBkg(checked::countDown, 10);
        assertTrue(checked.await(10, TimeUnit.SECONDS));
        assertNull(crash[0]);
    }

    @Test
    public void antivirusProcessStartsAVService() {
        MobileGuardianApp app = app();
        AVService.onAppStart(app);
        assertTrue(startedServices(app).contains(AVService.class.getName()
                + " com.baidu.mobileguardian.modules.antivirus.presenter.ANTIUVIRUS_PROCESS"));
    }
}
