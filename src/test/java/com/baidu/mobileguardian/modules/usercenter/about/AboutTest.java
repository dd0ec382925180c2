package com.baidu.mobileguardian.modules.usercenter.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.View.UserAgreementProtocal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About: version, the copied group number, and both agreements read from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private Application app;
    private AboutActivity about;

    @Before
    public void setUp() {
        app = AppStartSupport.start();
        Intent intent = new Intent("com.baidu.mobileguardian.AboutActivity").setPackage(app.getPackageName());
        assertEquals(AboutActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    private String openAgreement(int linkId) {
        about.findViewById(linkId).performClick();
        Intent sent = shadowOf(about).getNextStartedActivity();
        assertEquals(UserAgreementProtocal.class.getName(),
                app.getPackageManager().resolveActivity(sent, 0).activityInfo.name);
        UserAgreementProtocal page = Robolectric.buildActivity(UserAgreementProtocal.class, sent).setup().get();
        return ((TextView) page.findViewById(R.id.user_protocal_content)).getText().toString();
    }

    @Test
    public void agreementsComeFromTheAssets() {
        assertTrue(openAgreement(R.id.about_protocol_user).startsWith("软件许可使用协议"));
        assertTrue(openAgreement(R.id.about_protocol_text).startsWith("用户体验改进计划"));
    }

    @Test
    public void groupNumberIsCopied() {
        about.findViewById(R.id.about_qq).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.about_q_number), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void versionIsTheManifests() {
        assertEquals("1.3.0.1309", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
    }
}
