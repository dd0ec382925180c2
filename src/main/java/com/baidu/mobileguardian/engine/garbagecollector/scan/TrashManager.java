/*
 * Acts as one facade: the constructors build a set of collectors, chosen by bits of a type mask,
 * and the many callback interfaces are answered by forwarding each call to one of them. Integer
 * type codes route loadTrash, queryTrash and updateProgress to a collector, while getSubCategories
 * lists the subtype codes for each type. A few methods do their own work: recompressing a photo to
 * a JPEG of at most 800 KB, deleting media rows, comparing package versions and deriving access
 * flags. Each forwarding method needs its collector to exist, which with the mask constructor
 * depends on the bits passed.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.common.utils.RootChecker;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.JpegExifUtils;
import com.baidu.mobileguardian.common.utils.InvalidJpegException;
import com.baidu.mobileguardian.engine.garbagecollector.api.TrashEngine;
import com.baidu.mobileguardian.engine.garbagecollector.callback.CleanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.FileCollector;
import com.baidu.mobileguardian.engine.garbagecollector.callback.FileOperator;
import com.baidu.mobileguardian.engine.garbagecollector.callback.HistoryRecorder;
import com.baidu.mobileguardian.engine.garbagecollector.callback.ItemSource;
import com.baidu.mobileguardian.engine.garbagecollector.callback.PathResolver;
import com.baidu.mobileguardian.engine.garbagecollector.callback.TrashStore;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.CleanCallback;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;
import com.baidu.mobileguardian.engine.garbagecollector.helper.AccessChecker;
import com.baidu.mobileguardian.engine.garbagecollector.helper.PathMatcher;
import com.baidu.mobileguardian.engine.garbagecollector.helper.PathProvider;
import com.baidu.mobileguardian.engine.garbagecollector.helper.SizeProbe;
import com.baidu.mobileguardian.engine.garbagecollector.helper.SizeProvider;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashFinder;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashGrouper;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashTag;
import com.baidu.mobileguardian.engine.garbagecollector.manager.AppCacheManager;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.StorageVolumeUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class TrashManager implements TrashEngine,
        TrashStore, AppCacheManager, CleanListener, FileOperator,
        FileCollector, ItemSource, PathResolver, HistoryRecorder,
        SizeProvider, TrashFinder, SizeProbe, AccessChecker,
        PathMatcher, CleanCallback, TrashGrouper, PathProvider, TrashTag {

    private Context context;
    /**
     * Created by the one-argument constructor and, with a mask, by bit 1, 2 or 16; bits 2 and 16
     * recreate it.
     */
    private AppCacheScanner cacheTrash;
    /**
     * Created with a mask only when bit 0x40 is set.
     */
    private FileTrashCollector fileTrash;
    /**
     * Needs no context; created with a mask only when bit 0x20 is set.
     */
    private ThumbnailCollector obsoleteFiles;
    /**
     * Created with a mask only when bit 0x80 is set.
     */
    private AppTrashCollector residueTrash;
    /**
     * Created with a mask only when bit 0x200 is set.
     */
    private ApplicationCollector uninstallTrash;
    /**
     * Scans every storage root; its last constructor argument is 2 or 16, depending on which
     * download bit built it.
     */
    private AppGarbageScanner downloadTrash;
    /**
     * Set only by the one-argument constructor.
     */
    private TrashCategories systemTrash;
    /**
     * Built by the one-argument constructor with -1, and with a mask only by bit 4, 8 or 0x100;
     * otherwise null.
     */
    private PhotoTrashCollector bigFileTrash = null;
    /**
     * Stays null unless the mask constructor sees all of bits 0x400, 0x800 and 0x1000; every media
     * method below needs it.
     */
    private MediaFileTrashCollector mediaTrash = null;

    /**
     * Builds every collector except mediaTrash, so methods that reach the media collector need the
     * mask constructor; the photo collector gets -1 in place of a mask.
     */
    public TrashManager(Context context) {
        this.context = context;
        cacheTrash = new AppCacheScanner(this.context);
        fileTrash = new FileTrashCollector(this.context);
        obsoleteFiles = new ThumbnailCollector();
        residueTrash = new AppTrashCollector(this.context);
        uninstallTrash = new ApplicationCollector(context);
        downloadTrash = new AppGarbageScanner(this.context, StorageVolumeUtils.getStoragePaths(this.context), 2);
        systemTrash = new TrashCategories(this.context);
        bigFileTrash = new PhotoTrashCollector(this.context, -1);
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Each bit of trashTypes creates one collector and leaves the rest null; blocks run in order,
     * so a later block replaces what an earlier one built. For example 0x45 (1, 4 and 0x40) yields
     * cacheTrash, bigFileTrash and fileTrash only.
     */
    public TrashManager(Context context, int trashTypes) {
        this.context = context;
        if ((trashTypes & 1) == 1) {
            cacheTrash = new AppCacheScanner(context);
        }
        if ((trashTypes & 0x40) == 64) {
            fileTrash = new FileTrashCollector(context);
        }
        if ((trashTypes & 0x20) == 32) {
            obsoleteFiles = new ThumbnailCollector();
        }
        if ((trashTypes & 0x80) == 128) {
            residueTrash = new AppTrashCollector(context);
        }
        // Any one photo bit is enough; the collector receives the whole mask, not just those bits,
        // and code 131072 is served by it but does not create it.
        if ((trashTypes & 8) == 8 ||
                (trashTypes & 4) == 4 ||
                (trashTypes & 0x100) == 256) {
            bigFileTrash = new PhotoTrashCollector(context, trashTypes);
        }
        if ((trashTypes & 0x200) == 512) {
            uninstallTrash = new ApplicationCollector(context);
        }
        // Bit 2 recreates cacheTrash as well, so the cache scanner exists whenever the download
        // scanner does.
        if ((trashTypes & 2) == 2) {
            cacheTrash = new AppCacheScanner(context);
            downloadTrash = new AppGarbageScanner(context, StorageVolumeUtils.getStoragePaths(context), 2);
        }
        // When both 2 and 16 are set this block runs last, so 0x12 leaves one scanner built with
        // 16.
        if ((trashTypes & 0x10) == 16) {
            cacheTrash = new AppCacheScanner(context);
            downloadTrash = new AppGarbageScanner(context, StorageVolumeUtils.getStoragePaths(context), 16);
        }
        // the media collector needs all three media bits set
        if ((trashTypes & 0x1c00) == 7168) {
            mediaTrash = new MediaFileTrashCollector(context);
        }
        Class<Hack> hackClass = Hack.class;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Unknown type codes return null. The photo codes pass trashType to the collector instead of
     * trashSubType. The single media codes 1024, 2048 and 4096 are only handled by
     * queryTrash.
     */
    @Override
    public List<BaseTrashData> loadTrash(int trashType, int trashSubType) {
        // Each case calls its collector without a null check, so the collector for that code must
        // have been created.
        List<BaseTrashData> trashList = null;
        switch(trashType) {
            case 1:
                trashList = cacheTrash.getResults(trashSubType);
                break;
            case 2:
            case 16:
                trashList = downloadTrash.getTrashList(trashSubType);
                break;
            case 4:
            case 8:
            case 256:
            case 131072:
                trashList = bigFileTrash.getTrashes(trashType);
                break;
            case 32:
                trashList = obsoleteFiles.getTrashes(trashSubType);
                break;
            case 64:
                trashList = fileTrash.getTrashes(trashSubType);
                break;
            case 128:
                trashList = residueTrash.getTrashList(trashSubType);
                break;
            case 512:
                trashList = uninstallTrash.getTrashes();
                break;
            // 7168 stands for the whole media group; trashSubType then picks 1024, 2048 or 4096,
            // the list getSubCategories gives for 7168.
            case 7168:
                trashList = mediaTrash.getMediaTrashes(trashSubType);
                break;
        }
        return trashList;
    }

    @Override
    public List<BaseTrashData> queryTrash(int type) {
        // Codes 32 and 7168 have no case here, so they return null like unknown codes; media
        // results are taken one single code at a time.
        List<BaseTrashData> list = null;
        switch(type) {
            case 1:
                list = cacheTrash.fetchNewResults();
                break;
            case 2:
            case 16:
                list = downloadTrash.takeRecentTrash();
                break;
            case 4:
            case 8:
            case 256:
            case 131072:
                list = bigFileTrash.getSelectedTrashes(type);
                break;
            case 64:
                list = fileTrash.takePendingTrashes();
                break;
            case 128:
                list = residueTrash.takePendingTrash();
                break;
            case 512:
                list = uninstallTrash.drainPendingTrashes();
                break;
            case 1024:
                list = mediaTrash.takeMediaTrashes(1024);
                break;
            case 2048:
                list = mediaTrash.takeMediaTrashes(2048);
                break;
            case 4096:
                list = mediaTrash.takeMediaTrashes(4096);
                break;
        }
        return list;
    }

    public static int[] getSubCategories(int type) {
        // Static lookup from a type code to its subtype codes; {-1} marks a type with one list,
        // and unlisted codes give null. For example 64 yields the five subtypes in the order 4, 5,
        // 3, 6, 0, and 7168 yields the three single media codes.
        int[] types = null;
        switch(type) {
            case 1:
                types = new int[]{-1};
                break;
            case 2:
            case 16:
                types = new int[]{1, 2, 15, 16};
                break;
            case 4:
                types = new int[]{-1};
                break;
            case 8:
                types = new int[]{-1};
                break;
            case 32:
                types = new int[]{-1};
                break;
            case 64:
                types = new int[]{4, 5, 3, 6, 0};
                break;
            case 128:
                types = new int[]{-1};
                break;
            case 256:
                types = new int[]{-1};
                break;
            case 512:
                types = new int[]{-1};
                break;
            case 1024:
            case 2048:
            case 4096:
                types = new int[]{-1};
                break;
            case 7168:
                types = new int[]{1024, 2048, 4096};
                break;
            case 131072:
                types = new int[]{-1};
                break;
            default:
                break;
        }
        return types;
    }

    @Override
    public void updateProgress(int type, int subType) {
        // The single media codes 1024, 2048 and 4096 fall to default and do nothing, while 7168
        // passes subType to the media collector.
        switch(type) {
            case 1:
                cacheTrash.clearResults(subType);
                break;
            case 2:
            case 16:
                downloadTrash.refreshTrashData(subType);
                break;
            case 4:
            case 8:
            case 256:
            case 131072:
                bigFileTrash.resetCategory(type, subType);
                break;
            case 32:
                obsoleteFiles.clearAll(subType);
                break;
            case 64:
                fileTrash.resetTrashes(subType);
                break;
            case 128:
                residueTrash.clearTrashList(subType);
                break;
            case 512:
                uninstallTrash.clearAll(subType);
                break;
            case 7168:
                mediaTrash.resetState(subType);
                break;
            default:
                break;
        }
    }

    @Override
    public List<PhotoInfo> getTrashList() {
        // Comes straight from the photo collector, which must exist (bit 4, 8 or 0x100 with a
        // mask).
        return bigFileTrash.getPhotos();
    }

    /**
     * The photo entry points file a PhotoInfo under category 8, 131072, 4 or 256. These codes must
     * match the photo cases in loadTrash and queryTrash.
     */
    @Override
    public void addTrash(PhotoInfo lph) {
        bigFileTrash.addTrash(8, lph);
    }

    @Override
    public void removeTrash(PhotoInfo lph) {
        bigFileTrash.addTrash(131072, lph);
    }

    @Override
    public void markTrash(PhotoInfo lph) {
        bigFileTrash.addTrash(4, lph);
    }

    @Override
    public long getTimestamp() {
        // The value is the photo collector's large-file size, not a time.
        long longFileSize = bigFileTrash.getLargeFileSize();

        return longFileSize;
    }

    @Override
    public int getEntryCount() {
        // Returns the photo collector's minimum directory count.
        int largeDirCount = bigFileTrash.getMinDirCount();

        return largeDirCount;
    }

    @Override
    public long getTotalSize() {
        // Returns the photo collector's file-size limit.
        return bigFileTrash.getFileSizeLimit();
    }

    @Override
    public String[] getNames() {
        // Returns the extension list the photo collector uses.
        return bigFileTrash.getPhotoExtensions();
    }

    @Override
    public void replaceTrash(PhotoInfo lph) {
        bigFileTrash.addTrash(256, lph);
    }

    @Override
    public boolean containsPath(String path) {
        // The answer is the photo collector's audio test on the path.
        boolean isAudioFile = bigFileTrash.isAudioFile(path);

        return isAudioFile;
    }

    @Override
    public List<AppInfo2> getFiles() {
        // Needs cacheTrash, which the mask constructor creates for bit 1, 2 or 16.
        List<AppInfo2> installedApps = cacheTrash.getInstalledApps();

        return installedApps;
    }

    @Override
    public boolean checkFile(AppInfo2 trash, long cacheSize) {
        // The returned flag is whatever the cache scanner reports for adding this app with its
        // cache size.
        boolean added = cacheTrash.addAppCache(trash, cacheSize);

        return added;
    }

    @Override
    public LinkedList<TrashCategory> queryTrashGroups(String[] paths) {
        // Paths go to the download scanner unchanged; clearHistory calls the same loader with
        // null.
        LinkedList<TrashCategory> groups = downloadTrash.loadAppTrashData(paths);

        return groups;
    }

    /**
     * This and the next three methods each give the entry to a different add method of
     * downloadTrash, in turn general, cache, APK and residual, and return its result unchanged.
     */
    @Override
    public boolean deleteItem(TrashEntry trash) {
        boolean result = downloadTrash.addGeneralTrash(trash);

        return result;
    }

    @Override
    public boolean isSelected(TrashEntry trash) {
        boolean result = downloadTrash.addCacheTrash(trash);

        return result;
    }

    @Override
    public boolean isIgnored(TrashEntry trash) {
        boolean result = downloadTrash.addApkTrash(trash);

        return result;
    }

    @Override
    public boolean isRemovable(TrashEntry trash) {
        boolean result = downloadTrash.addResidualTrash(trash);

        return result;
    }

    @Override
    public boolean isEnabled() {
        // Empties fileTrash's collected list and reports true in every case.
        fileTrash.clearTrashes();

        return true;
    }

    /**
     * This and the next six methods return fileTrash's answers unchanged, so the file collector
     * must exist (bit 0x40 with a mask).
     */
    @Override
    public boolean deleteFile(String baseDirPath) {
        boolean result = fileTrash.isJunkDir(baseDirPath);

        return result;
    }

    @Override
    public int getCount() {
        int minDirCount = fileTrash.getMinDirCount();

        return minDirCount;
    }

    @Override
    public boolean renameFile(String path, String filename) {
        boolean isBackupPath = fileTrash.isBackupPath(path, filename);

        return isBackupPath;
    }

    @Override
    public boolean copyFile(String name, String group) {
        boolean result = fileTrash.isKuwoPath(name, group);

        return result;
    }

    @Override
    public boolean moveFile(String path, File dir) {
        boolean result = fileTrash.isSystemDirRoot(path, dir);

        return result;
    }

    @Override
    public long getTotalFileSize() {
        long result = fileTrash.getLargeFileSize();

        return result;
    }

    @Override
    public boolean existsFile(String extension) {
        boolean containsLargeDir = fileTrash.containsLargeDir(extension);

        return containsLargeDir;
    }

    @Override
    public boolean addRecord(int categoryId, int count, String name, long timestamp) {
        // Arguments reach fileTrash in the same order; the flag is its add result.
        boolean result = fileTrash.addTrash(categoryId, count, name, timestamp);

        return result;
    }

    @Override
    public String[] getPaths() {
        // Storage roots are read again on each call rather than cached here.
        return StorageVolumeUtils.getStoragePaths(context);
    }

    /**
     * 获取文件对应的类型
     * @param file
     * @return
     */
    @Override
    public int getFileCode(File file) {
        int categories = fileTrash.getFileType(file);

        return categories;
    }

    /**
     * Not part of any interface; gives the same installed-app list as getFiles.
     */
    public List<AppInfo2> getApps() {
        List<AppInfo2> installedApps = cacheTrash.getInstalledApps();

        return installedApps;
    }

    @Override
    public String getLabel() {
        // Package name held by the uninstall collector.
        String packageName = uninstallTrash.getPackageName();

        return packageName;
    }

    @Override
    public boolean addFile(AppInfo2 pkgInfo) {
        boolean added = uninstallTrash.addTrash(pkgInfo);

        return added;
    }

    @Override
    public String getSourceName() {
        // Package name held by the residue collector, not the uninstall one.
        String packageName = residueTrash.getPackageName();

        return packageName;
    }

    @Override
    public boolean acceptFile(AppInfo2 trashInfo) {
        boolean added = residueTrash.addApplicationTrash(trashInfo);

        return added;
    }

    @Override
    public File[] resolveFiles(String[] paths) {
        // Thumbnail directories found by the thumbnail collector under the given roots.
        return obsoleteFiles.findThumbnailDirs(paths);
    }

    @Override
    public boolean checkPath(String path, long size) {
        // Records a path and size with the thumbnail collector and returns its add result.
        return obsoleteFiles.addTrash(path, size);
    }

    @Override
    public void clearHistory() {
        // Needs both downloadTrash and mediaTrash, so only a mask with bit 2 or 16 and all three
        // media bits supports it.
        List<TrashGroup> result = null;
        LinkedList<TrashCategory> list = null;
        // filterDuplicateGroups works on a copy, so adding or removing list entries there never alters the
        // list loadAppTrashData returned.
        LinkedList<TrashCategory> groups = downloadTrash.loadAppTrashData((String[]) null);
        list = new LinkedList<TrashCategory>(groups);
        result = mediaTrash.filterDuplicateGroups(list);
        if(result != null) {
            // Entries are gathered root by root, then group by group in the filtered order; roots
            // missing on disk are skipped.
            String[] rootPaths = StorageVolumeUtils.getStoragePaths(context);
            List<TrashEntry> append = new LinkedList<TrashEntry>();
            for(String path : rootPaths) {
                if(new java.io.File(path).exists()) {
                    for(TrashGroup group : result) {
                        List<TrashEntry> subList = downloadTrash.getTrashEntries(path, group);
                        append.addAll(subList);
                    }
                }
            }
            // An empty gather leaves setMediaItemsOnce uncalled.
            if(append.size() > 0) {
                mediaTrash.setMediaItemsOnce(append);
            }
        }
        // The reset runs even when filterDuplicateGroups returned null.
        mediaTrash.resetState(0);
    }

    @Override
    public String[] getHistoryNames() {
        // This and the next three accessors read from mediaTrash and so need the full media mask.
        String[] list = mediaTrash.getAudioExtensions();

        return list;
    }

    @Override
    public String[] getHistoryKeys() {
        String[] list = mediaTrash.getDocumentExtensions();

        return list;
    }

    @Override
    public String[] getHistoryPaths() {
        String[] list = mediaTrash.getVideoExtensions();

        return list;
    }

    @Override
    public List<TrashEntry> getHistoryItems() {
        List<TrashEntry> list = mediaTrash.getMediaItems();

        return list;
    }

    @Override
    public void saveEvent(long contentTrashId, String name, long id, String url) {
        // This and the next two methods add one audio, video or document entry to mediaTrash; only
        // the audio and video forms carry a fourth value.
        mediaTrash.addAudioTrash(contentTrashId, name, id, url);
    }

    @Override
    public void recordEventWithNote(long contentId, String name, long id, String duration) {
        mediaTrash.addVideoTrash(contentId, name, id, duration);
    }

    @Override
    public void recordEvent(long contentId, String name, long id) {
        mediaTrash.addDocumentTrash(contentId, name, id);
    }

    @Override
    public long getSizeOf(String folder) {
        // Size comes from CacheCleaner for that folder, using this manager's context.
        long size = CacheCleaner.getCacheSize(context, folder);

        return size;
    }

    @Override
    public String buildQuery(String[] filter) {
        // Returns the first installed app, in the cache scanner's list order, whose package name
        // equals any filter entry; filter order does not matter. With apps [a, b] and filter [b,
        // a] the result is a; no match or an empty filter gives "".
        String result = "";
        List<AppInfo2> installedApps = cacheTrash.getInstalledApps();
        for(AppInfo2 app : installedApps) {
            for(int i=0; i<filter.length;++i) {
                if(app.packageName.equals(filter[i])) {
                    return app.packageName;
                }
            }
        }
        return result;
    }

    /**
     * Same search as buildQuery: first match in installed-app order, or "".
     */
    @Override
    public String buildPattern(String[] filter) {
        String result = "";
        List<AppInfo2> installedApps = cacheTrash.getInstalledApps();
        for(AppInfo2 app : installedApps) {
            for(int i=0; i<filter.length;++i) {
                if(app.packageName.equals(filter[i])) {
                    return app.packageName;
                }
            }
        }
        return result;
    }

    @Override
    public boolean isValid(TrashEntry trash) {
        // Priority 2 alone counts as valid; isExcluded below takes priority 1, so any other value
        // fails both.
        boolean valid = (trash.priority == 2);
        return valid;
    }

    @Override
    public boolean isExcluded(TrashEntry trash) {
        boolean valid = (trash.priority == 1);
        return valid;
    }

    @Override
    public List<TrashEntry> findTrash(String path, TrashGroup group) {
        return downloadTrash.getTrashEntries(path, group);
    }

    @Override
    public String[] getRootPaths() {
        return downloadTrash.getScanPaths();
    }

    @Override
    public String[] splitPaths(String patterns) {
        // The regex escapes + so it splits on the literal plus: "a+b" gives [a, b], and
        // String.split drops trailing empty parts, so "a+" gives [a].
        return patterns.split("\\+");
    }

    @Override
    public long measureFile(File fileOrDir) {
        long fileSize;
        // Delegates sizing of a file or directory to FileUtils2.
        fileSize = FileUtils2.getFileSize(fileOrDir);

        return fileSize;
    }

    @Override
    public boolean isSkipped(String packageName) {
        // Starts true and stays true unless the helper returns app info, recordSequence returns
        // false and the helper's versionCode is higher than the installed package's. E.g. 5
        // against installed 3 gives false; 5 against 5 or 7 gives true.
        boolean result = true;
        com.baidu.mobileguardian.common.utils.AppInfo2 installedApp = PackageUtils2.getAppInfoFromApk(context, packageName);
        if(null != installedApp) {
            if(!fileTrash.recordSequence(installedApp.packageName, installedApp.versionCode)) {
                try {
                    // If the package is not installed, getPackageInfo throws
                    // NameNotFoundException, which is swallowed and leaves result true.
                    PackageManager pm = SystemServiceUtils.getPackageManager(context);
                    if(pm != null) {
                        PackageInfo info = pm.getPackageInfo(installedApp.packageName, 0);
                        if(info != null) {
                            if(installedApp.versionCode < info.versionCode) {
                                result = true;
                            } else if(installedApp.versionCode == info.versionCode) {
                                result = true;
                            } else {
                                result = false;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
        }
        return result;
    }

    @Override
    public boolean isExternalStorageUnavailable() {
        // Answered by the residue collector.
        boolean result = residueTrash.isExternalStorageUnavailable();

        return result;
    }

    @Override
    public boolean[] checkAccess(AppInfo2 pkgInfo, boolean preferFirst) {
        // Slot 0 and slot 1 are two separate flags. Accessible apps get both true; protected or
        // in-use ones get [false, true]; otherwise the preferred slot is true and the other copies
        // checked, e.g. preferFirst with checked false gives [true, false].
        boolean [] result = new boolean[2];
        if(pkgInfo.accessible) {
            result[0] = true;
            result[1] = true;
        } else if(pkgInfo.protectedApp || pkgInfo.inUse) {
            result[0] = false;
            result[1] = true;
        } else {
            if(preferFirst) {
                result[0] = true;
                result[1] = pkgInfo.checked;
            } else {
                result[0] = pkgInfo.checked;
                result[1] = true;
            }
        }
        return result;
    }

    @Override
    public boolean isReadable(AppInfo2 pkgInfo) {
        // Only the accessible flag counts here; protected and in-use states are ignored.
        boolean accessible = pkgInfo.accessible;
        return accessible;
    }

    @Override
    public boolean matchesSuffix(String fileName) {
        // Audio test from the media collector, unlike containsPath, which asks the photo
        // collector.
        boolean result = mediaTrash.isAudioFile(fileName);

        return result;
    }

    @Override
    public boolean matchesPrefix(String packageName) {
        // The argument goes to the media collector's video-file test as given.
        boolean videoFile = mediaTrash.isVideoFile(packageName);

        return videoFile;
    }

    @Override
    public void cleanPath(String dir) {
    }

    @Override
    public void cleanAll() {
        // Any exception from CacheCleaner.clean is swallowed, so callers learn nothing of failure.
        try {
            CacheCleaner.clean(context);
        } catch (Exception e) {
        }
    }

    @Override
    public void cleanSpace(long id) {
        // Deletes the MediaStore image row whose _ID equals id; errors are swallowed and nothing
        // is returned.
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(Media.EXTERNAL_CONTENT_URI, Media._ID + "=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
        }
    }

    @Override
    public boolean cleanPhoto(PhotoTrash trash, String fileName, boolean keepOriginal) {
        // path stays empty unless the MediaStore row is found; saved starts false because bitmap
        // is still null.
        String path = "";
        Bitmap bitmap = null;
        Cursor cursor = null;
        FileInputStream inputStream = null;
        boolean saved = bitmap != null;
        try {
            // Looks up the file path of the image row matching trash.imageId and decodes it as
            // RGB_565, which uses two bytes per pixel and has no alpha.
            cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, new String[]{Media.DATA}, Media._ID + " = ?", new String[]{String.valueOf(trash.imageId)},
                null);
            if(cursor != null) {
                if(cursor.getCount() > 0 && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                    inputStream = new FileInputStream(path);
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
                }
            }
        } catch (Exception e) {
        } finally {
            // Stream and cursor are closed before any writing, whether or not decoding worked.
            FileUtils2.closeQuietly((Closeable)inputStream);
            if(cursor != null) {
                cursor.close();
            }
        }
        // No row, an unreadable file or a failed decode all end here with false.
        if(bitmap == null) {
            return saved;
        }

        // An empty fileName means the original is replaced: the JPEG goes to path + ".temp" first,
        // so a failed write leaves the original file intact.
        boolean isOriginalFile = TextUtils.isEmpty(fileName);
        File fileNew = null;
        OutputStream outputStream = null;
        if(isOriginalFile) {
            fileNew = new File(path + ".temp");
        } else {
            fileNew = new File(fileName);
        }

        try {
            outputStream = new FileOutputStream(fileNew);
            // Quality is found by trial encodes into a ByteCounter, then this final encode writes
            // the real file.
            int quality = getOutputQuality(bitmap);
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        } catch (IOException e1) {
            e1.printStackTrace();
            saved = false;
        }
        finally {
            FileUtils2.closeQuietly((Closeable)outputStream);
        }
        // On success the temp file, after the optional EXIF step, is renamed over the deleted
        // original; on failure only the temp file is removed.
        if(isOriginalFile) {
            if(saved) {
                // keepOriginal makes applyExifRotation build a copy that includes the original's
                // EXIF data; the returned file is the one renamed.
                if(keepOriginal) {
                    fileNew = applyExifRotation(path, fileNew);
                }
                File fileOld = new File(path);
                if(fileOld != null) {
                    fileOld.delete();
                }
                fileNew.renameTo(fileOld);
            } else {
                fileNew.delete();
            }
        } else if(saved && keepOriginal) {
            applyExifRotation(path, fileNew).renameTo(fileNew);
        }
        return saved;
    }

    @Override
    public HashMap<String, ArrayList<PhotoInfo>> groupByPackage(List<PhotoInfo> trash) {
        // Groups by the first 10 characters of each date string, keeping input order within each
        // list; a date shorter than 10 characters makes substring throw.
        HashMap<String, ArrayList<PhotoInfo>> result = new HashMap<String, ArrayList<PhotoInfo>>();
        for(PhotoInfo lph : trash) {
            ArrayList<PhotoInfo> list = result.get(lph.date.substring(0,10));
            if(list == null) {
                list = new ArrayList<PhotoInfo>();
                result.put(lph.date.substring(0,10), list);
            }
            list.add(lph);
        }
        return result;
    }

    @Override
    public String getGroupKey(PhotoInfo lph) {
        // The key is the display path the photo collector derives for the photo.
        String parentPath = bigFileTrash.getArchiveDisplayPath(lph);

        return parentPath;
    }

    /**
     * Lowers the JPEG quality step by step until the encoded size is at most 800 KB.
     */
    private int getOutputQuality(Bitmap bitmap) {
        // Quality drops before the first trial, so 90 is never tried: steps of 10 from 80 to 10,
        // then steps of 1 down to 2. If 2 is still over 819200 bytes, 1 is returned untried; if 80
        // already fits, 80 is returned.
        ByteCounter result = new ByteCounter();
        int quality = 90;
        do {
            if(quality > 10) {
                quality -= 10;
            } else {
                if(quality <= 2) {
                    return 1;
                }
                quality--;
            }
            // The counter is cleared before each trial so each count covers one encode only.
            result.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, result);
        } while(result.getCount() > 800 * 1024);
        return quality;
    }

    private File applyExifRotation(String oldPath, File currentFile) {
        // The new file is oldPath + ".exif", built by JpegExifUtils from the original and the
        // current file; on success the current file is deleted and the new one returned.
        try {
            File fileNew = new File(oldPath + ".exif");
            boolean result = JpegExifUtils.replaceExifData(oldPath, currentFile.getAbsolutePath(), fileNew.getAbsolutePath());
            if(result) {
                currentFile.delete();
                currentFile = fileNew;
            }
        } catch (InvalidJpegException e1) {
            // An invalid JPEG leaves currentFile as it was, and it is returned unchanged.
            e1.printStackTrace();
        }
        return currentFile;
    }

    @Override
    public boolean cleanFile(String cmd) {
        // Passes cmd to RootChecker with false and returns its result directly.
        return RootChecker.requestRootAccess(cmd, false);
    }
}
