package com.baidu.mobileguardian.common.cloudcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CloudControlTest {

    private static CloudControlResponse reply(String json) throws Exception {
        return new CloudControlResponse(new JSONObject(json));
    }

    /** A new version from the server is merged, stored and announced; a hash-2 item deletes its key. */
    @Test
    public void serverReplyIsMergedStoredAndBroadcast() throws Exception {
        Application app = AppStartSupport.start();
        Robolectric.setupContentProvider(SharedPrefsProvider.class, "com.baidu.mobileguardian.provider.configs");
        CloudControlManager manager = CloudControlManager.getInstance(app);
        manager.init();
        CloudControlCheckMgr checkMgr = CloudControlCheckMgr.getInstance(app);

        checkMgr.listener.onCloudControlResult(Collections.singletonList(reply(
                "{\"t\":4,\"s\":3,\"l\":[{\"k\":\"cc_module_update_delay\",\"v\":\"60000\",\"h\":1},"
                        + "{\"k\":\"cc_old\",\"v\":\"x\",\"h\":1}]}")));
        assertEquals("60000", manager.getCloudValueByKey(4, "cc_module_update_delay"));
        assertEquals("60000", app.getSharedPreferences("ccinfoconfig_4", 0).getString("cc_module_update_delay", null));
        Intent change = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.baidu.mobileguardian.action.CLOUD_CONTROL_CHANGE", change.getAction());
        assertEquals(new ArrayList<Integer>(Collections.singletonList(4)), change.getIntegerArrayListExtra("cccmdid"));

        checkMgr.listener.onCloudControlResult(Collections.singletonList(reply(
                "{\"t\":4,\"s\":4,\"l\":[{\"k\":\"cc_old\",\"v\":\"\",\"h\":2}]}")));
        assertNull(manager.getCloudValueByKey(4, "cc_old"));
        assertEquals(4, checkMgr.mCloudCheck.get(4).getCurrentVersion());
    }
}
