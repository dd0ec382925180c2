package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;
import com.baidu.mobileguardian.swipemenu.SwipeMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AntivirusQuickActivityTest {

    @Test
    public void listsTheQuickScanRiskAndUninstallsIt() throws Exception {
        Application app = AppStartSupport.start();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.risk";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName uninstaller = new ComponentName("com.android.packageinstaller",
                "com.android.packageinstaller.UninstallerActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(uninstaller);
        IntentFilter filter = new IntentFilter(Intent.ACTION_DELETE);
        filter.addAction(Intent.ACTION_UNINSTALL_PACKAGE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(uninstaller, filter);
        // what the quick antivirus scan saves
        OptimizePrefs.setRiskPackageNames(app, Collections.singletonList("com.example.risk"));

        Intent intent = new Intent("com.baidu.mobileguardian.action.ANTIVIRUS_QUICK");
        assertEquals(AntivirusQuickActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AntivirusQuickActivity activity = Robolectric.buildActivity(AntivirusQuickActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // the row's menu: item 0 trusts, item 1 uninstalls (AntivirusQuickActivity.onMenuItemClick)
        SwipeMenuView menu = ((SwipeMenuLayout) list.getAdapter().getView(0, null, list)).getMenuView();
        assertEquals("信任", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("卸载", ((TextView) ((ViewGroup) menu.getChildAt(1)).getChildAt(0)).getText().toString());

        // super acceleration is off: the hint dialog comes first, cancel uninstalls the usual way
        activity.findViewById(R.id.button_uninstall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals("package:com.example.risk", uninstall.getDataString());
        assertTrue(Intent.ACTION_UNINSTALL_PACKAGE.equals(uninstall.getAction())
                || Intent.ACTION_DELETE.equals(uninstall.getAction()));
    }
}
