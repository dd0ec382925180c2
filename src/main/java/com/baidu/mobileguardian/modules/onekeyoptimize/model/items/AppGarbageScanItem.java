/*
 * Scores and clears leftover app trash as one entry of the one-key optimize flow. scan() takes the
 * later of the last app-garbage optimize time and the last full clean time. If that is newer than
 * the cloud-configured low threshold in hours, it skips scanning and scores 0. Otherwise it runs
 * the scan2 scanner, passing this object, so the size total and trash list built up through
 * isIgnored feed the score. optimize() cleans the list held by the scan-package scanner, stamps
 * the time and reports the end of the item through the handler, so scan() must run before
 * optimize().
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.FileSizeFormatter;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.CleanCallback;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.TrashCleaner;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashFinder;
import com.baidu.mobileguardian.engine.garbagecollector.callback.CleanListener;
import com.baidu.mobileguardian.engine.garbagecollector.scan2.AppGarbageScanner;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.StorageVolumeUtils;
import com.baidu.mobileguardian.engine.garbagecollector.scan.AppCacheScanner;
import com.baidu.mobileguardian.engine.configure.ConfigureManager;
import com.baidu.mobileguardian.engine.configure.ConfigureType;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.CloudControlConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class AppGarbageScanItem extends ScanItem
        implements CleanCallback,
        CleanListener,
        TrashFinder {
    /**
     * Score used when size cannot lower it; calcScore returns it outright once the last optimize
     * is older than the high threshold.
     */
    final int maxScore = 10;

    /**
     * Set by scan() when the last optimize or clean is too recent to rescan; optimize() then
     * cleans nothing and leaves the stored time unchanged.
     */
    private boolean recentlyScanned;
    /**
     * Keeps the entries accepted in isIgnored and answers the path and group queries below;
     * optimize() cleans what it lists.
     */
    private com.baidu.mobileguardian.engine.garbagecollector.scan.AppGarbageScanner trashCleaner;
    /**
     * Source of installed apps for buildQuery, buildPattern and getTitles; it is only created in
     * scan(), so those calls need a scan first.
     */
    private AppCacheScanner appCatalog;
    private TrashCleaner trashRemover;
    private AppGarbageScanner trashScanner;
    /**
     * Bytes of non-whitelisted entries seen by isIgnored since the reset in scan(); every call
     * adds, so an entry checked twice counts twice.
     */
    private long totalTrashSize;
    /**
     * Names of configuration type eType1, reloaded on each scan(); an entry whose name plus
     * displayName is listed is neither counted nor kept.
     */
    private HashSet<String> whitelist;
    
    public AppGarbageScanItem(Context context, Handler handler,
            Activity activity) {
        super(context, handler, activity);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void init() {
        LogUtils2.logDebug("AppGarbageQuickScanItem", "init");
        scores = new int[itemCount];
        titles = new String[itemCount];
        summaries = new String[itemCount];
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void scan() {
        LogUtils2.logDebug("AppGarbageQuickScanItem", "scan");
        long startTime = System.currentTimeMillis();

        // The helpers are built once and reused; later scans only reload the whitelist and reset
        // the running size.
        if (appCatalog == null) {
            appCatalog = new AppCacheScanner(context);
        }

        if (trashRemover == null) {
            trashRemover = new TrashCleaner(this);
        }

        if (trashCleaner == null) {
            trashCleaner = new com.baidu.mobileguardian.engine.garbagecollector.scan.AppGarbageScanner(context,StorageVolumeUtils.getStoragePaths(context), 2);
        }

        if (trashScanner == null) {
            trashScanner = new AppGarbageScanner(this, this, null, null);
        }

        whitelist = ConfigureManager.getInstance(context).getNamesOfType(ConfigureType.eType1);
        totalTrashSize = 0;

        long lastScanTime;
        // Takes the later of the two stamps, so a recent full clean also counts as a recent
        // app-garbage run.
        if (OptimizePrefs.getAppgarbageTime(context) > GarbageConfig.getLastCleanFinishTime(context)){
            lastScanTime = OptimizePrefs.getAppgarbageTime(context);
        }
        else{
            lastScanTime = GarbageConfig.getLastCleanFinishTime(context);
        }
        // Reports whole hours since that stamp; integer division drops the rest, e.g. 5,400,000 ms
        // gives 1.
        StatisticsReporter.reportCommand(1003, 1, "12", (int) ((System.currentTimeMillis() - lastScanTime)/(3600*1000))+"");
        
        // The threshold is in hours; e.g. a low value of 24 skips the scan while the later stamp
        // is under 86,400,000 ms old.
        if (System.currentTimeMillis() - lastScanTime < CloudControlConfig.getAppGarbageTimeLow(context) * 3600000L) {
            recentlyScanned = true;
            scores[0] = 0;
            titles[0] = context.getString(R.string.appgarbace_recent_qtitle);
            summaries[0] = context.getString(R.string.appgarbace_not_found);
        } else {
            recentlyScanned = false;
            trashScanner.scan();
            // Whole megabytes decide the score; e.g. 52,428,800 bytes gives 50, and anything under
            // 1,048,576 gives 0.
            scores[0] = calcScore((int)(totalTrashSize / (1024 * 1024)));
            titles[0] = context.getString(R.string.appgarbace_qtitle);
            summaries[0] = context.getString(R.string.appgarbage_find_total, FileSizeFormatter.format(totalTrashSize, true));
        }
        LogUtils2.logDebug("AppGarbageQuickScanItem", "scan ScoreLost: " + scores[0]);
        
        //统计用户扫描垃圾大小
        StatisticsReporter.reportCommand(1003, 1, "11", String.valueOf(totalTrashSize/(1024*1024)));
        //统计单项扫描的耗时
        StatisticsReporter.reportCommand(1003, 1, "10", "" + (System.currentTimeMillis() - startTime));

        // The scanner's error text is reported only when nothing was found and that text is not
        // empty.
        if(totalTrashSize == 0 && !trashCleaner.getErrorMessage().isEmpty()){
            StatisticsReporter.reportCommand(5003, 1, "1", trashCleaner.getErrorMessage());
        }
    }

    @Override
    public void optimize() {
        LogUtils2.logDebug("AppGarbageQuickScanItem", "optimize");

        long startTime = System.currentTimeMillis();
        handler.obtainMessage(4, titles[0]).sendToTarget();

        // After a skipped scan nothing is cleaned and the time is not stamped, so the next scan
        // still measures from the older stamp.
        if (!recentlyScanned) {
            List<BaseTrashData> trashDatas = trashCleaner.getTrashList(15);
            for (BaseTrashData trashData : trashDatas) {
                // A cancel stops mid-list and returns at once, so neither the time stamp nor the
                // end event is sent.
                if (isCancelled()){
                    return;
                }
                trashRemover.clean(trashData);
            }
            OptimizePrefs.setAppgarbageTime(context, System.currentTimeMillis());
        }
        StatisticsReporter.reportCommand(1004, 1, "6", "" + (System.currentTimeMillis() - startTime));

        try{
            // Pads the item to at least 500 ms: 120 ms of work sleeps 380 ms, 700 ms sleeps 0.
            long sleepTime = 500 - System.currentTimeMillis() + startTime;
            Thread.sleep(sleepTime > 0 ? sleepTime : 0);
            if (!isCancelled()){
                // Sends the score and summary, then zeroes the score so getScores no longer counts
                // this entry.
                handler.obtainMessage(5, new ItemEndEvent(scores[0],  summaries[0], true)).sendToTarget();
                scores[0] = 0;
            }
        }
        catch (Exception e) {
            LogUtils2.logDebug("AppGarbageQuickScanItem", "optimize Exception");
            e.printStackTrace();
        }
    }

    @Override
    public boolean cleanPhoto(PhotoTrash photoTrash, String folder, boolean del) {
        return false;
    }

    @Override
    public boolean cleanFile(String path) { return false; }
    
    @Override
    public void cleanAll() {
    }

    @Override
    public void cleanPath(String path) {
    }

    @Override
    public void cleanSpace(long needMemory) {
    }

    /**
     * Each progress report reloads the trash data of the given group; the action value is not
     * used.
     */
    @Override
    public void updateProgress(int action, int group) {
        trashCleaner.refreshTrashData(group);
    }

    @Override
    public LinkedList<TrashCategory> queryTrashGroups(String[] path) {
        return trashCleaner.loadAppTrashData(path);
    }

    @Override
    public boolean deleteItem(TrashEntry item) {
        return false;
    }

    @Override
    public boolean isSelected(TrashEntry item) {
        return false;
    }

    /**
     * Whitelisted entries return false without touching the size. Every other entry adds its size
     * to the running total and returns whatever addApkTrash reports.
     */
    @Override
    public boolean isIgnored(TrashEntry item) {
        String id = item.name + item.displayName;
        if (whitelist.contains(id)) {
            return false;
        }

        totalTrashSize += item.size;
        return trashCleaner.addApkTrash(item);
    }

    /**
     * Goes the same way as isIgnored, so each call also adds the entry's size.
     */
    @Override
    public boolean isRemovable(TrashEntry item) {
        return isIgnored(item);
    }

    /**
     * Returns the first installed package, in getInstalledApps order, that equals any path
     * element, or an empty string when none matches.
     */
    @Override
    public String buildQuery(String[] path) {
        for (AppInfo2 info : appCatalog.getInstalledApps()) {
            for (int i = 0; i < path.length; i++) {
                if (info.packageName.equals(path[i])) {
                    return info.packageName;
                }
            }
        }
        return "";
    }

    @Override
    public boolean isValid(TrashEntry trashInfo) {
        return false;
    }

    @Override
    public String buildPattern(String[] path) {
        for (AppInfo2 info : appCatalog.getInstalledApps()) {
            for (int i = 0; i < path.length; i++) {
                if (info.packageName.equals(path[i])) {
                    return info.packageName;
                }
            }
        }
        return "";
    }

    @Override
    public boolean isExcluded(TrashEntry trashInfo) {
        return false;
    }

    @Override
    public List<TrashEntry> findTrash(String path, TrashGroup category) {
        return trashCleaner.getTrashEntries(path, category);
    }
    
    @Override
    public String[] getRootPaths() {
        return trashCleaner.getScanPaths();
    }

    /**
     * Splits on a literal plus sign, e.g. "a+b" gives ["a", "b"].
     */
    @Override
    public String[] splitPaths(String paths) {
        return paths.split("\\+");
    }

    public String[] getTitles(){
        ArrayList<AppInfo2> infos = appCatalog.getInstalledApps();
        List<String> titles = new ArrayList<String>();
        for(AppInfo2 info : infos){
            if (!info.systemApp){
                titles.add(info.appName);
            }
        }
        return titles.toArray(new String[titles.size()]);
    }

    /**
     * Returns maxScore outright when the last app-garbage optimize is older than the high hour
     * threshold, whatever the size. Otherwise, with low 20 and high 100, 10 MB scores 0, 50 MB
     * scores 5, and 100 MB or more scores 10.
     */
    private int calcScore(int sizeInMB) {
        int score = maxScore;
        LogUtils2.logVerbose("AppGarbageQuickScanItem", "getAppsSizeScore " + sizeInMB);

        boolean scanTimeout = (System.currentTimeMillis() - OptimizePrefs.getAppgarbageTime(context) > 
                CloudControlConfig.getAppGarbageTimeHigh(context) * 3600000L);
        if (!scanTimeout) {
            int appGarbageSizeDownLevel = CloudControlConfig.getAppGarbageMemLow(context);
            int appGarbageSizeUpLevel = CloudControlConfig.getAppGarbageMemHigh(context);

            if (sizeInMB < appGarbageSizeDownLevel){
                score = 0;
            }else if (sizeInMB >= appGarbageSizeDownLevel && sizeInMB < appGarbageSizeUpLevel){
                score = 5;
            }else {
                score = maxScore;
            }
        }
        return score;
    }

}
