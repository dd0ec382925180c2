/*
 * Creates, runs and cancels scanners chosen by a bit mask, keeping at most one ScanTaskHolder per
 * scan flag in a shared map. Callers first call createTasks with a mask and two service objects,
 * then runTasks with the same or a narrower mask to start them, and later scheduleTasks to cancel
 * and remove them. The three media flags 1024, 2048 and 4096 share one task stored under their
 * combined key 7168. createTasks and runTasks lock on the manager, while scheduleTasks runs the
 * release tasks directly on the calling thread.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.scan.TrashManager;
import com.baidu.mobileguardian.engine.garbagecollector.manager.AppCacheManager;
import com.baidu.mobileguardian.engine.garbagecollector.callback.CleanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.FileCollector;
import com.baidu.mobileguardian.engine.garbagecollector.callback.FileOperator;
import com.baidu.mobileguardian.engine.garbagecollector.callback.HistoryRecorder;
import com.baidu.mobileguardian.engine.garbagecollector.callback.ItemSource;
import com.baidu.mobileguardian.engine.garbagecollector.callback.PathResolver;
import com.baidu.mobileguardian.engine.garbagecollector.callback.TrashStore;
import com.baidu.mobileguardian.engine.garbagecollector.helper.AccessChecker;
import com.baidu.mobileguardian.engine.garbagecollector.helper.PathMatcher;
import com.baidu.mobileguardian.engine.garbagecollector.helper.PathProvider;
import com.baidu.mobileguardian.engine.garbagecollector.helper.SizeProbe;
import com.baidu.mobileguardian.engine.garbagecollector.helper.SizeProvider;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashFinder;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashGrouper;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashTag;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.ParallelTaskRunner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.AppCacheScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.AppGarbageScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.FilesGarbageScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.ImageScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.MediaFileScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.MovableAppScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.TempAppScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.ThumbnailScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.UninstallAppScanner;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ScanTaskManager {
    /**
     * Keyed by scan flag, or by 7168 for the media task; the release runnables in this package
     * read and remove entries directly.
     */
    HashMap<Integer, ScanTaskHolder> tasks = new HashMap();

    public ScanTaskManager() {
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Adds a holder for each requested flag that has none yet, so a repeated call keeps existing
     * scanners and their state. Each scanner casts gcService and queryService to different
     * interfaces, so both objects must implement the types for every flag in the mask or a
     * ClassCastException is thrown; flag 512 and the media flags also cast gcService to
     * TrashManager. Always returns true.
     */
    public synchronized boolean createTasks(int scanMask, Object gcService, Object queryService, List<ScanListener> listeners) {
        if (hasFlags(scanMask, 1) && !this.tasks.containsKey(Integer.valueOf(1))) {
            this.tasks.put(Integer.valueOf(1), new ScanTaskHolder(this, new AppCacheScanner((AppCacheManager) gcService, (SizeProvider) queryService, null, listeners)));
        }
        if (hasFlags(scanMask, 2) && !this.tasks.containsKey(Integer.valueOf(2))) {
            this.tasks.put(Integer.valueOf(2), new ScanTaskHolder(this, new AppGarbageScanner((CleanListener) gcService, (TrashFinder) queryService, null, listeners)));
        }
        if (hasFlags(scanMask, 16) && !this.tasks.containsKey(Integer.valueOf(16))) {
            this.tasks.put(Integer.valueOf(16), new ScanTaskHolder(this, new TempAppScanner((CleanListener) gcService, (TrashFinder) queryService, null, listeners)));
        }
        if (hasFlags(scanMask, 8) && !this.tasks.containsKey(Integer.valueOf(8))) {
            // Only ImageScanner also receives the whole mask.
            this.tasks.put(Integer.valueOf(8), new ScanTaskHolder(this, new ImageScanner(scanMask, (TrashStore) gcService, (TrashGrouper) queryService, null, listeners)));
        }
        if (hasFlags(scanMask, 32) && !this.tasks.containsKey(Integer.valueOf(32))) {
            this.tasks.put(Integer.valueOf(32), new ScanTaskHolder(this, new ThumbnailScanner((PathResolver) gcService, (PathProvider) queryService, listeners)));
        }
        if (hasFlags(scanMask, 64) && !this.tasks.containsKey(Integer.valueOf(64))) {
            this.tasks.put(Integer.valueOf(64), new ScanTaskHolder(this, new FilesGarbageScanner(null, 15, (FileOperator) gcService, (SizeProbe) queryService, listeners)));
        }
        if (hasFlags(scanMask, 128) && !this.tasks.containsKey(Integer.valueOf(128))) {
            this.tasks.put(Integer.valueOf(128), new ScanTaskHolder(this, new MovableAppScanner((ItemSource) gcService, (AccessChecker) queryService, null, listeners)));
        }
        if (hasFlags(scanMask, 512) && !this.tasks.containsKey(Integer.valueOf(512))) {
            this.tasks.put(Integer.valueOf(512), new ScanTaskHolder(this, new UninstallAppScanner(((TrashManager) gcService).getContext(), (FileCollector) gcService, (TrashTag) queryService, null, listeners)));
        }
        // any of the three media flags creates the shared media task
        if ((scanMask & 7168) != 0 && !this.tasks.containsKey(Integer.valueOf(7168))) {
            this.tasks.put(Integer.valueOf(7168), new ScanTaskHolder(this, new MediaFileScanner(((TrashManager) gcService).getContext(), (HistoryRecorder) gcService, (PathMatcher) queryService, listeners)));
        }
        return true;
    }

    /**
     * Every existing task selected by the mask gets its state set before it starts. With taskState
     * 1 and serial true, the start runnables go to a ParallelTaskRunner and run through runAll;
     * otherwise each holder's execute decides: state 2 scans task after task on this thread while
     * the lock is held, and state 1 starts one new thread per task. Flags with no created task are
     * skipped.
     */
    public synchronized void runTasks(int scanMask, int taskState, boolean serial) {
        List<ScanTaskHolder> activeTasks = collectTasks(scanMask);
        if (taskState == 1 && serial) {
            ParallelTaskRunner runner = ParallelTaskRunner.create();
            for (ScanTaskHolder task : activeTasks) {
                task.state = taskState;
                runner.addTask(task.startRunnable);
            }
            runner.runAll();
        } else {
            for (ScanTaskHolder task : activeTasks) {
                task.state = taskState;
                task.execute();
            }
        }
    }

    /**
     * Holders come back in a fixed order, 1, 2, 16, 8, 32, 64, 128, 512, then media; flags never
     * created are left out, so the list may be empty.
     */
    private List<ScanTaskHolder> collectTasks(int scanMask) {
        List<ScanTaskHolder> result = new LinkedList();
        if (hasFlags(scanMask, 1) && this.tasks.containsKey(Integer.valueOf(1))) {
            result.add(this.tasks.get(Integer.valueOf(1)));
        }
        if (hasFlags(scanMask, 2) && this.tasks.containsKey(Integer.valueOf(2))) {
            result.add(this.tasks.get(Integer.valueOf(2)));
        }
        if (hasFlags(scanMask, 16) && this.tasks.containsKey(Integer.valueOf(16))) {
            result.add(this.tasks.get(Integer.valueOf(16)));
        }
        if (hasFlags(scanMask, 8) && this.tasks.containsKey(Integer.valueOf(8))) {
            result.add(this.tasks.get(Integer.valueOf(8)));
        }
        if (hasFlags(scanMask, 32) && this.tasks.containsKey(Integer.valueOf(32))) {
            result.add(this.tasks.get(Integer.valueOf(32)));
        }
        if (hasFlags(scanMask, 64) && this.tasks.containsKey(Integer.valueOf(64))) {
            result.add(this.tasks.get(Integer.valueOf(64)));
        }
        if (hasFlags(scanMask, 128) && this.tasks.containsKey(Integer.valueOf(128))) {
            result.add(this.tasks.get(Integer.valueOf(128)));
        }
        if (hasFlags(scanMask, 512) && this.tasks.containsKey(Integer.valueOf(512))) {
            result.add(this.tasks.get(Integer.valueOf(512)));
        }
        if ((scanMask & 7168) != 0 && this.tasks.containsKey(Integer.valueOf(7168))) {
            result.add(this.tasks.get(Integer.valueOf(7168)));
        }
        return result;
    }

    /**
     * Cancels and removes each existing task the mask selects, in the order listed; each release
     * runnable expects its key present, which runIfMatch ensures. Always returns true.
     */
    public boolean scheduleTasks(int scanMask) {
        runIfMatch(scanMask, 1, true, new ReleaseJunkTask(this));
        runIfMatch(scanMask, 2, true, new ReleaseApkTask(this));
        runIfMatch(scanMask, 16, true, new ReleaseAppCacheTask(this));
        runIfMatch(scanMask, 8, true, new ReleaseKeyTask(this, 8));
        runIfMatch(scanMask, 131072, true, new ReleaseDeepCleanTask(this));
        runIfMatch(scanMask, 32, true, new ReleaseThumbTask(this));
        runIfMatch(scanMask, 64, true, new ReleaseLogTask(this));
        runIfMatch(scanMask, 128, true, new ReleaseTempTask(this));
        runIfMatch(scanMask, 512, true, new ReleaseKeyTask(this, 512));
        // any of the three media flags releases the shared media task, as in createTasks
        runIfMatch((scanMask & 7168) != 0 ? 7168 : 0, 7168, true, new ReleaseKeyTask(this, 7168));
        return true;
    }

    /**
     * True only when every bit of flags is set in value: hasFlags(3, 1) is true, but
     * hasFlags(1024, 7168) is false because 1024 & 7168 is 1024, which is why the media checks
     * test the mask against 7168 with != 0 instead.
     */
    private boolean hasFlags(int value, int flags) {
        return (value & flags) == flags;
    }

    /**
     * The runnable runs on the calling thread when the flag is in the mask and the key's presence
     * equals isRun; every call here passes true, so release happens only for created tasks. For
     * media, the mapped mask 7168 passes and 0 fails.
     */
    private void runIfMatch(int scanMask, int flag, boolean isRun, Runnable runnable) {
        if (hasFlags(scanMask, flag) && isRun == this.tasks.containsKey(Integer.valueOf(flag))) {
            runnable.run();
        }
    }
}
