/*
 * Loads app-trash rules from the "apptrash" table, matches them against folders under the scan
 * paths, and collects the resulting trash items into per-type lists. Each row's app_cache text is
 * parsed into a TrashCategory holding TrashGroups of TrashEntry rules, and a group is kept only if
 * its root folder exists. To cut disk checks, refreshTrashData first works out "common" parent
 * folders (from a saved file, from the database, or from a built-in list) and records their
 * subfolder names in folderFileNames, which isPathExisting then consults. getTrashEntries walks a
 * group's folder two levels deep, hashes relative paths at four levels, and pairs the hashes with
 * rule entries by sorting. The add methods fill the per-type lists and a recent list that
 * takeRecentTrash copies out; refreshTrashData should run before loadAppTrashData, or every root
 * is checked on disk instead.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;
import com.baidu.mobileguardian.engine.garbagecollector.collectors.database.AppTrashesDb;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppGarbageScanner {
    /**
     * Lowercase hex digits, indexed by a 4-bit nibble value in toHex.
     */
    private final static char[] HEX_CHARS = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

    String[] scanPaths;
    /**
     * Passed unchanged into every AppTrashData built by the add methods.
     */
    private int scanType = -1;
    Context context;
    AppTrashesDb dbHelper;
    /**
     * Filled by the first loadAppTrashData call that finds anything and returned as-is after that.
     */
    private LinkedList<TrashCategory> cachedAppTrashInfos = new LinkedList<TrashCategory>();
    /**
     * Set when loading fails; getErrorMessage reads it.
     */
    private Exception lastDbException = null;
    /**
     * Parent folders whose contents are listed up front; taken from the saved file or from the
     * built-in default list.
     */
    private String[] commonFolders;
    /**
     * Maps each common folder to the union of its subfolder names across all scan paths; while
     * this is null, isPathExisting checks every path on disk.
     */
    private HashMap<String, String[]> folderFileNames;
    private FileFilter directoryFilter = new SubDirectoryFilter(this);

    List<BaseTrashData> cacheTrashList = new LinkedList<BaseTrashData>();//!< 缓存垃圾集合
    List<BaseTrashData> generalTrashList = new LinkedList<BaseTrashData>();//!< 残余的常规垃圾
    List<BaseTrashData> apkTrashList = new LinkedList<BaseTrashData>();//!< 安装包垃圾
    List<BaseTrashData> residualTrashList = new LinkedList<BaseTrashData>();//!< 已卸载应用的残余垃圾
    List<BaseTrashData> recentTrashList = new LinkedList<BaseTrashData>();//!< 新增的垃圾
    /**
     * Set by takeRecentTrash so that the next add clears recentTrashList before appending.
     */
    private boolean historyDirty = false;

    public AppGarbageScanner(Context context, String[] scanPaths, int scanType) {
        this.context = context;
        dbHelper = new AppTrashesDb(context);
        this.scanPaths = scanPaths;
        this.scanType = scanType;
        Class<Hack> hackClass = Hack.class;
    }

    public String getErrorMessage() {
        String msg = "";
        // Only SQLite failures produce text; no failure, or any other exception type, gives an
        // empty string.
        if (lastDbException != null && lastDbException instanceof SQLiteException) {
            msg = "SQLiteException:" + lastDbException.getLocalizedMessage();
        }
        return msg;
    }

    public String[] getScanPaths() {
        return scanPaths;
    }

    /**
     * 保存常见的文件夹路径. 启动时会先从这个文件中加载, 放在本类中使用.
     * 数据文件: /data/data/PACKAGE_NAME/files/.trash_common_path_data
     * @param context
     */
    public static void saveCommonPathData(Context context, SQLiteDatabase db) {
        String file = context.getFilesDir().getAbsolutePath() + "/.trash_common_path_data";
        // Once the file exists the method returns at once, so the common-folder list is worked out
        // from the database only once.
        if (new File(file).exists()) {
            return;
        }

        if (db == null) {
            return;
        }
        Cursor cursor = db.query("apptrash", new String[] {"root_path", "app_cache"}, null, null, null, null, "_id asc");
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<String> commonFolders = new ArrayList<String>();
            HashMap<String, Integer> pathCounts = new HashMap<String, Integer>();
            while (cursor.moveToNext()) {
                // Column 0 (root_path) is the fallback root and column 1 (app_cache) holds the
                // rule text.
                countParentDirs(pathCounts, cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
            // Only parents shared by two or more rule roots are kept; for example, roots "/a/x"
            // and "/a/y" give "/a" a count of 2, while a parent seen only once is dropped.
            for (Map.Entry<String, Integer> entry : pathCounts.entrySet()) {
                if (entry.getValue() > 1) {
                    commonFolders.add(entry.getKey());
                }
            }
            writeCommonPathData(context, commonFolders);
        }
        db.close();
    }

    /**
     * Each line is split on tabs; every "R" token is followed by a quoted root dir, and ++i steps
     * past that token so it is not tested again. An empty root falls back to the row's root_path.
     */
    private static void countParentDirs(HashMap<String, Integer> pathCounts, String rootPath, String data) {
        for (String line : data.split("\n")) {
            String[] items = line.split("\t");
            for (int i = 0; i < items.length; ++i) {
                if (items[i].equals("R")) {
                    String rootDir = items[++i].replace("\"", "");
                    if (TextUtils.isEmpty(rootDir)) {
                        rootDir = rootPath;
                    }
                    // The parent is the text before the last slash, and a slash at index 0 or no
                    // slash gives "/"; for example, "/Android/data/app" gives "/Android/data" and
                    // "/DCIM" gives "/".
                    String parentDir = "/";
                    int pos = rootDir.lastIndexOf("/");
                    if (pos > 0) {
                        parentDir = rootDir.substring(0, pos);
                    }
                    Integer count = pathCounts.get(parentDir);
                    if (count == null) {
                        pathCounts.put(parentDir, 1);
                    } else {
                        pathCounts.put(parentDir, count + 1);
                    }
                }
            }
        }
    }

    private static void writeCommonPathData(Context context, ArrayList<String> commonFolders) {
        // With an empty list no file is written, so saveCommonPathData does the count again on its
        // next call.
        if (commonFolders.size() == 0) {
            return;
        }
        String file = context.getFilesDir().getAbsolutePath() + "/.trash_common_path_data";
        DataOutputStream out = null;
        try {
            // Layout is an int count followed by each folder as modified UTF-8, which is exactly
            // what loadCommonPathData reads back.
            out = new DataOutputStream(new FileOutputStream(file));
            out.writeInt(commonFolders.size());
            for (String folder : commonFolders) {
                out.writeUTF(folder);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 加载常见的文件夹路径
     */
    private void loadCommonPathData() {
        String file = context.getFilesDir().getAbsolutePath() + "/.trash_common_path_data";
        File dbFile = new File(file);
        if (!dbFile.exists()) {
            commonFolders = new String[] {"/Android", "/Android/data", "/data", "/data/data", "/Pictures",
                    "/DCIM", "/Download", "/Movies", "/tencent", "/baidu", "/sina", "/RingWall", "/datas",
                    "/bbk_log/log"};
            return;
        }
        ArrayList<String> commonFolders = new ArrayList<String>();
        DataInputStream in = null;
        boolean success = true;
        try {
            in = new DataInputStream(new FileInputStream(dbFile));
            int count = in.readInt();
            for (int i = 0; i < count; ++i) {
                commonFolders.add(in.readUTF());
            }
        } catch (IOException e) {
            // On a read error this.commonFolders keeps its earlier value (null on a first run), so
            // a partly read list is never used and listExistedCommonFolders returns early.
            success = false;
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (success) {
            this.commonFolders = commonFolders.toArray(new String[commonFolders.size()]);
        }
    }

    private void listExistedCommonFolders() {
        // Without scan paths or common folders the map stays null, and isPathExisting falls back
        // to disk checks.
        if (scanPaths == null || commonFolders == null) {
            return;
        }
        LogUtils2.logVerbose("OptimizedAppGarbageData", "开始 listExistedCommonFolders");
        // Built in a local map and assigned only at the end, so isPathExisting never sees a
        // half-built map.
        HashMap<String, String[]> folderFileNames = new HashMap<String, String[]>();
        HashSet<String> folderNames = new HashSet<String>();
        FileFilter fileFilter = new CommonFolderFilter(this);
        for (String commonFolder : commonFolders) {
            for (String path : scanPaths) {
                File folder = new File(path, commonFolder);
                LogUtils2.logVerbose("OptimizedAppGarbageData", "当前添加到" + folder.getAbsolutePath());
                // listFiles returns null for a missing or unreadable folder, and that scan path is
                // then skipped.
                File[] files = folder.listFiles(fileFilter);
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    folderNames.add(f.getName());
                }
            }
            // A common folder found under no scan path still gets an empty array, so
            // isPathExisting answers false for its children without touching the disk.
            folderFileNames.put(commonFolder, folderNames.toArray(new String[folderNames.size()]));
            // The set is reused, and clearing it keeps one folder's names out of the next folder's
            // entry.
            folderNames.clear();
        }
        LogUtils2.logVerbose("OptimizedAppGarbageData", "listExistedCommonFolders完成");
        this.folderFileNames = folderFileNames;
    }


    /**
     * Once the cache holds anything it is returned unchanged and appNames is ignored, so later
     * calls asking for other names get the first result. With appNames null every row is read. A
     * row becomes a TrashCategory only if at least one of its groups exists.
     */
    public synchronized LinkedList<TrashCategory> loadAppTrashData(String[] appNames) {
        if (cachedAppTrashInfos.size() != 0) {
            return cachedAppTrashInfos;
        }
        lastDbException = null;
        String[] columns = {"_id", "app_name", "app_type", "package", "root_path", "app_cache"};
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            if (appNames != null) {
                StringBuilder selection = new StringBuilder();
                // Adds one placeholder per name joined with "or"; for example, two names give
                // "app_name = ? or app_name = ?", and appNames supplies the bound values.
                for (int i = 0, j = appNames.length; i < j; ++i) {
                    if (i == 0) {
                        selection.append("app_name = ?");
                    } else {
                        selection.append(" or app_name = ?");
                    }
                }
                cursor = db.query("apptrash", columns, selection.toString(), appNames, null, null, "_id asc");
            } else {
                cursor = db.query("apptrash", columns, null, null, null, null, "_id asc");
            }
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Indices follow the columns array: 0 _id, 2 app_type, 4 root_path, 1
                    // app_name, 3 package.
                    TrashCategory item = new TrashCategory(cursor.getInt(0), cursor.getInt(2), cursor.getString(4),
                                                           cursor.getString(1), cursor.getString(3));
                    if (parseTrashGroups(cursor.getString(5), item)) {
                        cachedAppTrashInfos.add(item);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.logError("OptimizedAppGarbageData", "app trash db fail: " + e.toString());
            lastDbException = e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return cachedAppTrashInfos;
    }

    /**
     * Only lines whose first token is "R" are read, as R, root, then entries. Entries are parsed
     * only for roots that isPathExisting finds. Returns true when at least one group was added.
     */
    private boolean parseTrashGroups(String str, TrashCategory trashCategory) {
        int[] index = new int[1];
        for (String line: str.split("\n")) {
            String[] items = line.split("\t");
            if (items[0].equals("R")) {
                String title = items[1].replace("\"", "");
                if (title.isEmpty()) {
                    title = trashCategory.title;
                }
                if (isPathExisting(title)) {
                    TrashGroup trashGroup = new TrashGroup(title);
                    // parseTrashItem 通过 index[0] 返回当前条目最后一个字段的位置
                    for (int i = 2; i < items.length; i = index[0] + 1) {
                        index[0] = i;
                        // Example: a line of R, a root and one entry has 12 tokens; i starts at 2,
                        // the entry spans tokens 2 to 11, index[0] becomes 11, and the loop stops
                        // at 12.
                        TrashEntry trashEntry = parseTrashItem(items, index);
                        trashGroup.entries.add(trashEntry);
                    }
                    trashCategory.groups.add(trashGroup);
                }
            }
        }
        return trashCategory.groups.size() != 0;
    }

    /**
     * An entry is "C" followed by nine fields: strings at offsets 2, 3, 4 and 7 and ints at 1, 5,
     * 6, 8 and 9, each with its quotes stripped. Any other token gives null and leaves index[0]
     * unchanged, so the caller moves on by one token.
     */
    private TrashEntry parseTrashItem(String[] items, int[] index) {
        TrashEntry entry = null;
        if (items[index[0]].equals("C")) {
            int i = index[0];
            entry = new TrashEntry(items[i+2].replace("\"", ""), items[i+3].replace("\"", ""),
                    items[i+4].replace("\"", ""), items[i+7].replace("\"", ""),
                    Integer.parseInt(items[i+9].replace("\"", "")), Integer.parseInt(items[i+1].replace("\"", "")),
                    Integer.parseInt(items[i+5].replace("\"", "")), Integer.parseInt(items[i+6].replace("\"", "")),
                    Integer.parseInt(items[i+8].replace("\"", "")), "", -1L);
            index[0] = i + 9;
        }
        return entry;
    }

    /**
     * When rootPath's parent is a listed common folder, the answer comes only from that folder's
     * name list, compared case-insensitively; for example, "/Android/data/app" counts as present
     * if "APP" was listed under "/Android/data". Otherwise each scan path is checked on disk and
     * the first hit wins.
     */
    private boolean isPathExisting(String rootPath) {
        if (folderFileNames != null) {
            String parentDir = "/";
            int pos = rootPath.lastIndexOf("/");
            if (pos > 0) {
                parentDir = rootPath.substring(0, pos);
            }

            String[] names = folderFileNames.get(parentDir);
            if (names != null) {
                // With no slash, pos is -1 and pos + 1 is 0, so the whole path is the name.
                String name = rootPath.substring(pos + 1, rootPath.length());
                for (String n : names) {
                    if (n.equalsIgnoreCase(name)) {
                        return true;
                    }
                }
                return false;
            }
        }
        for (String path : scanPaths) {
            if ((new File(path, rootPath)).exists()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取给定路径内全部垃圾文件列表. 这会从内缓存的垃圾列表中筛选
     *
     * @param groupName 扫描的根目录
     * @param group 缓存的垃圾条目
     * @return 垃圾条目列表
     */
    public List<TrashEntry> getTrashEntries(String groupName, TrashGroup group) {
        LinkedList<TrashEntry> result = new LinkedList<TrashEntry>();  // 结果集合
        HashMap<String, TrashEntry> entryMap = new HashMap<String, TrashEntry>();  // 在当前扫描结果中查出的文件集合
        SparseArray<List<TrashEntry>> levels = scanTrashLevels(groupName, group.groupName); //扫描等级列表

        // The copy is pruned after each level by removeUnmatched, so group.entries keeps every
        // rule entry for later scans.
        TrashGroup cachedTrashGroup = new TrashGroup(group);  //拷贝之前的垃圾列表，便于使用清除方法
        // Level keys always run from 0 without gaps, because a level is added only after the one
        // above it in the same walk, so levels.get(i) for i below size() is never null.
        for (int i=0; i<levels.size(); i++) {  //循环副本中的层级, 过滤重复文件,移除匹配过的垃圾
            entryMap.clear();
            List<TrashEntry> filterList = levels.get(i);
            // Scanned hashes for level i are merged with the rule entries still in the copy; a
            // rule matches a folder only when the two end up next to each other after sorting.
            filterList.addAll(cachedTrashGroup.entries);
            Collections.sort(filterList);
            filterDuplicates(filterList, entryMap, i);
            result.addAll(entryMap.values());
            // Rules that matched, and rules tagged with level i whether they matched or not, leave
            // the copy, so they cannot pair with a deeper level.
            removeUnmatched(cachedTrashGroup.entries, entryMap, i);
        }
        return result;
    }

    /**
     * 遍历垃圾目录, 生成层级列表. 根目录为0,其下每层+1 level 0 -> 根目录, level 1 -> '/name',
     * level 2 -> '/name/subname', level 3 -> '/*&#47;subname', 即把 level 2 路径中的 name 替换为 '*'
     *
     * @param rootDir 保存残余垃圾的目录绝对路径
     * @param groupName 缓存垃圾的组名称
     * @return 从不同层级生成的TrashEntry列表
     */
    private SparseArray<List<TrashEntry>> scanTrashLevels(String rootDir, String groupName) {
        SparseArray<List<TrashEntry>> levels = new SparseArray<List<TrashEntry>>(4);
        File rootFile = new File(rootDir, groupName);
        // level 0
        List<TrashEntry> levelItems = new LinkedList<TrashEntry>();
        // Level 0 hashes groupName itself, and its size covers the whole group folder.
        levelItems.add(new TrashEntry("", md5(groupName), "", "", 0,
                0, 0, 0, 0, rootFile.getAbsolutePath(), FileUtils2.getSize(rootFile)));
        levels.put(0, levelItems);

        // Null when the group folder is missing or not a directory, leaving only level 0.
        File[] subFiles = rootFile.listFiles(directoryFilter);
        if (subFiles == null) {
            return levels;
        }
        for (File file : subFiles) {
            // level 1
            String fullPath = file.getAbsolutePath();
            // Example: rootDir "/sdcard", groupName "/app" and folder "/sdcard/app/cache" give
            // "/app/cache", which is hashed.
            String shortPath = fullPath.replace(rootDir, "");
            levelItems = levels.get(1);
            if (levelItems == null) {
                levelItems = new LinkedList<TrashEntry>();
                levels.put(1, levelItems);
            }
            levelItems.add(new TrashEntry("", md5(shortPath), "", "", 0,
                    0, 1, 0, 0, file.getAbsolutePath(), FileUtils2.getSize(file)));

            File[] sub2Files = file.listFiles(directoryFilter);
            if (sub2Files == null) {
                continue;
            }
            for (File sub2File : sub2Files) {
                fullPath = sub2File.getAbsolutePath();
                shortPath = fullPath.replace(rootDir, "");
                // level 2
                levelItems = levels.get(2);
                if (levelItems == null) {
                    levelItems = new LinkedList<TrashEntry>();
                    levels.put(2, levelItems);
                }
                levelItems.add(new TrashEntry("", md5(shortPath), "", "", 0,
                        0, 2, 0, 0, sub2File.getAbsolutePath(), FileUtils2.getSize(sub2File)));

                // The name of the level-1 folder above sub2File, which level 3 replaces with "*".
                String name = new File(sub2File.getAbsolutePath()).getParentFile().getName();
                // level 3
                StringBuilder sb = new StringBuilder(shortPath);
                int last = sb.lastIndexOf(File.separator);
                int start = last - name.length();
                // Skips the wildcard entry whenever the offsets cannot frame the parent name
                // inside shortPath.
                if (last < 0 || start < 0 || start > last || start > sb.length()) {
                    continue;
                }
                levelItems = levels.get(3);
                if (levelItems == null) {
                    levelItems = new LinkedList<TrashEntry>();
                    levels.put(3, levelItems);
                }
                levelItems.add(new TrashEntry("", md5(sb.replace(start, last, "*").toString()), "", "", 0,
                        0, 3, 0, 0, sub2File.getAbsolutePath(), FileUtils2.getSize(sub2File)));
            }
        }

        return levels;
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex chars, or null when MD5 or UTF-8 is
     * unavailable.
     */
    public static String md5(String string) {
        String digest = null;
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
            digester.update(string.getBytes("UTF-8"));
            digest = toHex(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            digest = null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            digest = null;
        }
        return digest;
    }

    public static String toHex(byte[] buf){
        StringBuilder builder = new StringBuilder(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            // Masking turns a signed byte into 0 to 255; for example, byte -1 becomes 255 and
            // gives "ff", and 10 gives "0a".
            int byteValue = (int)buf[i] & 0xff;
            builder.append(HEX_CHARS[(byteValue & 0xf0) >>> 4]);
            builder.append(HEX_CHARS[byteValue & 0xf]);
        }
        return builder.toString();
    }


    /**
     * 过滤重复的文件条目. 重复时用前一条目补全描述和大小
     * @param filterList 文件条目列表.
     * @param entryMap 过滤结果, key为原始路径.
     */
    public void filterDuplicates(List<TrashEntry> filterList, HashMap<String, TrashEntry> entryMap, int level) {
        TrashEntry scanFile = null;
        for (TrashEntry entry : filterList) {
            if (scanFile == null) {
                scanFile = entry;
                continue;
            }
            if (scanFile.equals(entry)) {
                // 2级中有被动态标记的需要保留, 解析错误的也保留
                if (level == 2 && entry.state == -1 || entry.displayName.isEmpty()) {
                    scanFile = entry;
                    continue;
                }
                entry.description = entry.description.isEmpty() ? scanFile.description : entry.description;
                entry.size = entry.size == -1 ? scanFile.size : entry.size;
                entryMap.put(entry.path, entry);
            }
            scanFile = entry;
        }

    }

    /**
     * 从列表中移除已在过滤结果中匹配到的垃圾, 以及处于当前等级的垃圾
     * @param inList 要过滤的集合.
     * @param outHash 过滤结果的集合.
     * @param level 垃圾条目所处等级.
     */
    public void removeUnmatched(List<TrashEntry> inList, HashMap<String, TrashEntry> outHash, int level) {
        List<TrashEntry> unmatched = new LinkedList<TrashEntry>();
        for (TrashEntry e : inList) {
            if (outHash.containsKey(e.path)) {
                // 之前已经存在的, 从当前列表删除
                unmatched.add(e);
            } else if (e.state == level) {
                // 处于当前等级的, 删除
                unmatched.add(e);
            }
        }
        // removeAll matches by equals, so any entry equal to a collected one goes as well.
        inList.removeAll(unmatched);
    }

    /**
     * 新增通用垃圾
     * @param entry 扫到的文件条目
     * @return 是否添加成功
     */
    public boolean addGeneralTrash(TrashEntry entry) {
        BaseTrashData trashData = new AppTrashData(
                scanType, 2, entry.size, entry.displayName,
                entry.packageName, entry.name, entry.summary, entry.type, entry.level, entry.description);
        // The clear happens here, not in takeRecentTrash, so two takes with no add in between
        // return the same items.
        if (historyDirty) {
            recentTrashList.clear();
            historyDirty = false;
        }
        recentTrashList.add(trashData);
        return generalTrashList.add(trashData);
    }

    /**
     * 新增缓存垃圾
     * @param entry 扫到的文件条目
     * @return 是否添加成功
     */
    public boolean addCacheTrash(TrashEntry entry) {
        BaseTrashData trashData = new AppTrashData(
                scanType, 2, entry.size, entry.displayName,
                entry.packageName, entry.name, entry.summary, entry.type, entry.level, entry.description);
        // Same lazy clear of recent items as in addGeneralTrash.
        if (historyDirty) {
            recentTrashList.clear();
            historyDirty = false;
        }
        recentTrashList.add(trashData);
        return cacheTrashList.add(trashData);
    }

    /**
     * 新增安装包垃圾
     * @param entry 扫到的文件条目
     * @return 是否添加成功
     */
    public boolean addApkTrash(TrashEntry entry) {
        BaseTrashData trashData = new AppTrashData(
                scanType, 15, entry.size, entry.displayName,
                entry.packageName, entry.name, entry.summary, entry.type, entry.level, entry.description);
        // Same lazy clear of recent items as in addGeneralTrash.
        if (historyDirty) {
            recentTrashList.clear();
            historyDirty = false;
        }
        recentTrashList.add(trashData);
        return apkTrashList.add(trashData);
    }

    /**
     * 新增残余垃圾
     * @param entry 扫到的文件条目
     * @return 是否添加成功
     */
    public boolean addResidualTrash(TrashEntry entry) {
        BaseTrashData trashData = new AppTrashData(
                scanType, 16, entry.size, entry.displayName,
                entry.packageName, entry.name, entry.summary, entry.type, entry.level, entry.description);
        // Same lazy clear of recent items as in addGeneralTrash.
        if (historyDirty) {
            recentTrashList.clear();
            historyDirty = false;
        }
        recentTrashList.add(trashData);
        return residualTrashList.add(trashData);
    }

    /**
     * 获得当前扫描到的垃圾集合
     * @param type 垃圾类型: 1 通用, 2 缓存, 15 安装包, 16 残余
     * @return 结果集合, 未知类型返回 null
     */
    public List<BaseTrashData> getTrashList(int type) {
        // The live lists are returned, not copies, so changes a caller makes show up in the
        // scanner; an unknown type gives null.
        List<BaseTrashData> result = null;
        switch (type) {
            case 1:
                result = generalTrashList;
                break;
            case 2:
                result = cacheTrashList;
                break;
            case 15:
                result = apkTrashList;
                break;
            case 16:
                result = residualTrashList;
                break;
        }
        return result;
    }

    /**
     * 获得最新扫描到的垃圾集合的副本, 下次新增垃圾时清空该集合
     *
     * @return 结果集合
     */
    public List<BaseTrashData> takeRecentTrash() {
        // Returns a copy, so clearing the list on the next add does not empty what the caller
        // holds.
        historyDirty = true;
        return new LinkedList<BaseTrashData>(recentTrashList);
    }

    /**
     * 清空安装包、缓存和残余垃圾集合, 首次调用时加载常见文件夹信息
     * @param type 垃圾类型(未使用)
     */
    public void refreshTrashData(int type) {
        // generalTrashList and recentTrashList keep their contents here.
        apkTrashList.clear();
        cacheTrashList.clear();
        residualTrashList.clear();

        // The folder setup below runs only until folderFileNames is non-null.
        if (folderFileNames != null) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Order matters: saving first lets loading find the file, and listing needs the loaded
            // folders.
            saveCommonPathData(context, db);
            loadCommonPathData();
            listExistedCommonFolders();
        } catch (Exception e) {
            // An empty map marks setup as done so it is not retried; with no common folder in it,
            // isPathExisting checks each path on disk.
            folderFileNames = new HashMap<String, String[]>();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
