package com.baidu.mobileguardian.modules.ckfloatwnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.ReportFilter;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.executor.ThreadPoolsSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.flashlight.FlashlightController;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen.DeviceAdminAddActivity;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.lockscreen.LockScreenAdminReceiver;
import com.baidu.mobileguardian.modules.ckfloatwnd.modal.screenshot.ScreenshotBlankActivity;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndPresenter;
import com.baidu.mobileguardian.modules.ckfloatwnd.presenter.FloatWndUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The float window as MobileGuardianApp starts it: registerObserver and applyConfig, then the ball
 * (memory use, drag), its round and rect menus and its double-tap actions.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatWndTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        ThreadPoolsSupport.newProcess();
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

    private void tap(View icon) {
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private boolean previewShown() {
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v instanceof SurfaceView) {
                return true;
            }
        }
        return false;
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsTheBallAndTapOpensTheMenu() {
        View ball = window(R.id.ck_float_icon);
        assertNotNull(ball);
        assertEquals(View.VISIBLE, ball.getVisibility());

        tap(ball.findViewById(R.id.ck_float_icon));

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
        tap(ball.findViewById(R.id.ck_float_icon));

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

    @Test
    public void ballShowsMemoryUseAndADragSnapsItToTheNearEdge() {
        View ball = window(R.id.ck_float_icon);
        int percent = Integer.parseInt(((TextView) ball.findViewById(R.id.ck_float_count_text)).getText().toString());
        assertTrue(percent >= 0 && percent <= 100);

        View icon = ball.findViewById(R.id.ck_float_icon);
        long t = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 20, 300, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 20, 300, 0));
        ShadowLooper.idleMainLooper();

        assertEquals((int) FloatWndUtils.dpToPx(3f), ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        assertTrue(SharedPrefsManager.getInstance().getBoolean(app, "CkFloatWndCfg", "CkFloatWndLeftMode", false));
        assertEquals(300 - (int) FloatWndUtils.dpToPx(36f) / 2,
                SharedPrefsManager.getInstance().getInt(app, "CkFloatWndCfg", "CkFloatWndStartY", 0));
        assertEquals(View.VISIBLE, ball.getVisibility());
    }

    @Test
    public void rectMenuOpensAntivirusAndJunkClean() throws Exception {
        SharedPrefsManager.getInstance().putInt(app, "CkFloatWndCfg", "FloatMenuStyle", 2);
        View icon = window(R.id.ck_float_icon).findViewById(R.id.ck_float_icon);
        tap(icon);
        View menu = window(R.id.antivirus_button);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.findViewById(R.id.antivirus_button).performClick();
        Intent antivirus = nextActivity();
        assertEquals("com.baidu.mobileguardian.action.LAUNCH_ANTIVIRUS", antivirus.getAction());
        assertNotNull(app.getPackageManager().resolveActivity(antivirus, 0));

        // taps closer than 350 ms are dropped
        Thread.sleep(400);
        tap(icon);
        menu.findViewById(R.id.garbage_clean_button).performClick();
        Intent junk = nextActivity();
        assertEquals("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN", junk.getAction());
        assertEquals("3", junk.getStringExtra("garbage_start_from"));
        assertNotNull(app.getPackageManager().resolveActivity(junk, 0));
    }

    @Test
    public void doubleTapTogglesTheFlashlightAndIsCounted() throws Exception {
        // the camera offers torch mode
        Camera camera = Camera.open();
        Camera.Parameters params = camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(params)).setSupportedFlashModes("off", "torch");
        camera.release();
        // a process singleton that keeps what it found out about the flash
        java.lang.reflect.Field f = FlashlightController.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        final List<Integer> reported = new CopyOnWriteArrayList<Integer>();
        BairFacade.getInstance().getProcessInfo().getReporter(BairFacade.getInstance().getSettings())
                .setFilter(new ReportFilter() {
                    public boolean isFiltered(int id) {
                        reported.add(id);
                        return false;
                    }
                });

        SharedPrefsManager.getInstance().putInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 2);
        FloatWndPresenter.getInstance().onDoubleClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, params.getFlashMode());
        assertTrue(previewShown());
        assertTrue(reported.contains(12006));

        FloatWndPresenter.getInstance().onDoubleClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, params.getFlashMode());
        assertFalse(previewShown());
        BairFacade.getInstance().getProcessInfo().getReporter(BairFacade.getInstance().getSettings()).setFilter(null);
    }

    @Test
    public void lockScreenAsksForDeviceAdminThenLocks() {
        SharedPrefsManager.getInstance().putInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 1);
        FloatWndPresenter.getInstance().onDoubleClick();
        DeviceAdminAddActivity add = Robolectric.buildActivity(DeviceAdminAddActivity.class, nextActivity()).setup().get();
        Intent ask = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        ComponentName admin = ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        assertEquals(LockScreenAdminReceiver.class.getName(), admin.getClassName());

        // the user makes the app a device admin
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(add).receiveResult(ask, Activity.RESULT_OK, null);
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertTrue(keyguard.isKeyguardLocked());
        assertTrue(add.isFinishing());
    }

    @Test
    public void screenshotWithoutCaptureConsentSaysItFailed() {
        SharedPrefsManager.getInstance().putInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 0);
        FloatWndPresenter.getInstance().onDoubleClick();
        ScreenshotBlankActivity blank = Robolectric.buildActivity(ScreenshotBlankActivity.class, nextActivity()).setup().get();
        Intent ask = shadowOf(blank).getNextStartedActivityForResult().intent;
        // the user refuses the system's screen capture prompt
        shadowOf(blank).receiveResult(ask, Activity.RESULT_CANCELED, null);
        TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.wide_toast_content);
        assertTrue(text.getText().toString().startsWith("截屏失败"));
        assertTrue(blank.isFinishing());
    }
}
