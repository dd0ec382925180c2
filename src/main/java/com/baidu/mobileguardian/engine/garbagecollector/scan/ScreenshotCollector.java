/*
 * Collects screenshots as PhotoTrash records in the same all/pending batch lists as the other
 * collectors. It also tests whether a file path lies in a screenshot folder. The two are
 * independent: isScreenshotPath adds nothing, and the caller decides what to pass to addTrash.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

import java.util.LinkedList;
import java.util.List;

public class ScreenshotCollector {
    public static final String[] screenshotPaths = {"/Pictures/Screenshots", "/DCIM/Screenshots/"};

    public ScreenshotCollector() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    private List<BaseTrashData> allTrashes = new LinkedList<BaseTrashData>();
    private List<BaseTrashData> pendingTrashes = new LinkedList<BaseTrashData>();
    private boolean snapshotTaken = false;

    public List<BaseTrashData> getTrashes() {
        return allTrashes;
    }

    public void addTrash(PhotoInfo info) {
        // Unlike in PhotoCollector, the path goes before the date in the PhotoTrash arguments, and
        // info.tag is not copied. The first add after a drain resets the pending batch.
        PhotoTrash trash = new PhotoTrash(256, -1, info.size, "", info.id, info.path, info.date);
        if (snapshotTaken) {
            pendingTrashes.clear();
            snapshotTaken = false;
        }
        pendingTrashes.add(trash);
        allTrashes.add(trash);
    }

    public List<BaseTrashData> drainPendingTrashes() {
        snapshotTaken = true;
        return new LinkedList<BaseTrashData>(pendingTrashes);
    }

    /**
     * A case-sensitive substring test. "/sdcard/Pictures/Screenshots/a.png" and
     * "/sdcard/Pictures/ScreenshotsOld/b.png" both match the first entry.
     * "/sdcard/DCIM/Screenshots" with no trailing slash matches neither, because the second entry
     * ends in "/".
     */
    public boolean isScreenshotPath(String path) {
        boolean contain = false;
        for (String s : ScreenshotCollector.screenshotPaths) {
            if (path.contains(s)) {
                contain = true;
                break;
            }
        }
        return contain;
    }

    /**
     * level is not read, and snapshotTaken is kept.
     */
    public void clearAll(int level) {
        allTrashes.clear();
        pendingTrashes.clear();
    }
}
