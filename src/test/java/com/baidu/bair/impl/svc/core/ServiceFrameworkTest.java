package com.baidu.bair.impl.svc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.impl.svc.c.f.protocol.ModuleUpdaterFactory;
import com.baidu.bair.impl.svc.c.f.updater.VersionUpdateService;
import com.baidu.bair.impl.svc.cloudcontrol.CloudControllerManager;
import com.baidu.bair.impl.svc.core.rpc.RpcControllerFactory;
import com.baidu.bair.impl.svc.task.UpDownloadService;
import com.baidu.bair.impl.svc.userknrl.log.core.PublicLogger;
import com.baidu.bair.impl.svc.userknrl.report.ReporterFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.InvalidParameterException;

@RunWith(RobolectricTestRunner.class)
public class ServiceFrameworkTest {

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
    }

    /** install registers and starts every service the facade hands out; shutdown releases them. */
    @Test
    public void installStartsServicesAndShutdownReleasesThem() {
        AppContextProvider provider = new AppContextProvider(RuntimeEnvironment.getApplication());
        BairFacade f = BairFacade.getInstance();
        assertEquals(1, f.installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"), provider, 3));

        assertTrue(f.getTracker() instanceof PublicLogger);
        assertTrue(f.getProcessInfo() instanceof ReporterFactory);
        assertTrue(f.getLauncher() instanceof CloudControllerManager);
        assertTrue(f.getStorage() instanceof UpDownloadService);
        assertTrue(f.getNetworkState() instanceof VersionUpdateService);
        assertTrue(f.getDownloader() instanceof ModuleUpdaterFactory);
        assertTrue(f.getCache() instanceof RpcControllerFactory);
        // one reporter per app, whichever name the caller uses
        assertSame(f.getProcessInfo().getReporter(f.getSettings()), f.getProcessInfo().createReporter(f.getSettings()));

        f.shutdown();
        try {
            f.getTracker();
            fail("services must be gone after shutdown");
        } catch (InvalidParameterException expected) {
        }
    }

    /** Without an application context every try fails and install reports -1. */
    @Test
    public void installWithoutContextFails() {
        assertEquals(-1, BairFacade.getInstance().installWithRetry(
                new AppInfo2("307", "1.3.0.1309", "zh", "1000"), new AppContextProvider(null), 2));
    }
}
