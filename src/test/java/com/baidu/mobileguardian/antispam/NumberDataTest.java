package com.baidu.mobileguardian.antispam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.mobileguardian.antispam.engine.LabelInfo;
import com.baidu.mobileguardian.antispam.engine.PhoneLabelManager;
import com.baidu.mobileguardian.antispam.engine.a.PhoneLocationManager;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.common.update.ModuleVersions;

import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NumberDataTest {

    @Before
    public void setUp() {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    /** Location from the bundled ye_* files: mobile prefix ranges, area codes, country codes. */
    @Test
    public void locationComesFromBundledDataFiles() {
        PhoneLocationManager manager = PhoneLocationManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("北京", manager.getLocation("13800138000", true, true));
        assertEquals("广东深圳", manager.getLocation("13912345678", true, true));
        assertEquals("", manager.getLocation("13900000000", true, true));
        assertEquals("广东广州", manager.getLocation("02012345678", true, true));
        assertEquals("英国", manager.getLocation("+442012345678", true, true));
    }

    /** A location database updated past the bundled version is read from the files folder. */
    @Test
    public void updatedLocationDataIsReadFromFilesFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InputStream in = context.getAssets().open("ye_base.ldb");
        Files.copy(in, new File(context.getFilesDir(), "ye_base.ldb").toPath());
        in.close();
        ModuleVersions.saveVersion(context, "7", 2);

        PhoneLocationManager manager = new PhoneLocationManager(context);
        manager.init();
        assertEquals("北京", manager.getLocation("13800138000", true, true));
    }

    /** The call service's start-up update imports public numbers and number labels from assets. */
    @Test
    public void updateImportsPublicNumbersAndLabels() {
        Context context = RuntimeEnvironment.getApplication();
        AntiSpamDataHelper helper = AntiSpamDataHelper.getInstance(context);
        assertTrue(helper.updateAll());
        assertEquals("中国移动客服", helper.getPublicNumberName("10086"));
        LabelInfo label = PhoneLabelManager.getInstance(context).queryLocalLabelInfo("4001234567");
        assertEquals(6, label.labelId);
        assertEquals(32, label.count);
    }
}
