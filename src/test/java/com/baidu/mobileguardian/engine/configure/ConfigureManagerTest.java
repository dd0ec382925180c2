package com.baidu.mobileguardian.engine.configure;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigureManagerTest {

    @Before
    public void setUp() {
        // MobileGuardianApp installs the bair services in every process before any engine runs
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "no_channel"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 3);
    }

    /** A name kept under two types is removed from one type only. */
    @Test
    public void namesAreKeptPerType() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigureManager manager = ConfigureManager.getInstance(context);
        assertTrue(manager.addConfigure("com.example.keep", ConfigureType.eType1));
        assertTrue(manager.addConfigure("com.example.keep", ConfigureType.eType5));
        assertFalse(manager.addConfigure("com.example.keep", ConfigureType.eType1));
        assertTrue(manager.getNamesOfType(ConfigureType.eType1).contains("com.example.keep"));
        assertFalse(manager.getNamesOfType(ConfigureType.eType2).contains("com.example.keep"));

        assertTrue(manager.removeConfigure("com.example.keep", ConfigureType.eType1));
        assertFalse(manager.getNamesOfType(ConfigureType.eType1).contains("com.example.keep"));
        assertTrue(manager.getNamesOfType(ConfigureType.eType5).contains("com.example.keep"));
    }
}
