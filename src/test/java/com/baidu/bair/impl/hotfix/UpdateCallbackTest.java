package com.baidu.bair.impl.hotfix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.mobileguardian.common.AppStartSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class UpdateCallbackTest {

    @Before
    public void setUp() {
        AppStartSupport.stopBair();
    }

    @After
    public void tearDown() {
        BairFacade.getInstance().shutdown();
    }

    /** Module 100001 from the module update lands in the patch directory; an older round is ignored. */
    @Test
    public void hotfixModuleIsMovedIntoPatchDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(app), 1);
        Field instance = HotfixManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File patchDir = new File(HotfixManager.getInstance(app).getPatchDir());
        int version = ConfigManager.getInstance().getInt("BairHotfix_UpdateFileVersion", 0) + 1;

        UpdateCallback callback = new UpdateCallback(null);
        callback.onComplete(version, modules(download(app, "fix3.apk")));
        assertTrue(new File(patchDir, "fix3.apk").exists());

        File late = download(app, "fix4.apk");
        callback.onComplete(version, modules(late));
        assertTrue(late.exists());
        assertFalse(new File(patchDir, "fix4.apk").exists());
    }

    /** A patch that could not be moved leaves its round open, so the next delivery of it lands. */
    @Test
    public void failedMoveIsTakenAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "1000"),
                new AppContextProvider(app), 1);
        Field instance = HotfixManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        File patchDir = new File(HotfixManager.getInstance(app).getPatchDir());
        int version = ConfigManager.getInstance().getInt("BairHotfix_UpdateFileVersion", 0) + 1;

        UpdateCallback callback = new UpdateCallback(null);
        callback.onComplete(version, modules(new File(app.getCacheDir(), "fix5.apk")));
        callback.onComplete(version, modules(download(app, "fix5.apk")));
        assertTrue(new File(patchDir, "fix5.apk").exists());
    }

    private static File download(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write("BAIRPATCH".getBytes());
        out.close();
        return file;
    }

    private static HashMap<String, UpdateItem> modules(File file) {
        HashMap<String, UpdateItem> map = new HashMap<String, UpdateItem>();
        map.put("100001", new UpdateItem("hotfix", 1, "1", "", file.getAbsolutePath(), 9, 1, "", 0, "", 0, 0));
        return map;
    }
}
