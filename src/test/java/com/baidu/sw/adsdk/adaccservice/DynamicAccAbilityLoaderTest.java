package com.baidu.sw.adsdk.adaccservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderManager;
import com.baidu.sw.adsdk.adbasic.storage.FileLoaderModule;
import com.baidu.sw.adsdk.adclassloader.ADClassLoader;
import com.baidu.sw.adutils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DynamicAccAbilityLoaderTest {

    /** Stands for the plugin's entry class (no dex runs on the JVM: the loader's parent has it). */
    public static class AccPlugin {
        static Object[] initialArgs;

        public int initial(String loader, Application app) {
            initialArgs = new Object[] {loader, app};
            return 0;
        }
    }

    /**
     * The recorded plugin is loaded through ADClassLoader and its entry is called with the
     * loader's name and the application; a file whose md5 is not the recorded one is not loaded.
     */
    @Test
    public void recordedPluginIsLoadedAndCalled() throws Exception {
        Application app = AppStartSupport.start();
        AdSdkContextHolder.init(app, app.getPackageName());
        File dex = new File(app.getFilesDir(), "accability.dex");
        FileOutputStream out = new FileOutputStream(dex);
        out.write("plugin".getBytes("utf-8"));
        out.close();
        FileLoaderModule module = new FileLoaderModule();
        module.moduleName = DynamicAccAbilityLoader.MODULE_NAME;
        module.modulePath = dex.getPath();
        module.fileVersion = "1";
        module.fileMd5 = MD5Utils.checkSum(dex.getPath());
        module.className = AccPlugin.class.getName();
        FileLoaderManager.saveFileLoader(module);

        DynamicAccAbilityLoader.getInstance().initPlugin();
        assertArrayEquals(new Object[] {ADClassLoader.class.getName(), app}, AccPlugin.initialArgs);

        assertFalse(ADClassLoader.getInstance().loadDexClass(dex.getPath(), "0123456789abcdef0123456789abcdef",
                AccPlugin.class.getName()));
    }
}
