/*
 * Coordinates one garbage scan-and-clean session: it builds the category list and four group lists
 * from resources, receives scanner events through a MessageHandler and routes each batch of trash
 * data to a parse method that fills the matching group list. The same methods keep running totals
 * of found, selected and disposed bytes, which are sent to a weakly held GarbageCallback view and
 * saved through GarbageConfig. On a later start, restoreScanResult reloads those saved figures
 * while they are still fresh; otherwise it starts a new scan on the background pool. The
 * whitelists, groups and totals are shared state, so the constructor must finish before any
 * message arrives.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.AppInfo2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.engine.configure.ConfigureManager;
import com.baidu.mobileguardian.engine.configure.ConfigureType;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.TrashCleaner;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessManager;
import com.baidu.mobileguardian.engine.process.ProcessScanCallback;
import com.baidu.mobileguardian.modules.garbagecollector.util.ComparatorFactory;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageCloudControl;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.garbagecollector.util.ReportHelper;
import com.baidu.mobileguardian.modules.garbagecollector.util.TrashJsonConverter;
import com.baidu.mobileguardian.modules.garbagecollector.view.GarbageCallback;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashCategory;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashGroupItem;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashItem;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class GarbageManager implements MessageCallback {

    Context context;

    /**
     * Weak so this manager never keeps the view alive; every notify method checks it for null
     * before calling.
     */
    WeakReference<GarbageCallback> viewRef;

    private ConfigureManager cacheEngine;

    ProcessManager appEngine;

    TrashCleanMachineFactory scanner;

    TrashCleaner cacheManager;

    MachineRouteTable trashProcessor;

    /**
     * One TrashItem per category from resources, plus a trailing blank entry that updateGroupSizes
     * leaves out.
     */
    ArrayList<TrashItem> categories = new ArrayList<TrashItem>(4);

    /**
     * Indexed to match groupNameResIds: 0 holds cache groups, 1 uninstall, 2 large files and 3
     * running apps.
     */
    ArrayList<ArrayList<TrashGroupItem>> childGroups = new ArrayList<ArrayList<TrashGroupItem>>(4);

    private int[] expandedAttrs = new int[]{R.layout.expand_group, R.layout.collapse_group};

    private int[] collapsedAttrs = new int[]{R.layout.expand_item, R.layout.collapse_item};

    /**
     * Each array's entries become the initial groups of one childGroups list, in this order.
     */
    private int[] groupNameResIds = new int[]{R.array.cache_group_name, R.array.uninstall_group_name, R.array.large_files_group_name, R.array.running_apps_group_names};

    /**
     * Passed to both the scanner factory and the route table; its length of 3 also sets the scan's
     * share of the progress bar in handleMessage.
     */
    private int[] trashTypes = new int[]{1, 2, 64};

    /**
     * Holds a state from 1 to 4, read by getSizeByState and saveCacheState to pick which total to
     * report and what to persist.
     */
    int cacheState = 0;

    float accProgress = 0;

    float progressValue = 0;

    long cacheTotalSize = 0;

    long selectedSize = 0;

    long disposedSize = 0;

    int accCount = 0;

    private MessageHandler messageHandler = new MessageHandler(this);

    private ConfigureType[] engineTypes = new ConfigureType[]{ConfigureType.eType1, ConfigureType.eType2, ConfigureType.eType3, ConfigureType.eType4};

    /**
     * Filled in the constructor in engineTypes order, so index 0 to 3 in isNotWhitelisted lines up
     * with the cache, uninstall, large-file and running-app groups.
     */
    private ArrayList<HashSet<String>> whitelists = new ArrayList<HashSet<String>>();

    boolean disposing = false;

    boolean scanning = false;

    private boolean firstScan = true;

    ReportHelper statistics = new ReportHelper();

    /**
     * -1 means not loaded yet; the getters below fetch the value once and then keep it.
     */
    private long appCacheSize = -1;

    private long systemCacheSize = -1;

    ProcessScanCallback processScanCallback = new CleanMachineListener(this);

    /**
     * Its value serves as the time window in milliseconds that isScanCacheValid allows for saved
     * results.
     */
    public long getSystemCacheSize(){
        if(systemCacheSize == -1) {
            systemCacheSize = GarbageCloudControl.getScanStateRecordInterval(context.getApplicationContext());
        }
        return systemCacheSize;
    }

    public long getAppCacheSize(){
        if(appCacheSize == -1){
            appCacheSize = GarbageCloudControl.getBgChangeThreshold(context);
        }
        return appCacheSize;
    }

    public long getTotalSize() {
        return cacheTotalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    /**
     * The running total is persisted on each call, so a later restoreScanResult in state 2 reads
     * back the latest selection.
     */
    public void addSelectedSize(long value)
    {
        selectedSize += value;
        GarbageConfig.setScanSelectSize(context, selectedSize);
    }

    public int getCacheState() {
        return cacheState;
    }

    public int getAccCount() {
        return accCount;
    }

    public ReportHelper getStatistics() {
        return statistics;
    }

    /**
     * Whether the key is absent from the given whitelist
     */
    private boolean isNotWhitelisted(int whitelistType, String key) {
        return !whitelists.get(whitelistType).contains(key);
    }

    /**
     * Only raises the flag and logs; nothing here stops a running task.
     */
    public void stopDispose() {
        disposing = true;
        LogUtils2.logVerbose("GCManager", "stop dispose garbage");
    }

    public void stopScanThread() {
        scanning = true;
        LogUtils2.logVerbose("GCManager", "stop scan thread");
    }

    public void runScanTask() {
        ThreadPools.getInstance().postBkg(new TrashCleanRunnable(this));
    }

    public void runDisposeTask() {
        ThreadPools.getInstance().postBkg(new AccelerateCleanRunnable(this));
    }

    /**
     * Whitelists must be loaded before initData and before the first scanner message, because
     * every parse method looks names up in them.
     */
    public GarbageManager(Context context, GarbageCallback callback) {
        this.context = context;
        viewRef = new WeakReference<GarbageCallback>(callback);
        cacheEngine = ConfigureManager.getInstance(this.context);
        for (int i = 0; i < engineTypes.length; i++) {
            whitelists.add(cacheEngine.getNamesOfType(engineTypes[i]));
        }
        scanner = new TrashCleanMachineFactory(this.context, trashTypes);
        // Routes scanner events to this object's handleMessage through the handler.
        scanner.addListener(messageHandler);
        cacheManager = new TrashCleaner(new GarbageCleanCallback(context));
        initData();
        // References the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Categories and groups come first so the parse methods find every list index they use.
     */
    private void initData() {
        initCategories();
        initGroupLists();
        appEngine = ProcessManager.getInstance(context);
        trashProcessor = new MachineRouteTable(trashTypes);
    }

    private void initCategories() {
        String[] names = context.getResources().getStringArray(R.array.main_category_name);
        TypedArray icons = context.getResources().obtainTypedArray((R.array.category_icons));
        String[] subtitles = context.getResources().getStringArray(R.array.category_subtitle);
        for (int i = 0; i < names.length; i++) {
            categories.add(new TrashItem(names[i], icons.getResourceId(i, 0), subtitles[i], false, 0));
        }
        // A blank trailing entry with a last argument of 1; updateGroupSizes stops one short of
        // the end so this entry never gets a size.
        categories.add(new TrashItem("", 0, "", false, 1));
    }

    /**
     * Sums each group list into its category, for example groups of 100 and 250 bytes set the
     * category to 350; a sum of zero leaves the old size, such as one restored from saved state,
     * in place.
     */
    private void updateGroupSizes() {
        for (int i = 0; i < categories.size() - 1; i++) {
            long totalSize = 0;
            ArrayList<TrashGroupItem> group = childGroups.get(i);
            for (TrashGroupItem item : group) {
                totalSize += item.totalSize;
            }
            if (totalSize != 0) {
                categories.get(i).setSize(totalSize);
            }
        }
    }

    private void initGroupLists() {
        for (int i = 0; i < groupNameResIds.length; i++) {
            String[] names = context.getResources().getStringArray(groupNameResIds[i]);
            ArrayList<TrashGroupItem> group = new ArrayList<TrashGroupItem>();
            for (int j = 0; j < names.length; j++) {
                group.add(new TrashGroupItem(names[j], R.drawable.cache_icon, 0, false, false, true));
            }
            childGroups.add(group);
        }
    }

    /**
     * Parses app trashes into the cache groups.
     */
    void parseAppTrashes(List<BaseTrashData> trashDataList, boolean isBlacklist) {
        // Installed apps with a package name go to the front of the cache list, trash without a
        // package name goes to the end, and a package that is not installed is dropped. Unlike the
        // other parse methods, this one neither recomputes category sizes nor notifies the view.
        LogUtils2.logVerbose("GCManager", "parse app trashes:" + String.valueOf(trashDataList.size()));
        for (BaseTrashData data : trashDataList) {
            AppTrashData trash = (AppTrashData) data;
            TrashGroupItem group = findAppGroup(trash.appName);

            if (group == null) {
                if (!trash.pkgName.isEmpty()) {
                    AppInfo2 pkgInfo = PackageUtils2.getInstalledAppInfo(context, trash.pkgName);
                    if (pkgInfo == null) {
                        continue;
                    }
                    group = new TrashGroupItem(trash.appName, pkgInfo.icon, 0, false, false, true);
                    childGroups.get(0).add(0, group);
                } else {
                    group = new TrashGroupItem(trash.appName, R.drawable.cache_icon_default, 0, false, false, true);
                    childGroups.get(0).add(group);
                }
            }
            // The whitelist key joins app name and wording with no separator, so "Foo" and "Cache"
            // are looked up as "FooCache".
            String hashKey = trash.appName+trash.showWording;
            TrashCategory item = new TrashCategory(trash.showWording, 0, "", "",
                    isNotWhitelisted(0, hashKey), 1, hashKey);

            group.children.add(item);
            group.addSize(data.size);
            item.addItem(data);
            // Data size is counted as selected only when the scanner marked it blacklisted and the
            // subtitle passes the whitelist check.
            selectedSize += (isNotWhitelisted(0, item.subtitle) && isBlacklist) ? data.size : 0;
        }
    }

    void parseUninstallTrashes(List<BaseTrashData> trashDataList, boolean isBlacklist) {
        LogUtils2.logVerbose("GCManager", "parse uninstall trashes:" + String.valueOf(trashDataList.size()));
        for (BaseTrashData data : trashDataList) {
            AppTrashData trash = (AppTrashData) data;
            // Groups match by app name, so repeated batches for one uninstalled app gather under a
            // single group placed at the front.
            TrashGroupItem group = findUninstallGroup(trash.appName);
            if (group == null) {
                group = new TrashGroupItem(trash.appName, R.drawable.cache_icon, 0, false, false, true);
                childGroups.get(1).add(0, group);
            }

            String hashKey = trash.appName+trash.showWording;
            TrashCategory item = new TrashCategory(trash.showWording, 0, "", "",
                    isNotWhitelisted(1, hashKey), 1, hashKey);

            group.children.add(item);
            group.addSize(data.size);
            item.addItem(data);
            selectedSize += (isNotWhitelisted(1, item.subtitle) && isBlacklist) ? data.size : 0;
        }
        // Category totals are rebuilt from all groups before the view is told data changed.
        updateGroupSizes();
        notifyDataFinish(viewRef);
    }

    /**
     * Parses cache trashes, grouping them by installed app.
     */
    final void parseCacheTrashes(List<BaseTrashData> trashDataList, boolean isBlacklist) {
        LogUtils2.logVerbose("GCManager", "parse Cache trashes:" + String.valueOf(trashDataList.size()));
        // The first entry of this array is the title shared by every app's cache child.
        String[] grouStr = context.getResources().getStringArray(R.array.cache_group_name_line);

        for (BaseTrashData data : trashDataList) {
            // Here the data's wording is used as the package name to look up the installed app;
            // unknown packages are skipped.
            AppInfo2 appInfo = PackageUtils2.getInstalledAppInfo(context, data.showWording);
            // No app info for this package, skip it
            if (appInfo == null)
                continue;

            TrashGroupItem group = findAppGroup(appInfo.label);
            if (group == null) {
                group = new TrashGroupItem(appInfo.label, appInfo.icon, 0, false, false, true);
                childGroups.get(0).add(0, group);
            }

            // Takes the last child titled with the cache line
            TrashCategory item = null;
            // If several children carry the cache title, the last one wins.
            for (TrashCategory categoryItem : group.children) {
                if (categoryItem.title.equals(grouStr[0])) {
                    item = categoryItem;
                }
            }

            if (item == null) {
                String hashKey = appInfo.label+grouStr[0];
                item = new TrashCategory(grouStr[0], 0, "", "",
                        isNotWhitelisted(0, hashKey), 1, hashKey);
                // A new cache child goes to the top of the app's children.
                group.children.add(0, item);
            }
            group.addSize(data.size);
            item.addItem(data);
            selectedSize += (isNotWhitelisted(0, item.subtitle) && isBlacklist) ? data.size : 0;
        }
        updateGroupSizes();
        notifyDataFinish(viewRef);
    }

    private TrashGroupItem findAppGroup(String appLabel) {
        ArrayList<TrashGroupItem> cacheGroup = childGroups.get(0);
        for (TrashGroupItem groupItem : cacheGroup) {
            if (appLabel.equals(groupItem.name)) {
                return groupItem;
            }
        }
        return null;
    }

    private TrashGroupItem findUninstallGroup(String appLabel) {
        ArrayList<TrashGroupItem> uninstallGroup = childGroups.get(1);
        for (TrashGroupItem groupItem : uninstallGroup) {
            if (appLabel.equals(groupItem.name)) {
                return groupItem;
            }
        }
        return null;
    }

    public void saveCacheState() {
        LogUtils2.logVerbose("GCManager", "cache state:" + String.valueOf(cacheState));
        GarbageConfig.setLastScanCleanTime(context, System.currentTimeMillis());
        GarbageConfig.saveScanResultSummary(context, cacheState, getSizeByState(cacheState));
        GarbageConfig.setHomeWordId(context, TrashJsonConverter.mapTrashType(cacheState));
        if (cacheState == 2) {
            // Reads the first four categories, so categories must hold at least four entries
            // besides the blank one.
            GarbageConfig.saveScanGroupSizes(context, new long[]
                    {categories.get(0).size, categories.get(1).size, categories.get(2).size, categories.get(3).size});
            GarbageConfig.setAccProcessNum(context, accCount);
            GarbageConfig.setScanSelectSize(context, selectedSize);

        }
        if (cacheState == 4) {
            // Set action time by the computer clock.
            GarbageConfig.setLastCleanFinishTime(context, System.currentTimeMillis());
        }
    }

    /**
     * States outside 1 to 4 give 0.
     */
    long getSizeByState(int state) {
        switch (state) {
            case 1:
                LogUtils2.logVerbose("GCManager", String.format("Cache Total Size:%d", cacheTotalSize));
                return cacheTotalSize;
            case 2:
                LogUtils2.logVerbose("GCManager", String.format("Cache Selected Size:%d", selectedSize));
                return cacheTotalSize;
            case 3:
                LogUtils2.logVerbose("GCManager", String.format("Cache not disposed Size:%d", selectedSize - disposedSize));
                return selectedSize - disposedSize;
            case 4:
                LogUtils2.logVerbose("GCManager", String.format("Cache having disposed Size:%d", disposedSize));
                return disposedSize;
        }
        return 0;
    }

    /**
     * Parses unused apk files into the last uninstall group.
     */
    final synchronized void parseUnusedApks(List<BaseTrashData> trashDataList, boolean isBlacklist){
        // Synchronized with parseSystemTrashes, on this object.
        LogUtils2.logVerbose("GCManager", String.format("parse unusefull apks:%s", trashDataList.size()));

        ArrayList<TrashGroupItem> uninstallGroup = childGroups.get(1);
        int size = uninstallGroup.size();

        // Every unused apk goes into the last group of the uninstall list, so that list must not
        // be empty; it is filled from resources in initGroupLists.
        TrashGroupItem unusedGroup = uninstallGroup.get(size - 1);
        TrashCategory item = null;
        for (BaseTrashData data : trashDataList) {
            File file = new File(data.showWording);
            // The file name is the title and whitelist key while the full path is kept in name, so
            // "/sdcard/x/a.apk" gives "a.apk".
            String appName = file.getName();
            item = new TrashCategory(appName, 0, "", "", isNotWhitelisted(1, appName), 1, appName);
            item.name = data.showWording;
            unusedGroup.addSize(data.size);
            item.addItem(data);
            unusedGroup.children.add(item);
            selectedSize += (isNotWhitelisted(1, item.subtitle) && isBlacklist) ? data.size : 0;
        }
        updateGroupSizes();
        notifyDataFinish(viewRef);
    }


    final synchronized void parseSystemTrashes(List<BaseTrashData> trashDataList, boolean isBlacklist){
        LogUtils2.logVerbose("GCManager", String.format("parse system trashes:%s", trashDataList.size()));
        ArrayList<TrashGroupItem> uninstallGroup = childGroups.get(2);
        // All system trash goes into the first group of the large-files list.
        TrashGroupItem systemGroup = uninstallGroup.get(0);
        systemGroup.removable = true;
        // One whitelist check on the group name decides whether every child is selectable and
        // whether its size counts as selected.
        systemGroup.clickable = isNotWhitelisted(2, systemGroup.name);
        TrashCategory item = null;
        for (BaseTrashData data : trashDataList) {
            File file = new File(data.showWording);
            String appName = file.getName();
            item = new TrashCategory(appName, 0, "", "", systemGroup.clickable, 1, appName);
            item.name = data.showWording;
            systemGroup.addSize(data.size);
            item.addItem(data);
            systemGroup.children.add(item);
            selectedSize += (systemGroup.clickable && isBlacklist) ? data.size : 0;
        }
        updateGroupSizes();
        notifyDataFinish(viewRef);
    }

    /**
     * Parses acceleration trashes from the running processes.
     */
    final void parseAccTrashes(List<ProcessItem> processes, boolean isBlacklist) {
        LogUtils2.logVerbose("GCManager", "parse Acc trashes:" + String.valueOf(processes.size()));
        List<TrashGroupItem> accGroup = childGroups.get(3);
        // Sorted by the memory comparator before groups are made, so the list is built in that
        // order.
        Collections.sort(processes, ComparatorFactory.createMemoryComparator());
        TrashGroupItem group = null;
        for (ProcessItem process : processes) {
            if (process.icon != null) {
                group = new TrashGroupItem(process.label, process.icon, 0, false, true,
                        isNotWhitelisted(3, process.label));
            } else {
                group = new TrashGroupItem(process.label, R.drawable.cache_icon, 0, false, true,
                        isNotWhitelisted(3, process.label));
            }
            group.engineInfo = process;
            // The process type is scaled by 1024 to give a size, so a value of 300 becomes 307200
            // bytes, used both for the group size and the selected total.
            long cacheSize = process.processType * 1024;

            group.addSize(cacheSize);
            accGroup.add(group);
            selectedSize += (isNotWhitelisted(3, process.label)
                    && isBlacklist) ? process.processType * 1024 : 0;
        }
        // Counts every group in the running-apps list, including any added by earlier calls.
        accCount = accGroup.size();
        updateGroupSizes();
        notifyDataFinish(viewRef);
    }

    /**
     * The removal runs on the background pool, while the process type change to 2 happens at once
     * on the caller's thread.
     */
    public void setWhitelistEntry(boolean isCache, String displayName){
        ThreadPools.getInstance().postBkg(new TrashItemRemover(this, displayName, isCache));
        appEngine.setProcessType(displayName, 2);
        LogUtils2.logVerbose("GCManager", String.format("设置用户白名单成功：%s", displayName));
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    public long getDisposedSize() {
        return disposedSize;
    }

    public int[] getExpandedAttrs() {
        return expandedAttrs;
    }

    public int[] getCollapsedAttrs() {
        return collapsedAttrs;
    }

    public ArrayList<TrashItem> getCategories() {
        return categories;
    }

    public ArrayList<ArrayList<TrashGroupItem>> getChildGroups() {
        return childGroups;
    }


    /**
     * Saved states resume as follows: 1 scans again, 2 reloads totals and group sizes and then
     * posts MachineStartRunnable, 3 restores the selected size and 4 the disposed size. Stale or
     * missing results start a fresh scan.
     */
    public void restoreScanResult() {
        if (isScanCacheValid()) {
            int state = GarbageConfig.getLastScanCleanProgress(context);
            LogUtils2.logVerbose("GCManager", String.format("使用缓存中的数据:%d", state));
            cacheState = state;
            if (state == 1) {
                LogUtils2.logVerbose("GCManager", "启动扫描");
                ThreadPools.getInstance().postBkg(new CleanThread(this));
            } else if (state == 2) {
                firstScan = false;
                cacheTotalSize = GarbageConfig.getLastScanCleanTrashSize(context);
                long[] sizes = GarbageConfig.getScanGroupSizes(context);
                // Sizes are applied only when exactly four were saved, matching the four values
                // written by saveCacheState.
                if (sizes != null && sizes.length == 4) {
                    for (int i = 0; i < 4; i++) {
                        categories.get(i).setSize(sizes[i]);
                    }
                }
                accCount = GarbageConfig.getAccProcessNum(context);
                selectedSize = GarbageConfig.getScanSelectSize(context);
                ThreadPools.getInstance().postBkg(new MachineStartRunnable(this));
            } else if (state == 3) {
                firstScan = false;
                selectedSize = GarbageConfig.getLastScanCleanTrashSize(context);
            } else if (state == 4) {
                firstScan = false;
                disposedSize = GarbageConfig.getLastScanCleanTrashSize(context);
            }
        } else {
            LogUtils2.logVerbose("GCManager", "启动扫描");
            ThreadPools.getInstance().postBkg(new CleanThread(this));
        }
    }

    /**
     *
     * @return if scan cache is still valid
     */
    public boolean isScanCacheValid() {
        // If no time was ever saved and the getter returns 0, the gap is the full clock value and
        // the cache counts as stale.
        long lastScanTime = GarbageConfig.getLastScanCleanTime(context);
        LogUtils2.logVerbose("GCManager", String.format("Last Time:%d, This Time:%s", lastScanTime, System.currentTimeMillis()));

        long scanCacheValidDuration = getSystemCacheSize();
        // For example, a window of 600000 ms and a last scan 700000 ms ago gives false, so a new
        // scan starts.
        if (System.currentTimeMillis() - lastScanTime > scanCacheValidDuration) {
            return false;
        }
        return true;
    }

    public void stopScan(){
        LogUtils2.logVerbose("GCManager", "stopScan");
        scanner.stopMachine(0);
    }

    public void checkWorkProcess(){

        LogUtils2.logVerbose("GCManager", "check work process");
        // Only on a first scan and only when machine 0 has stopped does this force the progress to
        // its end-of-scan value through message 9.
        if(firstScan && !scanner.isMachineWorking(0)){
            sendEnforceStop();
        }
    }

    /**
     * The route table's indexes pick the parser: trigger 0 splits on process state into cache or
     * app trash, trigger 1 splits on sub type into uninstall or unused apks, and every other case
     * is system trash. Each batch is passed as blacklisted.
     */
    private void dispatchTrashes(int triggerType, int subTrashType, int processState, List<BaseTrashData> trashes)
    {
        if (triggerType == 0
                && processState == 0)
        {
            parseCacheTrashes(trashes, true);
        }
        else if (triggerType == 0
                && processState == 1)
        {
            parseAppTrashes(trashes, true);
        }
        else if (triggerType == 1
                && subTrashType == -1)
        {

            parseUninstallTrashes(trashes, true);
        }
        else if (triggerType == 1
                && subTrashType == 0)
        {
            parseUnusedApks(trashes, true);
        }
        else
        {
            parseSystemTrashes(trashes, true);
        }

        // Means this group had finished
        if (trashProcessor.isTypeComplete(triggerType))
        {
            notifyScanFinished(viewRef, triggerType);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                notifyShowWording(viewRef, msg.getData().getString("showWording"));
                // The scan fills three quarters of the bar: with three trash types, progress 1.0
                // gives 1.0 * 3 / 4 = 0.75, and accProgress is added on top.
                progressValue = (float) (msg.getData().getDouble("progress") * trashTypes.length / (trashTypes.length + 1.0));
                LogUtils2.logVerbose("GCManager", String.format("garbage:%f,accere:%f",
                        progressValue, accProgress));
                notifyProgress(viewRef, progressValue + accProgress);
                break;
            case 1:
                try {
                    // idx[0] is the category id passed to the view; any failure in the lookup is
                    // printed and the size is not added to the total.
                    int[] idx = trashProcessor.find(msg.getData().getInt("trashType"), msg.getData().getInt("subtrashType"));
                    long foundTrashSize = msg.getData().getLong("size");
                    notifyFoundTrashesSize(viewRef,idx[0], foundTrashSize);
                    cacheTotalSize += foundTrashSize;
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            case 2:
                try
                {
                    // A null result skips the batch; otherwise the three indexes drive
                    // dispatchTrashes and the raw list is saved under the message's two arguments.
                    int[] idx = trashProcessor.acquire(msg.arg1, msg.arg2);
                    if(idx != null) {
                        List<BaseTrashData> trashDataObjList = (List<BaseTrashData>)msg.obj;
                        dispatchTrashes(idx[0], idx[1], idx[2], trashDataObjList);
                        GarbageConfig.saveTrashList(context, msg.arg1, msg.arg2, trashDataObjList);
                    }

                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            case 9:
                LogUtils2.logVerbose("GCManager", "enforce stop scan");
                // 0.75 is the same value a finished scan reaches through message 0.
                progressValue = (float) (0.75);
                notifyProgress(viewRef, progressValue + accProgress);
                break;
            default:
                break;
        }
    }

    /**
     * Posted through the handler so the forced stop reaches handleMessage like any scanner event.
     */
    public void sendEnforceStop(){
        messageHandler.sendEmptyMessage(9);
    }

    /**
     * Each notify method reads the weak reference once and does nothing if the view is already
     * gone.
     */
    void notifyShowWording(WeakReference<GarbageCallback> viewRef, String showWording) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.updateShowWording(showWording);
        }
    }

    void notifyProgress(WeakReference<GarbageCallback> viewRef, double progressValue) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.updateProgress(progressValue);
        }
    }

    final void notifyFoundTrashesSize(WeakReference<GarbageCallback> viewRef, int categoryId, long foundSize) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.updateFoundTrashesSize(categoryId, foundSize);
        }
    }

    void notifyScanFinished(WeakReference<GarbageCallback> viewRef, int triggerType) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.scanFinished(triggerType);
        }
    }

    void notifyDisposeFinished(WeakReference<GarbageCallback> viewRef, int triggerType) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.disposeGarbageFinished(triggerType);
        }
    }


    void notifyDisposeSuccess(WeakReference<GarbageCallback> viewRef, BaseTrashData trash) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.disposeGarbageSuccessfully(trash);
        }
    }

    void notifyDataFinish(WeakReference<GarbageCallback> viewRef) {
        GarbageCallback callback = viewRef.get();
        if (callback != null) {
            callback.updateDataFinish();
        }
    }
}
