package com.baidu.mobileguardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return intent;
    }

    /** First start: the two-page guide, shown once; its text leads to the home screen. */
    @Test
    public void firstStartShowsTheGuideOnceThenGoesHome() {
        Application app = AppStartSupport.start();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcherIntent(app)).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.welcome_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertFalse(SharedPrefsManager.getInstance().getBoolean(app, "open_premission_settings", "first_start_up", true));

        pager.setCurrentItem(1);
        activity.mViewList.get(1).findViewById(R.id.enter_first_page).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Later starts: no guide; StartupTask starts the services and then the home screen. */
    @Test
    public void laterStartGoesStraightHome() throws Exception {
        Application app = AppStartSupport.start();
        SharedPrefsManager.getInstance().putBoolean(app, "open_premission_settings", "first_start_up", false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcherIntent(app)).setup().get();
        assertEquals(null, activity.findViewById(R.id.welcome_viewpager));

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // initDelayedServices started the main-process service
        boolean hostStarted = false;
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null;) {
            hostStarted |= "com.baidu.mobileguardian.base.processshost.MainProcessService"
                    .equals(service.getComponent().getClassName());
        }
        assertTrue(hostStarted);
    }

    /** The home screen comes up with its one-key list and title, under no system title bar. */
    @Test
    public void homeScreenShowsTheOneKeyList() {
        AppStartSupport.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(activity.getActionBar());
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals(4, ((MainLinearLayout) activity.findViewById(R.id.home_content_listView_layout)).getChildCount());
    }
}
