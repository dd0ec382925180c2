package com.baidu.mobileguardian.engine.garbagecollector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.baidu.mobileguardian.engine.garbagecollector.cleaner.TrashCleaner;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.scan.TrashManager;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.StorageVolumeUtils;

import com.baidu.bair.ext.AppContextProvider;
import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.svc.BairFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTaskManagerTest {

    @Before
    public void setUp() {
        // MobileGuardianApp installs the bair services in every process before any engine runs
        BairFacade.getInstance().installWithRetry(new AppInfo2("307", "1.3.0.1309", "zh", "no_channel"),
                new AppContextProvider(RuntimeEnvironment.getApplication()), 3);
    }

    /**
     * App garbage (flag 2): a folder that a ye_app_trash.db rule names is found, as the residual
     * of an app that is not installed, and cleaned.
     */
    @Test
    public void appGarbageScanFindsRuleFolderAndCleanerDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = mountSdcard(context);
        File log = write(root, "tencent/MicroMsg/xlog/1.xlog", 2048);
        new File(root, "tencent/MicroMsg/image2").mkdirs();

        final List<Integer> stages = new ArrayList<Integer>();
        ScanListener listener = new ScanListener() {
            @Override
            public void onScanUpdate(Bundle bundle) {
                stages.add(bundle.getInt("scan_stage_key"));
            }
        };
        TrashManager store = new TrashManager(context);
        ScanTaskManager manager = new ScanTaskManager();
        manager.createTasks(2, store, store, Collections.singletonList(listener));
        manager.runTasks(2, 2, false);

        assertTrue(stages.contains(6));
        List<BaseTrashData> found = store.loadTrash(2, 16);
        assertEquals(1, found.size());
        AppTrashData trash = (AppTrashData) found.get(0);
        assertEquals(log.getParentFile().getAbsolutePath(), trash.path);
        assertEquals(2048, trash.size);
        assertEquals(1, store.queryTrash(2).size());

        new TrashCleaner(store).clean(trash);
        assertFalse(log.exists());
        assertTrue(new File(root, "tencent/MicroMsg/image2").exists());
    }

    /** App garbage (flag 2) scanned a second time with the same store still finds the rule folder. */
    @Test
    public void appGarbageSecondScanFindsRuleFolderAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = mountSdcard(context);
        File log = write(root, "tencent/MicroMsg/xlog/1.xlog", 2048);

        TrashManager store = new TrashManager(context);
        ScanTaskManager manager = new ScanTaskManager();
        manager.createTasks(2, store, store, null);
        manager.runTasks(2, 2, false);
        manager.runTasks(2, 2, false);

        AppTrashData trash = (AppTrashData) single(store.loadTrash(2, 16));
        assertEquals(log.getParentFile().getAbsolutePath(), trash.path);
    }

    /** File garbage (flag 64): logs, temp files, APKs and empty folders, but nothing in a system folder. */
    @Test
    public void fileGarbageScanSortsFilesAndSkipsSystemFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = mountSdcard(context);
        File log = write(root, "game/run.log", 10);
        File temp = write(root, "game/cache.tmp", 20);
        File apk = write(root, "Download/old.apk", 30);
        write(root, "DCIM/keep.log", 40);
        File empty = new File(root, "emptydir");
        empty.mkdirs();

        TrashManager store = new TrashManager(context);
        ScanTaskManager manager = new ScanTaskManager();
        manager.createTasks(64, store, store, null);
        manager.runTasks(64, 2, false);

        assertEquals(log.getAbsolutePath(), single(store.loadTrash(64, 0)).showWording);
        assertEquals(temp.getAbsolutePath(), single(store.loadTrash(64, 3)).showWording);
        assertEquals(empty.getAbsolutePath(), single(store.loadTrash(64, 4)).showWording);
        assertEquals(apk.getAbsolutePath(), single(store.loadTrash(64, 5)).showWording);
    }

    /** Cancelling a deep-clean scan (0x1e18) releases its image, uninstall and media scanners too. */
    @Test
    public void cancelReleasesDeepCleanScanners() {
        TrashManager store = new TrashManager(RuntimeEnvironment.getApplication(), 0x1e18);
        ScanTaskManager manager = new ScanTaskManager();
        manager.createTasks(0x1e18, store, store, null);
        manager.scheduleTasks(0x1e18);
        assertTrue(manager.tasks.isEmpty());
    }

    private static File mountSdcard(Context context) {
        File sdcard = Environment.getExternalStorageDirectory();
        sdcard.mkdirs();
        StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", sdcard, "SD",
                Process.myUserHandle(), "mounted").build());
        ShadowStatFs.registerStats(sdcard, 1000, 500, 500);
        return new File(StorageVolumeUtils.getStoragePaths(context)[0]);
    }

    private static File write(File root, String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    private static BaseTrashData single(List<BaseTrashData> found) {
        assertEquals(1, found.size());
        return found.get(0);
    }
}
