package com.baidu.mobileguardian.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.LocalBairService;
import com.baidu.bair.ext.svc.RemoteBairService;
import com.baidu.bair.impl.svc.BairServiceConnector;
import com.baidu.bair.impl.svc.BairServiceImpl;
import com.baidu.bair.impl.svc.cache.CacheManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.knrlspace.report.ReportServiceStub;
import com.baidu.bair.impl.svc.userknrl.connectivity.ConnectivityMonitor;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.util.Map;

/**
 * What MobileGuardianApp does in every process before the signature check: the application
 * context holder, then the bair framework (its logging is what LogUtils2 writes to).
 */
public final class AppStartSupport {
    private AppStartSupport() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // the framework is a process singleton: drop the one an earlier test installed
        ReportServiceStub report = stopBair();
        ApplicationUtils.initApplication(app);
        // binding the bair service returns its binder, as on a device
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteBairService.class),
                BairServiceImpl.getInstance(app));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalBairService.class),
                BairServiceImpl.getInstance(app));
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(app), 3);
        // the core's report thread goes on, with the framework in place again
        if (report != null) {
            report.attach(BairServiceImpl.getInstance(app).getContext());
        }
        // bair's first reports bind its service; on a device the connection comes on the idle main
        // thread at once, here it waits for the main looper while bair polls for it, and each of
        // its SystemClock.sleep calls moves the shared clock (15 s, as a test's first idle() runs)
        while (BairServiceConnector.getInstance(app).waitForBairCore(0) == null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return app;
    }

    /**
     * Shuts the bair framework down, also one that an earlier test left installed with its own
     * application: that application went with its test, and the connectivity receiver with it, so
     * the receiver is registered again here before the framework releases it. The report thread of
     * the core that an earlier start connected (bair's service, here in this process) calls the
     * framework, so it ends first, as when the core's last client goes; its store is returned.
     */
    public static ReportServiceStub stopBair() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceFramework framework = ServiceFramework.getInstance();
        if (framework.getRuntime() != null && framework.getContext() != app) {
            try {
                Field receiver = ConnectivityMonitor.class.getDeclaredField("receiver");
                receiver.setAccessible(true);
                app.registerReceiver((BroadcastReceiver) receiver.get(framework.getNetMonitor()),
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (InvalidParameterException e) {
                // already shut down
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        ReportServiceStub report;
        try {
            Field backends = CacheManager.class.getDeclaredField("backends");
            backends.setAccessible(true);
            report = (ReportServiceStub) ((Map<?, ?>) backends.get(CacheManager.getInstance())).get(2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (report != null && report.thread != null && report.thread.isAlive()) {
            report.clear();
        } else {
            report = null;
        }
        BairFacade.getInstance().shutdown();
        return report;
    }
}
