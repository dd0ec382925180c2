package com.baidu.bair.ext.bairplugin.logic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.bair.aidl.BairPluginManagerStub;
import com.baidu.bair.aidl.IBairPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerServiceTest {

    /** Binder calls reach the plugin manager on the main thread and the outcome is shown. */
    @Test
    public void installAndStartOfUnknownPluginsAreRefused() throws Exception {
        PluginManagerService service = Robolectric.buildService(PluginManagerService.class).create().get();
        IBairPluginManager manager = BairPluginManagerStub.asInterface(service.onBind(new Intent()));

        manager.installPlugin(service.getFilesDir() + "/missing.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("插件安装失败，解析安装包错误", ShadowToast.getTextOfLatestToast());

        manager.startPlugin("com.example.notinstalled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("插件启动失败，未安装", ShadowToast.getTextOfLatestToast());
    }
}
