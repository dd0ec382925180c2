package com.baidu.bair.impl.svc.c.f.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.bair.ext.svc.media.download.CompletionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModuleUpdateTest {

    @Before
    public void setUp() {
        AppStartSupport.stopBair();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 1);
    }

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
    }

    private static String module(int id, String md5) {
        String target = Base64.encodeToString("databases/m.db".getBytes(), Base64.NO_WRAP);
        return "{\"f\":" + id + ",\"u\":\"http%3A%2F%2F127.0.0.1%2Fm" + id + ".dat\",\"v\":\"2.0\",\"sz\":11,\"ut\":2,\"h\":\""
                + md5 + "\",\"t\":\"" + target + "\",\"nt\":4094,\"et\":3600,\"d\":0}";
    }

    /**
     * The server's answer names the module files; each is downloaded, md5-checked, and the listener
     * gets every result with the new version.
     */
    @Test
    public void modulesAreDownloadedCheckedAndReported() {
        final int[] version = { -1 };
        final HashMap<String, UpdateItem> results = new HashMap<String, UpdateItem>();
        ModuleUpdater updater = (ModuleUpdater) BairFacade.getInstance().getDownloader().createTask(null, 1, null, 0, 0,
                4094, new CompletionListener() {
                    @Override
                    public void onComplete(int v, HashMap<String, UpdateItem> output) {
                        version[0] = v;
                        results.putAll(output);
                    }
                });
        byte[] data = "module-data".getBytes();
        String answer = "{\"r\":{\"e\":0,\"s\":1,\"tid\":3,\"h\":[{\"v\":5,\"c\":[" + module(11, Base64Util.md5(data)) + ","
                + module(12, "00000000000000000000000000000000") + "]}]}}";

        updater.checkTag = "check";
        new RpcListener(updater).onResult("check", 0, answer.getBytes());
        assertEquals(2, updater.downloadTags.size());

        DownloadListener downloads = new DownloadListener(updater);
        for (Map.Entry<String, Integer> tag : new HashMap<String, Integer>(updater.downloadTags).entrySet()) {
            ReportData record = new ReportData();
            record.setKey(tag.getKey());
            record.setPayload(data);
            downloads.onSuccess(record);
        }

        assertEquals(5, version[0]);
        assertEquals(0, results.get("11").getState());
        assertEquals(2, results.get("11").getType());
        assertArrayEquals(data, results.get("11").getData());
        assertEquals("databases/m.db", results.get("11").getTargetPath());
        assertEquals(1, results.get("12").getState()); // md5 mismatch
    }
}
