/*
 * Cleans one trash item according to its numeric type. Some types are deleted straight from the
 * file system here, and the rest are forwarded to the callback given at construction. Type 2
 * deletes an app path, either completely or only files past an age, and types 32 and 64 delete the
 * path held in showWording. Types 1, 4, 8 and 128 go to the callback. Both directory walks stop
 * descending more than ten levels below the starting path.
 */
package com.baidu.mobileguardian.engine.garbagecollector.cleaner;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;

import java.io.File;
import java.util.Calendar;

public class TrashCleaner {

    /**
     * Set to the outcome of the most recent file deletion made by deleteRecursively.
     */
    boolean hack = false;
    private CleanCallback callback;

    public TrashCleaner(CleanCallback callback) {
        this.callback = callback;
        // references the injection marker class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null items and type values not listed in the switch are ignored.
     */
    public void clean(BaseTrashData item) {
        if (item == null) {
            return;
        }
        switch (item.type) {
            case 1: {
                // An item with zero size and empty wording asks for a whole clean instead of a
                // single path.
                if (item.size == 0 && item.showWording.isEmpty()) {
                    cleanAll();
                } else {
                    cleanPath(item.showWording);
                }
                break;
            }
            case 2: {
                // Type 2 items must be AppTrashData, or this cast throws ClassCastException.
                AppTrashData appTrashData = (AppTrashData) item;
                // Subtype 16 removes the whole path, and any other subtype keeps files newer than
                // invalidDays.
                if (item.subtype == 16) {
                    deleteRecursively(new File(appTrashData.path), 0);
                } else {
                    deleteOlderThan(new File(appTrashData.path), 0, appTrashData.invalidDays);
                }
                break;
            }
            case 4: {
                PhotoTrash photoTrash = (PhotoTrash) item;
                // The photo goes to the callback with no target directory and no copy, then the
                // fall-through also passes its image id to cleanSpace.
                cleanPhoto(photoTrash, null, false);
            }
            // falls through to the handling of type 8
            case 8: {
                PhotoTrash photoTrash = (PhotoTrash) item;
                cleanSpace(photoTrash.imageId);
                break;
            }
            case 32:
            case 64: {
                deleteRecursively(new File(item.showWording), 0);
                break;
            }
            case 128: {
                cleanFile(item.showWording);
                break;
            }
        }
    }

    /**
     * Each private helper below except the two directory walks passes its arguments straight to
     * the callback.
     */
    private void cleanPath(String path) {
        callback.cleanPath(path);
    }

    private void cleanAll() {
        callback.cleanAll();
    }

    /**
     * Deletes files last modified at least the given number of days ago, then deletes the
     * directory if nothing is left in it. For example, days 3 gives a cutoff of 3 * 86400000 =
     * 259200000 ms.
     */
    private void deleteOlderThan(File file, int level, int days) {
        if (level > 10)
            return;
        if (file.exists()) {
            if (file.isFile()) {
                Calendar cal = Calendar.getInstance();
                long differenceMillis = cal.getTimeInMillis()
                        - file.lastModified();
                // The long cast makes the product run in long, so large day counts don't overflow
                // int. With days 0, every file not dated in the future is deleted.
                if (differenceMillis >= (long) days * 24 * 60 * 60 * 1000) {
                    file.delete();
                }
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        deleteOlderThan(f, level + 1, days);
                    }
                }
                // Listing again after the walk sees only what survived, so the directory is
                // deleted only when it is empty or cannot be listed.
                files = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Removes files first, then their directory, bottom-up. Past depth 10 nothing is removed, and
     * File.delete fails on non-empty directories, so the ancestors of a too-deep tree stay in
     * place.
     */
    private void deleteRecursively(File file, int level) {
        if (level > 10)
            return;
        if (file.exists()) {
            if (file.isFile()) {
                hack = file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i], level + 1);
                    }
                }
                file.delete();
            }
        }
    }

    private void cleanSpace(long id) {
        callback.cleanSpace(id);
    }

    private boolean cleanPhoto(PhotoTrash trash, String newdir, boolean copy) {
        return callback.cleanPhoto(trash, newdir, copy);
    }

    private boolean cleanFile(String path) {
        return callback.cleanFile(path);
    }

}
