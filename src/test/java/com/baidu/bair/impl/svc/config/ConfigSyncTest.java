package com.baidu.bair.impl.svc.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    @Before
    public void setUp() throws Exception {
        AppStartSupport.stopBair();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 1);
        // the store is a process singleton; give it this test's application
        Field instance = ConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
    }

    /**
     * A cloud-control value is kept in the local store and every process's listener for its prefix
     * hears it through the broadcast; an unchanged value is not sent again. A key without a prefix
     * (the app's "wifiHistoryTime", which bair's network settings also store) is kept too.
     */
    @Test
    public void storedValueIsBroadcastToPrefixListener() {
        final List<String> heard = new ArrayList<String>();
        ConfigManager.getInstance().registerListener("synctest", new ConfigChangeListener() {
            @Override
            public void onConfigChanged(String key, String value) {
                heard.add(key + "=" + value);
            }
        });

        ConfigManager.getInstance().putString("synctest_interval", "600");
        ConfigManager.getInstance().putString("synctest_interval", "600");
        ConfigManager.getInstance().putInt("other_interval", 5);
        ConfigManager.getInstance().putString("wifiHistoryTime", "3");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(600, ConfigManager.getInstance().getInt("synctest_interval", 0));
        List<String> expected = new ArrayList<String>();
        expected.add("synctest_interval=600");
        assertEquals(expected, heard);
    }
}
