package com.baidu.mobileguardian.modules.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.View.SettingCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drawer's user centre: the guard-days header and the rows that open the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    @Test
    public void headerShowsTheDaysAndTheSettingsRowOpensSettings() {
        Application app = AppStartSupport.start();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout drawer = new LinearLayout(host);
        drawer.setId(R.id.container);
        host.setContentView(drawer);
        UserCenterFragment fragment = new UserCenterFragment();
        host.getFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        TextView days = (TextView) fragment.getView().findViewById(R.id.install_time_text);
        assertTrue(days.getText().toString().startsWith("已守护手机"));

        fragment.getView().findViewById(R.id.pref_second_setting).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingCenterActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }
}
