package com.baidu.mobileguardian.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.LocalBairService;
import com.baidu.bair.ext.svc.RemoteBairService;
import com.baidu.bair.impl.svc.BairServiceImpl;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;

import org.robolectric.RuntimeEnvironment;

/**
 * What MobileGuardianApp does in every process before the signature check: the application
 * context holder, then the bair framework (its logging is what LogUtils2 writes to).
 */
public final class AppStartSupport {
    private AppStartSupport() {
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationUtils.initApplication(app);
        // binding the bair service returns its binder, as on a device
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteBairService.class),
                BairServiceImpl.getInstance(app));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalBairService.class),
                BairServiceImpl.getInstance(app));
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(app), 3);
        return app;
    }
}
