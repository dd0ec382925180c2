package com.baidu.mobileguardian.modules.garbagecollector.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.content.Context;

import com.baidu.mobileguardian.base.processshost.MainProcessService;
import com.baidu.mobileguardian.common.AppStartSupport;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.StorageVolumeUtils;
import com.baidu.mobileguardian.modules.garbagecollector.domain.remoteservice.GarbageCollectService;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GarbageMainTest {

    /** Home opens the junk page: it scans through the junk service, then cleans what is chosen. */
    @Test
    public void scansJunkThenCleansItAndRemembersTheResult() throws Exception {
        Application app = AppStartSupport.start();
        File root = mountSdcard(app);
        File log = new File(root, "game/run.log");
        log.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(log);
        out.write(new byte[4096]);
        out.close();
        // the host process service and the junk service (its own process on a device) are bound
        // through their actions
        Intent host = new Intent("base.processshost.action.MAIN_PROCESS_SERVICE").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(host, new ComponentName(app, MainProcessService.class),
                Robolectric.buildService(MainProcessService.class, host).create().get().onBind(host));
        Intent bind = new Intent("com.baidu.mobileguardian.action.START_GARBAGE_COLLECT_SERVICE");
        bind.setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, GarbageCollectService.class),
                Robolectric.buildService(GarbageCollectService.class).create().get().onBind(bind));
        // the scan thread polls for the connection with SystemClock.sleep, which does not wait here
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);

        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_GARBAGE_MAIN");
        intent.setPackage(app.getPackageName());
        intent.putExtra("garbage_start_from", "1");
        assertEquals(GarbageMain.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        intent.setClass(app, GarbageMain.class);
        GarbageMain main = Robolectric.buildActivity(GarbageMain.class, intent).setup().get();

        waitForState(main, 2);
        assertTrue(main.mManager.getTotalSize() >= 4096);
        // the log file is found once and chosen for cleaning
        assertEquals(4096, main.mManager.getSelectedSize());

        main.mCleanBtn.performClick();
        waitForState(main, 4);
        assertFalse(log.exists());
        assertEquals(4096, main.mManager.getDisposedSize());
        assertTrue(GarbageConfig.getLastCleanFinishTime(app) > 0);
    }

    /** Waits until the page has saved the given state (1 scanning ... 4 clean finished). */
    private static void waitForState(GarbageMain main, int state) throws InterruptedException {
        for (int i = 0; i < 300 && GarbageConfig.getLastScanCleanProgress(main) != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the rest of the state is saved right after it on the worker thread
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(state, GarbageConfig.getLastScanCleanProgress(main));
        assertEquals(state, main.mManager.getCacheState());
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
}
