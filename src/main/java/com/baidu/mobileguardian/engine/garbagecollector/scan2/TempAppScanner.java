/*
 * Scans each storage root for app leftovers by walking three levels: root paths, then trash
 * categories from the cleaner, then each category's groups. Each found entry goes to the clean
 * listener as deletable, selected, ignored or removable. Three resume counters record how far the
 * nested walk got, so a paused scan() returns between groups and the next call skips everything
 * already done. Listeners receive bundles for the total, the current group name, per-category
 * sizes or stage 8, and stage 6 at the end. prepareStop and clearProgress zero the counters so the
 * walk starts over.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.CleanListener;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashFinder;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.OldFileSizer;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class TempAppScanner extends BaseScanner {

    private static String TAG = "TempAppGarbageScanner";
    private CleanListener cleaner;
    private TrashFinder detector;

    /**
     * Resume positions: [0] counts scan paths finished, [1] trash categories finished in the
     * current path, [2] trash groups entered in the current category. All zero means a fresh scan.
     * Only prepareStop and clearProgress reset them.
     */
    private int[] scanCounters = new int[] {0, 0, 0};
    private String[] scanPaths;
    private String[] skipPaths;
    /**
     * Categories are loaded from the cleaner on the first scan() call and kept for later resumes,
     * so the category order that the counters index stays fixed.
     */
    private LinkedList<TrashCategory> trashGroups = null;

    public TempAppScanner(CleanListener cleaner,
            TrashFinder detector, String[] skipPaths,
            List<ScanListener> listeners) {
        super(listeners);
        this.cleaner = cleaner;
        this.detector = detector;
        scanPaths = this.detector.getRootPaths();
        // A null or empty skip list leaves skipPaths null, and that null is what queryTrashGroups
        // then receives.
        if (skipPaths != null && skipPaths.length > 0) {
            this.skipPaths = skipPaths;
        }
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void scan() {
        // Without root paths from the detector there is nothing to walk, and no progress or finish
        // notice is sent.
        if (scanPaths == null) {
            return;
        }
        // Only a fresh scan resets the cleaner's progress for this scanner id; a resumed one keeps
        // what it already reported.
        if (scanCounters[0] == 0 && scanCounters[1] == 0 && scanCounters[2] == 0) {
            cleaner.updateProgress(getScannerId(), 0);
            LogUtils2.logVerbose(TAG, "App Garbage Scanner begines!");
        } else {
            LogUtils2.logVerbose(TAG, "App Garbage Scanner resumes!");
        }

        if (trashGroups == null) {
            trashGroups = new LinkedList<TrashCategory>(cleaner.queryTrashGroups(skipPaths));
        }

        // Total work is categories times root paths, e.g. 5 categories over 2 roots gives 10; the
        // same total is sent again on every resume.
        notifyListeners(progressBundle(trashGroups.size() * scanPaths.length));
        LogUtils2.logVerbose(TAG, "load trash is over");
        // the counters run within the current path and category so that a resumed scan can skip
        // what is already done
        int counter0 = 0;
        int counter1 = 0;
        int counter2 = 0;
        for (String scanPath : scanPaths) {
            LogUtils2.logVerbose(TAG, "scan sdCard: " + scanPath);
            // An item runs only when its running position equals the stored count. The count moves
            // past a path or category once it is finished, and past a group once it is entered.
            if (counter0++ == scanCounters[0]) {
                // Trace with roots A and B: A runs at position 0 and sets the count to 1 when
                // done, so B's position 1 matches next; on a resume inside B, A's position 0 no
                // longer matches and A is skipped.
                counter1 = 0;
                for (TrashCategory trashGroup : trashGroups) {
                    LogUtils2.logVerbose(TAG, "scan " + trashGroup.key);
                    if (counter1++ != scanCounters[1]) {
                        continue;
                    }
                    counter2 = 0;
                    // Sizes add up per category and are reported once, after all its groups;
                    // videoSize and audioSize are later sent as one sum.
                    long audioSize = 0;
                    long videoSize = 0;
                    long ignoredSize = 0;
                    long removableSize = 0;
                    for (TrashGroup group : trashGroup.groups) {
                        // Pause or cancel is checked only between groups, so a group already
                        // entered runs through all its trash entries before the scan returns.
                        if (isCanceled() || isPaused()) {
                            LogUtils2.logVerbose(TAG, "App Garbage Scanner has stopped("
                                    + isPaused() + ") canceled(" + isCanceled() + ")");
                            return;
                        }
                        if (counter2++ != scanCounters[2]) {
                            continue;
                        }
                        // Marking the group as entered before scanning it means a resume starts at
                        // the next group, not this one.
                        scanCounters[2] = counter2;
                        notifyListeners(messageBundle(group.groupName));
                        for (TrashEntry t : detector.findTrash(scanPath, group)) {
                            LogUtils2.logVerbose(TAG, "*********** trash **************\n");
                            LogUtils2.logVerbose(TAG, "found a new Trash: " + t.description);
                            // Entries take the category key as name and, when they carry no
                            // package name, the category summary instead.
                            t.name = trashGroup.key;
                            t.packageName =
                                    t.packageName.isEmpty() ? trashGroup.summary : t.packageName;
                            // Entries the detector calls valid go to deleteItem and excluded ones
                            // to isSelected, each only with level 1 and non-zero size; their
                            // package name is replaced by pickDisplayName, which may be empty.
                            if (detector.isValid(t)) {
                                LogUtils2.logVerbose(TAG, "it's a video trash, size "
                                        + String.valueOf(t.size));
                                if (t.level == 1 && t.size != 0) {
                                    t.packageName =
                                            pickDisplayName(group.groupName, t.packageName);
                                    videoSize += t.size;
                                    cleaner.deleteItem(t);
                                    LogUtils2.logVerbose(TAG, "it's a install trash, size "
                                            + String.valueOf(t.size));
                                } else {
                                    LogUtils2.logVerbose(TAG, "非不建议清理，或者 大小为0");
                                }
                            } else if (detector.isExcluded(t)) {
                                LogUtils2.logVerbose(TAG, "it's a audeo trash, size "
                                        + String.valueOf(t.size));
                                if (t.level == 1 && t.size != 0) {
                                    t.packageName =
                                            pickDisplayName(group.groupName, t.packageName);
                                    audioSize += t.size;
                                    cleaner.isSelected(t);
                                    LogUtils2.logVerbose(TAG, "it's a install trash, size "
                                            + String.valueOf(t.size));
                                } else {
                                    LogUtils2.logVerbose(TAG, "非不建议清理，或者 大小为0");
                                }
                            } else {
                                LogUtils2.logVerbose(TAG,
                                        "app's pkgName:" + group.groupName + " " + t.packageName);
                                // Subtype -1 entries are sized from their description path with
                                // the entry type, then sent to isIgnored with an empty package
                                // name if level 1 and non-zero.
                                if (t.subtype == -1) {
                                    t.size = OldFileSizer.sizeOfOldFiles(new File(t.description), t.type, 0);
                                    if (t.level == 1 && t.size != 0) {
                                        t.packageName = "";
                                        ignoredSize += t.size;
                                        cleaner.isIgnored(t);
                                        LogUtils2
                                                .logVerbose(TAG, "it's a install trash, size "
                                                        + String.valueOf(t.size));
                                    } else {
                                        LogUtils2.logVerbose(TAG, "非不建议清理，或者 大小为0");
                                    }
                                } else {
                                    // Other entries look for a name: first a query built from the
                                    // group name, then a pattern built from the entry's package
                                    // name. Either one marks the entry ignored under that name,
                                    // subject to the same level and size test.
                                    String[] parts =
                                            detector.splitPaths(group.groupName);
                                    String name = detector.buildQuery(parts);
                                    if (!name.isEmpty()) {
                                        t.size = OldFileSizer.sizeOfOldFiles(new File(t.description), t.type, 0);
                                        if (t.level == 1 && t.size != 0) {
                                            t.packageName = name;
                                            ignoredSize += t.size;
                                            cleaner.isIgnored(t);
                                            LogUtils2.logVerbose(TAG,
                                                    "it's a install trash, size "
                                                            + String.valueOf(t.size));
                                        } else {
                                            LogUtils2.logVerbose(TAG, "非不建议清理，或者 大小为0");
                                        }
                                    } else {
                                        parts = detector.splitPaths(t.packageName);
                                        name = detector.buildPattern(parts);
                                        if (!name.isEmpty()) {
                                            t.size = OldFileSizer.sizeOfOldFiles(new File(t.description), t.type, 0);
                                            if (t.level == 1 && t.size != 0) {
                                                t.packageName = name;
                                                ignoredSize += t.size;
                                                cleaner.isIgnored(t);
                                                LogUtils2.logVerbose(TAG,
                                                        "it's a install trash, size "
                                                                + String.valueOf(t.size));
                                            } else {
                                                LogUtils2.logVerbose(TAG, "非不建议清理，或者 大小为0");
                                            }
                                        } else {
                                            // With neither name found the entry is removable. It
                                            // is sized with type 0 and counted with no level or
                                            // zero-size test, so a zero-size entry still reaches
                                            // isRemovable.
                                            t.size = OldFileSizer.sizeOfOldFiles(new File(t.description), 0, 0);
                                            removableSize += t.size;
                                            cleaner.isRemovable(t);
                                            LogUtils2.logVerbose(TAG,
                                                    "it's a uninstall trash, size "
                                                            + String.valueOf(t.size));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A category with nothing counted sends stage 8 instead of a size bundle.
                    if (audioSize != 0 || videoSize != 0 || ignoredSize != 0 ||
                            removableSize != 0) {
                        notifyListeners(trashSizeBundle(audioSize + videoSize, ignoredSize, removableSize));
                    } else {
                        int stage = 8;
                        notifyListeners(stageBundle(stage));
                    }
                    // Recording the category as done and resetting the group count lets a resume
                    // start at the next category's first group.
                    scanCounters[1] = counter1;
                    scanCounters[2] = 0;
                }
                // Moving the path count past this root and zeroing the category count gives the
                // next root a fresh category walk. After a full pass the path count equals the
                // number of roots, so a later scan() processes nothing until the counters are
                // cleared.
                scanCounters[0] = counter0;
                scanCounters[1] = 0;
            }
        }

        // A paused or cancelled walk falls through here without finishing, leaving the counters
        // for canResume and the next scan().
        if (!isPaused() && !isCanceled()) {
            finish();
            LogUtils2.logVerbose(TAG, "App Garbage Scanner is over!");
            notifyListeners(stageBundle(6));
        }
    }

    /**
     * Tries a query built from the first name's split parts and, if that is empty, a pattern from
     * the second name's parts; both empty gives an empty string.
     */
    private String pickDisplayName(String name1, String name2) {
        String[] parts = detector.splitPaths(name1);
        String name = detector.buildQuery(parts);
        if (name.isEmpty()) {
            parts = detector.splitPaths(name2);
            name = detector.buildPattern(parts);
            if (name.isEmpty()) {
                name = "";
            }
        }
        return name;
    }

    @Override
    protected boolean prepareStop() {
        clearCounters();
        return true;
    }

    @Override
    protected boolean canResume() {
        // Resuming is allowed only from a pause; cancellation wins even if paused too.
        return isPaused() && !isCanceled();
    }

    @Override
    int getScannerId() {
        // Identifies this scanner in progress updates and in every bundle it sends.
        return 16;
    }

    @Override
    public void clearProgress() {
        clearCounters();
    }

    private void clearCounters() {
        for (int i = 0; i < scanCounters.length; i++) {
            scanCounters[i] = 0;
        }
    }

    /**
     * 进度条
     */
    private Bundle progressBundle(int total) {
        // Each builder clears the bundle from getStateBundle before filling it, so no key from an
        // earlier notification is carried along.
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scan_stage_key", 1);
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putInt("total_progress_key", total);
        return bundle;
    }

    /**
     * 扫描项
     */
    private Bundle messageBundle(String msgText) {
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scan_stage_key", 2);
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putString("show_wording_key", msgText);
        return bundle;
    }

    /**
     * 扫到的垃圾
     */
    private Bundle trashSizeBundle(long value1, long value2, long value3) {
        // As scan() passes them, value1 is the video plus audio sum, value2 the ignored total and
        // value3 the removable total.
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scanner_name_key", getScannerId());
        bundle.putInt("scan_stage_key", 7);
        bundle.putLong("trash_size_one_key", value1);
        bundle.putLong("trash_size_two_key", value2);
        bundle.putLong("trash_size_three_key", value3);
        return bundle;
    }

    /**
     * 扫描状态的通知
     */
    private Bundle stageBundle(int stage) {
        Bundle bundle = getStateBundle();
        bundle.clear();
        bundle.putInt("scan_stage_key", stage);
        bundle.putInt("scanner_name_key", getScannerId());
        return bundle;
    }
}
