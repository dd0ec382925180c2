package com.baidu.sw.adsdk.adbasic.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.sw.adsdk.AdSdkContextHolder;
import com.baidu.sw.adutils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileLoaderManagerTest {

    /** A recorded module is found again by name; a file whose md5 no longer matches is invalid and removed. */
    @Test
    public void moduleDescriptorAndMd5Check() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContextHolder.init(app, app.getPackageName());
        File dex = new File(app.getFilesDir(), "accability.dex");
        write(dex, "dex v1");
        FileLoaderModule module = new FileLoaderModule();
        module.moduleName = "accability";
        module.modulePath = dex.getAbsolutePath();
        module.fileVersion = "1";
        module.fileMd5 = MD5Utils.checkSum(dex.getAbsolutePath());
        module.className = "com.example.Plugin";
        FileLoaderManager.saveFileLoader(module);

        FileLoaderModule loaded = FileLoaderManager.getFileLoader("AccAbility");
        assertEquals("com.example.Plugin", loaded.className);
        assertTrue(loaded.isFileValid());

        write(dex, "tampered");
        assertFalse(loaded.isFileValid());
        assertFalse(dex.exists());
    }

    private static void write(File file, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("utf-8"));
        out.close();
    }
}
