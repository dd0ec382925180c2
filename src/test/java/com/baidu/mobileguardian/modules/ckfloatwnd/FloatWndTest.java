package com.baidu.mobileguardian.modules.ckfloatwnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen.DeviceAdminAddActivity;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.screenshot.ScreenshotBlankActivity;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

/**
 * The float window as MobileGuardianApp starts it: registerObserver and applyConfig, then the ball,
 * its tap menu and its double-tap actions.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWndTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppStartSupport.start();
        // the presenter is a process singleton; each test starts with a fresh one
        java.lang.reflect.Field f = FloatWndPresenter.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        FloatWndPresenter.getInstance().registerObserver();
        FloatWndPresenter.getInstance().applyConfig();
        ShadowLooper.idleMainLooper();
    }

    private View window(int id) {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.findViewById(id) != null) {
                return v;
            }
        }
        return null;
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsTheBallAndTapOpensTheMenu() {
        View ball = window(R.id.ck_float_icon);
        assertNotNull(ball);
        assertEquals(View.VISIBLE, ball.getVisibility());

        View icon = ball.findViewById(R.id.ck_float_icon);
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        View menu = window(R.id.ck_floatwnd_iv_middle);
        assertNotNull(menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.findViewById(R.id.ck_floatwnd_iv_middle).performClick();
        Intent deepClean = nextActivity();
        assertEquals("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN", deepClean.getAction());
        assertEquals("2", deepClean.getStringExtra("start_from"));
    }

    @Test
    public void centerButtonBoostsAndShowsTheResult() throws Exception {
        View ball = window(R.id.ck_float_icon);
        View icon = ball.findViewById(R.id.ck_float_icon);
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        window(R.id.ck_floatwnd_center_button).findViewById(R.id.ck_floatwnd_center_button).performClick();
        TextView title = (TextView) window(R.id.subtitle).findViewById(R.id.title);
        // rise, bounce and fly-out animations, then the kill task on a pool thread, then the end animation
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // nothing to free on the test host: the "no need" title
        assertEquals(app.getString(R.string.notification_title_txt), title.getText().toString());
    }

    @Test
    public void switchedOffHidesTheBall() {
        SharedPrefsManager.getInstance().putBoolean(app, "CkFloatWndCfg", "FloatWndEnalbed", false);
        FloatWndPresenter.getInstance().applyConfig();
        assertEquals(View.INVISIBLE, window(R.id.ck_float_icon).getVisibility());
    }

    @Test
    public void doubleTapRunsTheChosenAction() {
        // default: the float window settings
        FloatWndPresenter.getInstance().onDoubleClick();
        assertEquals("com.baidu.mobileguardian.FloatWndSetting", nextActivity().getAction());

        SharedPrefsManager.getInstance().putInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 1);
        FloatWndPresenter.getInstance().onDoubleClick();
        assertEquals(DeviceAdminAddActivity.class.getName(), nextActivity().getComponent().getClassName());

        SharedPrefsManager.getInstance().putInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 0);
        FloatWndPresenter.getInstance().onDoubleClick();
        assertEquals(ScreenshotBlankActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
