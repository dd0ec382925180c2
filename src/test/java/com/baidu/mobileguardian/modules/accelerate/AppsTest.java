package com.baidu.mobileguardian.modules.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.accelerate.apps.PackageUninstaller;
import com.baidu.mobileguardian.modules.accelerate.apps.ProcessKiller;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void killEndsTheBackgroundAppAndUninstallNeedsTheService() {
        Application app = AppStartSupport.start();
        // super acceleration on, but its service is not running: the plain kill and no silent uninstall
        SuperAccPrefs.setSuperAccEnabled(app, true);
        ProcessKiller.getInstance(app).killProcess("com.example.background", null);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.background", shadowOf(am).getBackgroundPackage());
        assertFalse(PackageUninstaller.getInstance(app).uninstall("com.example.background", null));
        assertEquals(0, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "action.acc.start_accessibility".equals(i.getAction())).count());
    }

    @Test
    public void killReportsThePackageToItsCallback() {
        Application app = AppStartSupport.start();
        List<String> killed = new ArrayList<>();
        ProcessKiller.getInstance(app).killProcess("com.example.background", item -> killed.add(item.packageName));
        assertEquals(Collections.singletonList("com.example.background"), killed);
    }
}
