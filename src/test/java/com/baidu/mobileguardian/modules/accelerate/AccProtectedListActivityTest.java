package com.baidu.mobileguardian.modules.accelerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.engine.process.ProcessManager;
import com.baidu.mobileguardian.engine.process.ProcessService;
import com.baidu.mobileguardian.engine.process.ProcessSummary;
import com.baidu.mobileguardian.modules.accelerate.view.AccProtectedListActivity;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.View.CleanAccSettingCenter;
import com.baidu.mobileguardian.swipemenu.SwipeMenuLayout;
import com.baidu.mobileguardian.swipemenu.SwipeMenuListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AccProtectedListActivityTest {

    /** The singletons keep the context (and receiver) of the first test that used them; the app
     *  manager also its list of installed apps, which the protected list is read from. */
    @Before
    public void setUp() throws Exception {
        for (Class<?> singleton : new Class<?>[] {ProcessManager.class, ProcessService.class, AppManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void settle(SwipeMenuListView list, int count) throws InterruptedException {
        for (int i = 0; i < 100 && list.getAdapter().getCount() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheProtectedAppAndSwipeRemovesIt() throws Exception {
        Application app = AppStartSupport.start();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.keep";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ProcessManager.getInstance(app).setProcessType("com.example.keep", 2);
        shadowOf(Looper.getMainLooper()).idle();

        // the "进程白名单" row of the clean and speed-up settings opens the list
        CleanAccSettingCenter settings = Robolectric.buildActivity(CleanAccSettingCenter.class).setup().get();
        settings.findViewById(R.id.prefCleanSettings).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AccProtectedListActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        AccProtectedListActivity activity = Robolectric.buildActivity(AccProtectedListActivity.class, open).setup().get();
        SwipeMenuListView list = (SwipeMenuListView) activity.findViewById(R.id.acc_list_view2);
        settle(list, 1);
        assertEquals(1, list.getAdapter().getCount());

        SwipeMenuLayout row = (SwipeMenuLayout) list.getAdapter().getView(0, null, list);
        assertEquals("com.example.keep", row.getContentView().getTag());
        activity.onSwipeDeleteAnimationFinish(0, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_layout).getVisibility());
        for (ProcessSummary summary : ProcessManager.getInstance(app).getRunningProcesses()) {
            assertTrue(!"com.example.keep".equals(summary.packageName));
        }
    }
}
