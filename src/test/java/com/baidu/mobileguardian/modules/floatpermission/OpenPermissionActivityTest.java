package com.baidu.mobileguardian.modules.floatpermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OpenPermissionActivityTest {

    @Test
    public void oneKeyOpenGoesThroughAccessibilityToTheOverlaySwitchAndBack() {
        Application app = AppStartSupport.start();
        ShadowSettings.setCanDrawOverlays(false);
        assertTrue(OpenPermissionActivity.isNeedGuidence(app));

        // as MainActivity's float permission button sends it
        Intent intent = new Intent("com.baidu.mobileguardian.modules.floatpermission.OpenPermissionActivity");
        intent.putExtra("comeFrom", true);
        assertEquals(OpenPermissionActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        OpenPermissionActivity activity = Robolectric.buildActivity(OpenPermissionActivity.class, intent).setup().get();

        // the accessibility service is not running: its settings page opens first
        activity.findViewById(R.id.open_permission_btn).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // the service connects: the guide comes back and opens this app's overlay switch
        BroadcastUtils.sendInternal(app, new Intent("action.acc.accessibility.service.connect"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isStrongBack);
        // the most recent start comes first
        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("srvconn", false));

        // once the switch is on, the service's next event takes the user back
        ShadowSettings.setCanDrawOverlays(true);
        MGAccessibilityService service = Robolectric.setupService(MGAccessibilityService.class);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_BACK),
                shadowOf(service).getGlobalActionsPerformed());
        assertFalse(OpenPermissionActivity.isNeedGuidenceForSetting(app));
    }
}
