/*
 * Finds thumbnail-cache directories under the given storage roots and keeps the thumbnail files
 * reported to it as trash records in a single list. Unlike the other collectors it has no pending
 * batch: getTrashes returns the live list and clearAll empties it.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.os.Environment;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class ThumbnailCollector {
    private final String[] thumbnailPaths = {
        "/DCIM/.thumbnails",
        "/Camera/.thumbnails",
        "/DCIM/Camera/.thumbnails",
        "/DCIM/camera/.thumbnails",
        "/.thumbnails"};

    public ThumbnailCollector() {
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    List<BaseTrashData> trashes = new LinkedList<BaseTrashData>();

    /**
     * Checks each of the five relative paths under every storage root, then the .thumbnails folder
     * in the public DCIM directory. The HashSet drops a folder only when its path string is equal,
     * so one folder reached through two differently written roots appears twice. The array follows
     * the set's order, not the input's, and an empty input leaves only the DCIM check.
     */
    public File[] findThumbnailDirs(String[] storagePaths) {
        HashSet<File> thumbnailDirs = new HashSet<File>();
        for (String path : storagePaths) {
            for (String dirName : thumbnailPaths) {
                File thumbDir = new File(path, dirName);
                if (thumbDir.exists() && thumbDir.isDirectory()) {
                    thumbnailDirs.add(thumbDir);
                }
            }
        }
        File sdcard = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);
        File thumbnails = new File(sdcard, ".thumbnails");
        if (thumbnails.exists() && thumbnails.isDirectory()) {
            thumbnailDirs.add(thumbnails);
        }
        return thumbnailDirs.toArray(new File[thumbnailDirs.size()]);
    }

    /**
     * Always returns true, as LinkedList.add does. The level arguments of getTrashes and clearAll
     * are not read.
     */
    public boolean addTrash(String fileName, long size) {
        final BaseTrashData trash = new BaseTrashData(32, -1, size, fileName);
        return trashes.add(trash);
    }

    public List<BaseTrashData> getTrashes(int level) {
        return trashes;
    }

    public void clearAll(int level) {
        trashes.clear();
    }
}
