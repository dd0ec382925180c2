package com.baidu.mobileguardian.modules.antivirus.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scan result the home page and notifications show, and the interval before a new scan. */
@RunWith(RobolectricTestRunner.class)
public class AVScanPolicyTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    @Test
    public void scanResultDecidesHomeWordingAndIcon() {
        AVScanPolicy.setScanResult(app, false, false, false);
        assertEquals(1, AvSettings.getMainPageViceWordId(app));
        assertEquals(-1, AvSettings.getMainPageDangerIcon(app));

        // a scan that just finished and left untrusted risks
        AvSettings.setLastFinishScanTime(app, System.currentTimeMillis());
        AVScanPolicy.setScanResult(app, true, true, true);
        assertEquals(4, AvSettings.getMainPageViceWordId(app));
        assertEquals(R.drawable.icon_danger_red, AvSettings.getMainPageDangerIcon(app));
        assertEquals(app.getString(R.string.av_main_page_danger_exist), AvSettings.getMainPageViceWord(app));
        assertTrue(AvSettings.isExistUntrustRisk(app));

        // the same risks after the scan interval (5 minutes) has passed
        AvSettings.setLastFinishScanTime(app, System.currentTimeMillis() - 6 * 60 * 1000);
        AVScanPolicy.setScanResult(app, true, true, true);
        assertEquals(5, AvSettings.getMainPageViceWordId(app));

        AVScanPolicy.setScanResult(app, true, false, true);
        assertEquals(3, AvSettings.getMainPageViceWordId(app));
        assertFalse(AvSettings.isExistUntrustRisk(app));
    }

    @Test
    public void newScanOnlyAfterInterval() {
        AvSettings.setLastFinishScanTime(app, System.currentTimeMillis() - 3 * 60 * 1000);
        assertFalse(AVScanPolicy.isScanIntervalPassed(app, false));
        AvSettings.setLastFinishScanTime(app, System.currentTimeMillis() - 6 * 60 * 1000);
        assertTrue(AVScanPolicy.isScanIntervalPassed(app, false));
    }
}
