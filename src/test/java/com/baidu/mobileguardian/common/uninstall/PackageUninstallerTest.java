package com.baidu.mobileguardian.common.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.sw.adsdk.ADSDKManager;
import com.baidu.sw.adsdk.HostAppSoftInfo;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PackageUninstallerTest {
    private static final String ACC_SERVICE = "com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService";

    private Application app;
    private final List<String> uninstalled = new ArrayList<String>();
    private final IUninstallPackageListener listener = new IUninstallPackageListener() {
        @Override
        public void onPackageUninstalled(String packageName, boolean success) {
            uninstalled.add(packageName + ":" + success);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"), new AppContextProvider(app), 1);
        // the core service that init binds
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ADCoreService.class),
                Robolectric.buildService(ADCoreService.class).create().get().onBind(new Intent()));
        ADSDKManager.getInstance().init(app, new HostAppSoftInfo("307", "1000", "guid"), ACC_SERVICE);
    }

    @After
    public void tearDown() {
        ADSDKManager.getInstance().uninit();
    }

    /** The uninstall dialog is opened; the package-removed broadcast reports success, a timeout failure. */
    @Test
    public void uninstallReportsRemovedPackage() {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + ACC_SERVICE);

        assertTrue(PackageUninstaller.getInstance().uninstallPackage("com.example.victim", listener));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, dialog.getAction());
        assertEquals("package:com.example.victim", dialog.getDataString());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.victim")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.victim:true", uninstalled.get(0));

        assertTrue(PackageUninstaller.getInstance().uninstallPackage("com.example.kept", listener));
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        assertEquals(2, uninstalled.size());
        assertEquals("com.example.kept:false", uninstalled.get(1));
    }

    /** Without the accessibility service the uninstall is refused. */
    @Test
    public void uninstallNeedsAccessibilityService() {
        assertFalse(PackageUninstaller.getInstance().uninstallPackage("com.example.victim", listener));
    }
}
