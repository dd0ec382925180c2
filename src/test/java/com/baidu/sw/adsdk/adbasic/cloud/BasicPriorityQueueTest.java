package com.baidu.sw.adsdk.adbasic.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;
import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adsdk.adbasic.download.DownloadDispatcher;
import com.baidu.sw.adsdk.adbasic.download.DownloadListener;
import com.baidu.sw.adsdk.adbasic.download.DownloadTask;
import com.baidu.sw.adsdk.adbasic.storage.CloudCtrlManager;
import com.baidu.sw.adsdk.adbasic.storage.CmdVersion;
import com.baidu.sw.adsdk.adbasic.storage.ConfigStore;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderManager;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BasicPriorityQueueTest {
    /**
     * A module that the cloud check names is fetched by the core service's cloud task through the
     * bair downloader, md5-checked and recorded; the command's new version is kept.
     */
    @Test
    public void cloudModuleIsDownloadedCheckedAndRecorded() throws Exception {
        Application app = BairCoreSupport.startCore();
        StandInServer standIn = StandInServer.start(); // serves the files of its data folder
        ServiceController<ADCoreService> service = Robolectric.buildService(ADCoreService.class).create();
        try {
            JSONObject module = new JSONObject()
                    .put("ModuleName", "adplugin")
                    .put("FileURL", standIn.url("/files/module.dat"))
                    .put("FileMD5", Base64Util.md5(standIn.data("module.dat").getPath()))
                    .put("FileVersion", "2")
                    .put("ClassName", "com.example.AdPlugin");
            JSONObject answer = new JSONObject().put("t", 1).put("e", 0).put("s", 2).put("tid", 9)
                    .put("l", new JSONArray().put(new JSONObject().put("k", "adplugin").put("v", module.toString())));
            BasicPriorityQueue.getInstance().onCloudControlResult(
                    Collections.singletonList(new CloudControlResponse(answer)));

            FileLoaderModule loaded = null;
            for (int i = 0; i < 300 && loaded == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                loaded = FileLoaderManager.getFileLoader("adplugin");
            }
            assertNotNull("module not recorded", loaded);
            assertEquals("com.example.AdPlugin", loaded.className);
            assertTrue(loaded.isFileValid());
            assertEquals(2, CloudCtrlManager.loadCmdList().get(0).versionId);
        } finally {
            service.destroy();
            standIn.stop();
            BairCoreSupport.stopCore();
        }
    }

    /** A second request for a module whose download is still running reports failure. */
    @Test
    public void requestForARunningDownloadFails() throws Exception {
        Application app = BairCoreSupport.startCore();
        AdSdkContextHolder.init(app, app.getPackageName());
        ServerSocket holding = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")); // takes, never answers
        try {
            UpdateConfig config = UpdateConfig.fromJson(new JSONObject().put("ModuleName", "slow")
                    .put("FileURL", "http://127.0.0.1:" + holding.getLocalPort() + "/slow.dat"));
            assertTrue(DownloadDispatcher.getInstance().downloadByRequest(config, new DownloadListener() {
                @Override
                public void onComplete(DownloadTask task) {
                }
            }));
            assertFalse(DownloadDispatcher.getInstance().downloadByRequest(config, null));
        } finally {
            holding.close();
            BairCoreSupport.stopCore();
        }
    }

    /** A command version saved over a config file that no longer parses leaves the store usable. */
    @Test
    public void unreadableConfigLeavesTheStoreUsable() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContextHolder.init(app, app.getPackageName());
        ConfigStore.getInstance().save("{\"CloudCtrl\":");
        CloudCtrlManager.saveCmdVersion(new CmdVersion(1, 3));
        assertNull(CloudCtrlManager.loadCmdList());
        ConfigStore.getInstance().save("{}");
    }
}
