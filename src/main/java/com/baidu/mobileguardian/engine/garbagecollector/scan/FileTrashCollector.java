/*
 * Sorts files found during a storage scan into trash lists and answers path tests for the scanner.
 * getFileType classifies a file by its extension, and addTrash routes each item by category into
 * one of five lists while also queuing it in a pending list. takePendingTrashes hands out that
 * queue, and the next addTrash clears it, so callers see only items added since their last take. A
 * large-directory table is read from a database into a map keyed by path, loaded by resetTrashes
 * when bit 16 is set and the map is still empty.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.collectors.database.LargeDirsDb;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class FileTrashCollector {
    /**
     * isJunkDir compares these by exact, case-sensitive equality with a path relative to the
     * storage root that starts with a slash, so differently capitalized spellings of a folder need
     * separate entries.
     */
    private static final String[] junkDirPaths = new String[]{"/LOST.DIR", "/.android_secure", "/Android", "/DCIM", "/Camera", "/tencent/QQ",
            "/tencent/MicroMsg", "/tencent/Qzone", "/tencent/Tencentnews", "/autonavi/mini_mapv3/vmap", "/com.taobao.taobao/persist_images",
            "/com.taobao.taobao/mru_images", "/wuba/imagescache", "/tieba/image", "/jingdong/image", "/mapbar/cacheV6ni", "/vancl/cache",
            "/QIYIVideo/image_cache", "/Tencent/QQ", "/Tencent/MicroMsg", "/Tencent/Qzone", "/Tencent/Tencentnews", "/sina/weibo/.pre",
            "/sina/weibo/.portrait", "/sina/weibo/.weibo_pic"};
    /**
     * isSystemDirRoot resolves these against the storage root and compares whole absolute paths,
     * so subfolders of these directories do not match.
     */
    private static final String[] systemDirNames = new String[]{"bluetooth", "usbStorage", Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_RINGTONES,
            Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_DCIM};
    private static final String[] kuwoDirNames = new String[]{"KuwoMusic"};
    /**
     * isBackupPath uses these as path prefixes; the trailing slash on the last entry is dropped
     * when File normalizes the joined path.
     */
    private static final String[] backupDirNames = new String[]{".android_secure", "OpenRecovery", "TitaniumBackup", "AndroidOptimizer/systembackup/"};
    /**
     * getFileType tests the groups in a fixed order (archive, image, video, audio, document, then
     * temp), and the first suffix that matches decides the category.
     */
    private static final String[] videoExtensions = new String[]{".avi", ".rm", ".rmvb", ".3gp", ".mkv", ".mp4", ".m4v", ".flv", ".mpg", ".wmv", ".mov", ".f4v", ".bdv"};
    private static final String[] audioExtensions = new String[]{".mp3", ".ogg", ".wav", ".ape", ".acc", ".midi", ".flac"};
    private static final String[] documentExtensions = new String[]{".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pdf", ".txt", ".epub", ".umd", ".ebk3", ".mobi"};
    private static final String[] archiveExtensions = new String[]{".zip", ".rar", ".7z", ".bz", ".gz", ".gzip", ".tar", ".tgz"};
    private static final String[] tempExtensions = new String[]{".apk", ".ttf", ".tmp", ".log"};
    private static final String[] imageExtensions = new String[]{".bmp", ".psd", ".raw", ".gif", ".png", ".jpg", ".jpeg"};
    /**
     * Parallel to tempExtensions: .apk gives 5, .ttf 13, .tmp 3 and .log 0, so the two arrays must
     * keep the same length and order.
     */
    private static final int[] tempTypes = new int[]{5, 13, 3, 0};
    private final long largeFileSize;
    private final int minDirCount;
    HashMap<String, List<Integer>> sequenceIds;
    LargeDirsDb dbHelper;
    List<BaseTrashData> tempTrashes;
    List<BaseTrashData> junkTrashes;
    List<BaseTrashData> bigTrashes;
    List<BaseTrashData> mediaTrashes;
    List<BaseTrashData> largeFileTrashes;
    /**
     * Items added since the last takePendingTrashes call; the next addTrash clears it once
     * hasFetched is set.
     */
    private List<BaseTrashData> pendingTrashes;
    private boolean hasFetched;
    /**
     * Filled by loadLargeDirs and keyed by dir_path; it is never cleared here, so repeated loads
     * overwrite entries with the same path and keep the rest.
     */
    private HashMap<String, LargeDirInfo> largeDirs;
    public FileTrashCollector(Context context) {
        // 10485760 bytes is 10 × 1024 × 1024, that is 10 MiB, exposed through getLargeFileSize.
        this.largeFileSize = 10485760;
        this.minDirCount = 6;
        this.tempTrashes = new LinkedList<>();
        this.junkTrashes = new LinkedList<>();
        this.bigTrashes = new LinkedList<>();
        this.mediaTrashes = new LinkedList<>();
        this.largeFileTrashes = new LinkedList<>();
        this.pendingTrashes = new LinkedList<>();
        this.hasFetched = false;
        this.largeDirs = new HashMap<>();
        this.sequenceIds = new HashMap<>();
        this.dbHelper = new LargeDirsDb(context);
        Class context1 = Hack.class;
    }

    public int getMinDirCount() {
        return minDirCount;
    }

    public long getLargeFileSize() {
        return largeFileSize;
    }

    /**
     * Prefix test: with root /sdcard, the path /sdcard/TitaniumBackup/app gives true. No separator
     * is required after the prefix, so /sdcard/TitaniumBackupOld also gives true.
     */
    public boolean isBackupPath(String rootPath, String dirPath) {
        int backupDirNameCount = backupDirNames.length;
        for (int i = 0; i < backupDirNameCount; ++i) {
            String backupDirName = backupDirNames[i];
            File file = new File(rootPath, backupDirName);
            String backupPath = file.getAbsolutePath();
            if (dirPath.startsWith(backupPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same prefix test as isBackupPath, run over kuwoDirNames.
     */
    public boolean isKuwoPath(String rootPath, String dirPath) {
        int dirNameCount = kuwoDirNames.length;
        for (int i = 0; i < dirNameCount; ++i) {
            String dirName = kuwoDirNames[i];
            File file = new File(rootPath, dirName);
            String name = file.getAbsolutePath();
            if (dirPath.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any file that cannot be written; otherwise true only when its absolute path
     * equals rootPath joined to one of systemDirNames.
     */
    public boolean isSystemDirRoot(String rootPath, File file) {
        String filePath;
        if (file.canWrite()) {
            filePath = file.getAbsolutePath();
            int systemDirCount = systemDirNames.length;
            for (int j = 0; j < systemDirCount; ++j) {
                String systemDirName = systemDirNames[j];
                File systemDirFile = new File(rootPath, systemDirName);
                String systemDirPath = systemDirFile.getAbsolutePath();
                if (filePath.equals(systemDirPath)) {
                    return true;
                }
            }
            return false;
        }
        // Unwritable directories are treated like system roots
        return true;
    }

    /**
     * Exact match only: /DCIM/100 or /dcim gives false.
     */
    public boolean isJunkDir(String path) {
        int pathCount = junkDirPaths.length;
        for (int i = 0; i < pathCount; ++i) {
            String junkPath = junkDirPaths[i];
            if (junkPath.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routing by category: 0 goes to junkTrashes, 3 to bigTrashes, 4 to tempTrashes, 5 to
     * largeFileTrashes, and 7 through 14 to mediaTrashes. Any other category, such as 1, 2 or 6,
     * is dropped and returns false without touching the pending queue.
     */
    public boolean addTrash(int type, int category, String path, long size) {
        BaseTrashData trashData = new BaseTrashData(type, category, size, path);
        // The first add after a take starts a fresh pending batch.
        if (hasFetched) {
            pendingTrashes.clear();
            hasFetched = false;
        }
        List<BaseTrashData> dataList = null;
        switch (category) {
            case 0: {
                dataList = junkTrashes;
                break;
            }
            case 3: {
                dataList = bigTrashes;
                break;
            }
            case 4: {
                dataList = tempTrashes;
                break;
            }
            case 5: {
                dataList = largeFileTrashes;
                break;
            }
            default: {
                // Only 7 to 14 reach the media list; for example, 6 and 15 leave dataList null.
                if (category <= 6 || category > 14) break;
                dataList = mediaTrashes;
            }
        }
        if (dataList != null) {
            pendingTrashes.add(trashData);
        }
        return dataList != null && dataList.add(trashData);
    }

    /**
     * Returns a copy, so later adds do not change what the caller holds. The queue itself stays
     * until the next addTrash, so two takes with no add between them return the same items.
     */
    public List<BaseTrashData> takePendingTrashes() {
        hasFetched = true;
        return new LinkedList<>(pendingTrashes);
    }

    /**
     * Mask -1 merges all five lists. 0, 3, 4 and 5 select the list addTrash uses for that
     * category, and 6 selects mediaTrashes, which holds categories 7 to 14. Any other mask gives
     * an empty list, and every call builds a new list.
     */
    public List<BaseTrashData> getTrashes(int mask) {
        LinkedList<BaseTrashData> copy = new LinkedList<>();
        switch (mask) {
            case -1: {
                copy.addAll(largeFileTrashes);
                copy.addAll(junkTrashes);
                copy.addAll(bigTrashes);
                copy.addAll(tempTrashes);
                copy.addAll(mediaTrashes);
                break;
            }
            case 0: {
                copy.addAll(junkTrashes);
                break;
            }
            case 3: {
                copy.addAll(bigTrashes);
                break;
            }
            case 4: {
                copy.addAll(tempTrashes);
                break;
            }
            case 5: {
                copy.addAll(largeFileTrashes);
                break;
            }
            case 6: {
                copy.addAll(mediaTrashes);
            }
        }
        return copy;
    }

    /**
     * Empties the five category lists but leaves the pending queue and the large-directory map as
     * they are.
     */
    public void clearTrashes() {
        largeFileTrashes.clear();
        mediaTrashes.clear();
        junkTrashes.clear();
        bigTrashes.clear();
        tempTrashes.clear();
    }

    /**
     * Returns 14 for null and for unmatched names, 7 for directories, 8 for archives, 9 for
     * images, 10 for video, 11 for audio, 12 for documents, and the tempTypes value for temp
     * suffixes.
     */
    public int getFileType(File file) {
        int category = 14;
        if (file == null) {
            return category;
        }
        if (file.isDirectory()) {
            category = 7;
            return category;
        }
        // Lowercased with spaces removed before matching, so "My Clip.MP4" becomes myclip.mp4 and
        // yields 10; backup.tar.gz ends with .gz and yields 8.
        String name = file.getName().toLowerCase().replace(" ", "");
        int i = 0;
        block0:
        {
            String extension;
            while (i < archiveExtensions.length) {
                extension = archiveExtensions[i];
                if (name.endsWith(extension)) {
                    category = 8;
                    break block0;
                }
                ++i;
            }
            i = 0;
            while (i < imageExtensions.length) {
                extension = imageExtensions[i];
                if (name.endsWith(extension)) {
                    category = 9;
                    break block0;
                }
                ++i;
            }
            i = 0;
            while (i < videoExtensions.length) {
                extension = videoExtensions[i];
                if (name.endsWith(extension)) {
                    category = 10;
                    break block0;
                }
                ++i;
            }
            i = 0;
            while (i < audioExtensions.length) {
                extension = audioExtensions[i];
                if (name.endsWith(extension)) {
                    category = 11;
                    break block0;
                }
                ++i;
            }
            i = 0;
            while (i < documentExtensions.length) {
                extension = documentExtensions[i];
                if (name.endsWith(extension)) {
                    category = 12;
                    break block0;
                }
                ++i;
            }
            i = 0;
            while (i < tempExtensions.length) {
                extension = tempExtensions[i];
                if (name.endsWith(extension)) {
                    category = tempTypes[i];
                    break block0;
                }
                ++i;
            }
        }
        return category;
    }

    /**
     * Reads every row of the largedirs table into largeDirs and returns that same map. On any
     * failure the error is logged and rows read before it stay in the map; the cursor and the
     * database are closed either way.
     */
    public HashMap<String, LargeDirInfo> loadLargeDirs() {
        String[] columns = new String[]{"dir_path", "dir_name", "dir_desc"};
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.query("largedirs", columns, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Column indexes are looked up by name on each row, so the order of the
                    // requested columns does not matter.
                    int nameIdx = cursor.getColumnIndex("dir_name");
                    int pathIdx = cursor.getColumnIndex("dir_path");
                    int descIdx = cursor.getColumnIndex("dir_desc");
                    String dirPath = cursor.getString(pathIdx);
                    LargeDirInfo dirInfo = new LargeDirInfo(this, cursor.getString(nameIdx), cursor.getString(pathIdx), cursor.getString(descIdx));
                    largeDirs.put(dirPath, dirInfo);
                }
            }
        } catch (Exception e) {
            LogUtils2.logError("FilesGarbageData", "large dirs db fail: " + e.toString());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }
        return largeDirs;
    }

    /**
     * Exact key lookup by dir_path, which only finds entries after loadLargeDirs has filled the
     * map.
     */
    public boolean containsLargeDir(String path) {
        return largeDirs.containsKey(path);
    }

    /**
     * The first id for a name always succeeds. Later ids are checked against the list in order:
     * with list [5], recording 3 appends it and returns true, while recording 7 finds no element
     * of at least 7 and returns false.
     */
    public boolean recordSequence(String name, int sequenceId) {
        if (this.sequenceIds.containsKey(name)) {
            List<Integer> idList = this.sequenceIds.get(name);
            // The id is recorded only when an equal or greater one is already known
            for (int idItem : idList) {
                if (idItem < sequenceId) continue;
                // Returning right after the add ends the loop, so the list is not iterated again
                // after it is modified.
                idList.add(sequenceId);
                return true;
            }
            return false;
        } else {
            LinkedList<Integer> idList = new LinkedList<>();
            idList.add(sequenceId);
            sequenceIds.put(name, idList);
        }
        return true;
    }

    /**
     * Clears all five lists. Bit 16 of masks also loads the large-directory table, but only while
     * the map is empty: masks 17 loads it and masks 1 does not.
     */
    public void resetTrashes(int masks) {
        largeFileTrashes.clear();
        mediaTrashes.clear();
        junkTrashes.clear();
        bigTrashes.clear();
        tempTrashes.clear();
        if ((masks & 16) == 16 && largeDirs.size() == 0) {
            loadLargeDirs();
        }
    }
}
