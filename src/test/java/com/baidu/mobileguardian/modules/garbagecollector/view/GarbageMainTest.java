package com.baidu.mobileguardian.modules.garbagecollector.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;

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
        File log = write(mountSdcard(app), "game/run.log", 4096, 0);
        GarbageMain main = openJunkPage(app);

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

    /**
     * An installed app's cache and the ye_app_trash.db folders of installed apps are listed under
     * 缓存垃圾, the folders of apps that are not installed under 卸载残留.
     */
    @Test
    public void appCachesAndRuleFoldersAreListedUnderTheirHeadings() throws Exception {
        Application app = AppStartSupport.start();
        File root = mountSdcard(app);
        install(app, "com.example.game", "小游戏");
        install(app, "com.tencent.mm", "微信");
        long tenDays = 10 * 86400000L;
        write(root, "Android/data/com.example.game/cache/img.bin", 3072, 0);
        write(root, "tencent/MicroMsg/xlog/1.xlog", 2048, tenDays);
        write(root, "tencent/MobileQQ/diskcache/d.bin", 1024, tenDays);
        write(root, "BaiduMap/log/map.log", 512, tenDays);
        GarbageMain main = openJunkPage(app);

        waitForState(main, 2);
        assertEquals(3072, groupSize(main, 0, "小游戏"));
        assertEquals(2048, groupSize(main, 0, "微信"));
        assertEquals(1024, groupSize(main, 1, "QQ"));
        assertEquals(512, groupSize(main, 1, "百度地图"));
    }

    /** An app's cache under Android/data/<pkg>/cache is listed, and cleaning it removes the folder. */
    @Test
    public void cleaningAnAppCacheRemovesItsFolder() throws Exception {
        Application app = AppStartSupport.start();
        File root = mountSdcard(app);
        install(app, "com.example.news", "新闻");
        write(root, "Android/data/com.example.news/cache/feed.bin", 20000, 0);
        GarbageMain main = openJunkPage(app);

        waitForState(main, 2);
        assertEquals(20000, groupSize(main, 0, "新闻"));
        main.mCleanBtn.performClick();
        waitForState(main, 4);
        assertFalse(new File(root, "Android/data/com.example.news/cache").exists());
    }

    /** Size of the named group under the heading (0 缓存垃圾, 1 卸载残留), -1 when it is not there. */
    private static long groupSize(GarbageMain main, int heading, String name) {
        for (TrashGroupItem group : main.mManager.getChildGroups().get(heading)) {
            if (name.equals(group.name)) {
                return group.totalSize;
            }
        }
        return -1;
    }

    /** Binds the host process service and the junk service, then opens the junk page as home does. */
    private static GarbageMain openJunkPage(Application app) {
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
        return Robolectric.buildActivity(GarbageMain.class, intent).setup().get();
    }

    private static void install(Context context, String name, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = 10000 + name.length();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** A file of the given size, last modified the given time ago. */
    public static File write(File root, String path, int size, long age) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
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

    public static File mountSdcard(Context context) {
        File sdcard = Environment.getExternalStorageDirectory();
        sdcard.mkdirs();
        StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("sd", sdcard, "SD",
                Process.myUserHandle(), "mounted").build());
        ShadowStatFs.registerStats(sdcard, 1000, 500, 500);
        return new File(StorageVolumeUtils.getStoragePaths(context)[0]);
    }
}
