package com.baidu.mobileguardian.engine.antivirus.policy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvCacheUtilsTest {

    @Before
    public void setUp() {
        // the app start of every process (MobileGuardianApp)
        AppStartSupport.start();
    }

    /** A cached risk reads back with its malware names and its manual-scan mark. */
    @Test
    public void savedRiskReadsBackWhole() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "pay.apk");
        assertTrue(apk.createNewFile());
        Risk risk = new Risk();
        risk.packageKey = "com.example.pay";
        risk.apkPath = apk.getAbsolutePath();
        risk.status = 32;
        risk.manual = true;
        risk.malwareNames = new String[] {"Trojan.Pay", "Adware.Push"};
        AvCacheUtils.saveRisk(context, risk);

        List<Risk> cached = AvCacheUtils.getRisks(context);
        assertEquals(1, cached.size());
        assertArrayEquals(risk.malwareNames, cached.get(0).malwareNames);
        assertTrue(cached.get(0).manual);
        assertEquals(32, cached.get(0).status);
    }
}
