package com.baidu.mobileguardian.engine.configure;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigureManagerTest {

    /** A name kept under two types is removed from one type only. */
    @Test
    public void namesAreKeptPerType() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigureManager manager = ConfigureManager.getInstance(context);
        assertTrue(manager.addConfigure("com.tencent.mm", ConfigureType.eType1));
        assertTrue(manager.addConfigure("com.tencent.mm", ConfigureType.eType5));
        assertFalse(manager.addConfigure("com.tencent.mm", ConfigureType.eType1));
        assertTrue(manager.getNamesOfType(ConfigureType.eType1).contains("com.tencent.mm"));
        assertFalse(manager.getNamesOfType(ConfigureType.eType2).contains("com.tencent.mm"));

        assertTrue(manager.removeConfigure("com.tencent.mm", ConfigureType.eType1));
        assertFalse(manager.getNamesOfType(ConfigureType.eType1).contains("com.tencent.mm"));
        assertTrue(manager.getNamesOfType(ConfigureType.eType5).contains("com.tencent.mm"));
    }
}
