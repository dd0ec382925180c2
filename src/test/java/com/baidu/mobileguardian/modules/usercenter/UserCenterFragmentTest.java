package com.baidu.mobileguardian.modules.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.View.SettingCenterActivity;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;
import com.baidu.mobileguardian.modules.usercenter.about.AboutActivity;
import com.baidu.mobileguardian.modules.usercenter.feedback.FeedbackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The drawer's user centre: the guard-days header and the rows that open the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    private Application app;
    private Activity host;

    /** The drawer of the home page with the user centre in it, offline. */
    private UserCenterFragment openDrawer() {
        app = AppStartSupport.start();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout drawer = new LinearLayout(host);
        drawer.setId(R.id.container);
        host.setContentView(drawer);
        UserCenterFragment fragment = new UserCenterFragment();
        host.getFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void headerShowsTheDaysAndTheSettingsRowOpensSettings() {
        UserCenterFragment fragment = openDrawer();

        TextView days = (TextView) fragment.getView().findViewById(R.id.install_time_text);
        assertTrue(days.getText().toString().startsWith("已守护手机"));

        fragment.getView().findViewById(R.id.pref_second_setting).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingCenterActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }

    @Test
    public void aDownloadedUpdateMarksTheAboutRowAndTheFeedbackRowOpensFeedback() throws Exception {
        // a newer package of the app is already downloaded
        AppStartSupport.start();
        File apk = new File(VerUpdateUtil.getDownloadPath());
        // the path is kept per process; an earlier test's files dir is gone
        apk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        out.write("new package".getBytes());
        out.close();
        PackageInfo newer = new PackageInfo();
        newer.packageName = RuntimeEnvironment.getApplication().getPackageName();
        newer.versionCode = Integer.MAX_VALUE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), newer);

        UserCenterFragment fragment = openDrawer();
        View about = fragment.getView().findViewById(R.id.pref_clean_second);
        assertEquals(View.VISIBLE, about.findViewById(R.id.red_point_icon).getVisibility());
        about.performClick();
        assertEquals(AboutActivity.class.getName(),
                app.getPackageManager().resolveActivity(shadowOf(host).getNextStartedActivity(), 0).activityInfo.name);
        assertEquals(View.GONE, about.findViewById(R.id.red_point_icon).getVisibility());
        apk.delete();

        // the feedback manager keeps the first activity it is given; this drawer's is the first
        java.lang.reflect.Field f = FeedbackManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        fragment.getView().findViewById(R.id.pref_manage).performClick();
        Intent feedback = shadowOf(host).getNextStartedActivity();
        assertTrue(app.getPackageManager().resolveActivity(feedback, 0).activityInfo.name.startsWith("com.baidu.ufosdk.ui."));
    }
}
