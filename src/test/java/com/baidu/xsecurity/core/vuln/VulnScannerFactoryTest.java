package com.baidu.xsecurity.core.vuln;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VulnScannerFactoryTest {

    /** From API 23 on, and without libcork, the factory's scanner reports no vulnerability. */
    @Test
    public void scanWithoutNativeEngineGivesNoResult() {
        Application app = RuntimeEnvironment.getApplication();
        VulnScanner scanner = VulnScannerFactory.getScanner(app);
        assertTrue(scanner instanceof NullVulnScanner);
        assertNull(scanner.scanApk(app.getApplicationInfo().sourceDir));
    }
}
