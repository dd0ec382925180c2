package com.baidu.bair.impl.svc.c.f.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.download.api.UpdateItem;
import com.baidu.bair.ext.svc.media.download.CompletionListener;
import com.baidu.bair.impl.svc.knrlspace.BairCoreSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ModuleUpdateTest {
    private StandInServer standIn;

    @After
    public void tearDown() throws Exception {
        BairCoreSupport.stopCore();
        standIn.stop();
    }

    private static ModuleUpdater check(int version, CompletionListener listener) {
        ModuleUpdater updater = (ModuleUpdater) BairFacade.getInstance().getDownloader().createTask(null, version, null, 0, 0,
                4094, listener);
        updater.running = true; // as the delayed CheckTask finds it
        updater.doCheck();
        return updater;
    }

    /**
     * The server's answer names the module files newer than the client's version; each is
     * downloaded, md5-checked, and the listener gets every result with the new version. A client
     * that holds that version gets none.
     */
    @Test
    public void modulesAreDownloadedCheckedAndReported() throws Exception {
        Application app = BairCoreSupport.startCore();
        // an up-to-date app (no version.json) is offered the data's modules: module 11 in version 5
        File data = Files.createTempDirectory("data").toFile();
        for (String name : new String[] { "modules.json", "module.dat" }) {
            Files.copy(new File(System.getProperty("standin.data"), name).toPath(), new File(data, name).toPath());
        }
        standIn = new StandInServer(data, data);
        standIn.pointAt(app);
        final int[] version = { -1 };
        final BlockingQueue<HashMap<String, UpdateItem>> results = new LinkedBlockingQueue<HashMap<String, UpdateItem>>();
        CompletionListener listener = new CompletionListener() {
            @Override
            public void onComplete(int v, HashMap<String, UpdateItem> output) {
                version[0] = v;
                results.add(output);
            }
        };
        check(1, listener);
        UpdateItem module = results.poll(30, TimeUnit.SECONDS).get("11");
        assertEquals(5, version[0]);
        assertEquals(0, module.getState());
        assertEquals(1, module.getType());
        assertEquals("files/standin/module.dat", module.getTargetPath());
        assertArrayEquals(Files.readAllBytes(new File(data, "module.dat").toPath()),
                Files.readAllBytes(new File(module.getFilePath()).toPath()));

        ModuleUpdater current = check(5, listener);
        for (int i = 0; i < 300 && current.checkTag != null; i++) {
            Thread.sleep(50);
        }
        assertTrue(current.checkTag == null && current.modules.isEmpty() && results.isEmpty());
    }
}
