package com.baidu.mobileguardian.modules.installGuide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.mobileguardian.MainActivity;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The first-run guide as the welcome page opens it: pick the double-tap action, finish, go home.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallGuideTest {

    @Test
    public void chosenActionIsSavedAndTheGuideEndsAtHome() {
        Application app = AppStartSupport.start();
        Intent open = new Intent("com.baidu.mobileguardian.modules.installGuide.GuideStepActivity");
        assertEquals(GuideStepActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        GuideStepActivity step = Robolectric.buildActivity(GuideStepActivity.class, open).setup().get();

        step.findViewById(R.id.guide_step_lock_view).performClick();
        step.findViewById(R.id.guide_step_btn).performClick();
        assertEquals(1, SharedPrefsManager.getInstance().getInt(app, "CkFloatWndCfg", "DoubleClickFloatMenu", 3));

        Intent next = shadowOf(step).getNextStartedActivity();
        assertEquals(GuideFinishActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        GuideFinishActivity finish = Robolectric.buildActivity(GuideFinishActivity.class, next).setup().get();
        finish.findViewById(R.id.guide_step_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }
}
