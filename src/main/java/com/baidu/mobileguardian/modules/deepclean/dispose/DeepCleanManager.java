/*
 * Coordinates one deep clean session. init builds the scan service, a dispatch thread, a photo
 * scan thread, the category manager, image helper, dispose thread and item cache; uninit stops and
 * releases them and drops the singleton. scan() starts both threads unless a scan finished within
 * the cloud-configured interval, and their results return through a ScanCallbackAdapter that fills
 * the static category manager and calls the notify methods. Listeners live in one list guarded by
 * the DeepCleanListener class lock, and notifications stop once uninit sets the stopped flag.
 * onBatchAdded hands a batch and that list to the dispose thread.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.deepclean.service.DeepScanMachine;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListener;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ExifHelper;
import com.baidu.mobileguardian.modules.deepclean.trash.category.CloudControlUtil;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanPrefs;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashCategoryManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.ImageTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 深度清理的控制层：管理扫描线程、数据管理器、处置线程以及监听器的通知.
 */
public class DeepCleanManager {
    /**
     * Read directly by ScanCallbackAdapter.onTrashFound, so it must be set by init or
     * getScanPresenter before scan callbacks arrive.
     */
    static volatile TrashCategoryManager scanPresenter = null;
    private static volatile ExifHelper bitmapManager = null;
    private static volatile CleanItemCache trashHolder = null;


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object; uninit
     * sets it back to null so the next getInstance creates a fresh manager.
     */
    private static volatile DeepCleanManager instance = null;
    Context context;


    private DeepCleanManager() {
        //禁止new
    }

    public static DeepCleanManager getInstance() {
        if (null == instance) {
            synchronized (DeepCleanManager.class) {
                if (null == instance) {
                    instance = new DeepCleanManager();
                }
            }
        }
        return instance;
    }

    /**
     * Lazily builds a category manager over every category mask with the application context when
     * init has not run or uninit has cleared it.
     */
    public static TrashCategoryManager getScanPresenter(Context context) {
        if (null == scanPresenter) {
            LogUtils2.logVerbose("DeepCleanScanPresent", "DeepCleanScanPresent don't init!");
            scanPresenter = new TrashCategoryManager(DeepCleanUtils.getAllCategoryMasks(), ApplicationUtils.getApplicationContext());
        }

        return scanPresenter;
    }


    public static ExifHelper getBitmapManager(Context context) {
        if (null == bitmapManager) {
            LogUtils2.logVerbose("DeepCleanScanPresent", "BitmapManager don't init!");
            bitmapManager = new ExifHelper(ApplicationUtils.getApplicationContext());
        }
        return bitmapManager;
    }


    public static CleanItemCache getTrashHolder() {
        if (null == trashHolder) {
            trashHolder = new CleanItemCache();
        }
        return trashHolder;
    }

    private DeepScanMachine scanService = null;
    private ScanDispatchThread scanRunner = null;
    private PhotoScanThread photoScanThread = null;
    /**
     * Set by uninit and cleared by init; every notify method checks it, so nothing reaches
     * listeners after teardown.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);
    private DisposeThread deviceScanner;

    /**
     * These getters read the dispose thread's counters and return 0 whenever init has not run or
     * uninit has dropped the thread.
     */
    public long getTotalSize() {
        return deviceScanner == null ? 0 : deviceScanner.getDisposedSize();
    }

    public int getFileCount() {
        return deviceScanner == null ? 0 : deviceScanner.getDisposedCount();
    }

    public int getSelectedCount() {
        return deviceScanner == null ? 0 : deviceScanner.getDisposeState();
    }

    public int getTrashCount() {
        return deviceScanner == null ? 0 : deviceScanner.getDisposeType();
    }

    /**
     * Pausing resets the dispose thread rather than cancelling it, so a later onBatchAdded can
     * configure and post it again.
     */
    public void pause() {
        if (deviceScanner != null) {
            deviceScanner.reset();
        }
    }

    public void init(Context context) {
        // Cleared so notifications from this session are delivered.
        stopped.set(false);
        this.context = ApplicationUtils.getApplicationContext();
        long currentTime = System.currentTimeMillis();
        long recordTime = CloudControlUtil.getStateRecordInterval(this.context);
        // A scan counts as recent when less than the configured interval has passed since the last
        // finished scan; e.g. an interval of 600000 ms and a finish 200000 ms ago gives true.
        recentlyScanned = currentTime - DeepCleanPrefs.getLastScanFinishTime(this.context) < recordTime;
        LogUtils2.logVerbose("DeepCleanScanPresent", String.format("当前时间：%d,上次完成扫描的时间：%d, 策略时间：%d", currentTime, DeepCleanPrefs.getLastScanFinishTime(this.context), recordTime));
        // Both threads share scanCallback, so dispatch and photo results arrive through the same
        // adapter; the service gets the caller's context while the other objects get the
        // application context.
        scanService = new DeepScanMachine(context);
        scanRunner = new ScanDispatchThread(scanService, scanCallback);
        photoScanThread = new PhotoScanThread(scanCallback, this.context);
        // Replaces any lazily created holders, so the static accessors return this session's
        // objects from here on.
        scanPresenter = new TrashCategoryManager(DeepCleanUtils.getAllCategoryMasks(), this.context);
        bitmapManager = new ExifHelper(this.context);
        deviceScanner = new DisposeThread(context);
        trashHolder = new CleanItemCache();
    }

    public void uninit() {
        LogUtils2.logVerbose("DeepCleanScanPresent", "uninit");
        // The stop flag goes first so callbacks still running from the threads stopped below no
        // longer reach listeners.
        stopped.set(true);

        if (null != scanService) {
            scanService.unbind();
            scanService = null;
        }

        stopThreads();
        synchronized (DeepCleanListener.class) {
            listeners.clear();
        }

        if (null != scanPresenter) {
            // If an image is selected in category 4 of handler 131340, its temporary file is
            // deleted before the category data is reset; the cast assumes that category is an
            // ImageTrashGroup.
            CategoryItem item = scanPresenter.getHandler(131340);
            if (null != item) {
                ImageTrashGroup img = (ImageTrashGroup) item.findCategory(4);
                if (null != img) {
                    if (img.getSelectedCount() > 0) {
                        PhotoTrashItem photo = img.getSelectedImage();
                        if (photo != null) {
                            photo.deleteTempFile();
                        }
                    }
                }
            }

            scanPresenter.reset();
            scanPresenter = null;
        }
        if (null != bitmapManager) {
            bitmapManager.release();
            bitmapManager = null;
        }
        if (null != deviceScanner) {
            deviceScanner.cancel();
            deviceScanner = null;
        }

        // Dropping the singleton makes the next getInstance build a new manager, which then needs
        // init again.
        instance = null;
    }

    private boolean recentlyScanned = false;

    public boolean isRecentlyScanned() {
        return recentlyScanned;
    }

    public void runScan() {
        DeepCleanManager.getScanPresenter(context).stopScan();
    }

    /**
     * When a scan finished recently no threads are started and runScan calls stopScan on the
     * category manager instead; otherwise the start time is recorded, the dispatch thread is
     * posted to the UI pool and the photo thread to the background pool. Both thread objects are
     * created once per init.
     */
    public void scan() {
        if (isRecentlyScanned()) {
            runScan();
        } else {
            lastScanTime = System.currentTimeMillis();
            ThreadPools.getInstance().postUi(scanRunner);
            ThreadPools.getInstance().postBkg(photoScanThread, 6);
        }
    }

    public long getLastScanTime() {
        return lastScanTime;
    }

    private long lastScanTime;

    public void stopThreads() {
        if (null != scanRunner) {
            scanRunner.cancel();
        }
        if (null != photoScanThread) {
            photoScanThread.cancel();
        }
    }

    /**
     * Requires init so that scanPresenter is set; selects or clears every item under treeIndex of
     * the type's handler and reports that index's new selected size as the mask.
     */
    public void setSelected(int type, int treeIndex, boolean isSelected) {
        CategoryItem item = scanPresenter.getHandler(type);
        if (null != item) {
            item.selectAll(treeIndex, isSelected);
            notifySelectChange(treeIndex,item.getSelectedSize(treeIndex));
        }
    }

    //返回true代表数据已变化，false代表未变化或出错.
    public boolean updateItemSize(int group, int type, long size, boolean needsCheck) {
        // Only a change accepted by addTrashSized triggers a select notification for the group's
        // handler; any exception yields false.
        try {
            if (scanPresenter.addTrashSized(group, type, size, needsCheck)) {
                CategoryItem item = scanPresenter.getHandler(group);
                if (null != item) {
                    notifySelectChange(type,item.getSelectedSize(type));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void onBatchAdded(int groupType, int categoryCode, List<BaseTrashItem> trashes) {
        // Sums sizes of all non-null items into a field overwritten on each batch; e.g. items of
        // 100 bytes, null and 250 bytes give 350.
        totalTrashSize = 0;
        for (BaseTrashItem trash : trashes) {
            if (trash != null) {
                totalTrashSize += trash.getSize();
            }
        }
        // A stat id of -1 means no report is sent for this category.
        int statId = TrashTypeUtils.getTrashStatId(categoryCode);
        if (statId != -1) {
            DeepCleanReporter.reportItemResult(statId, trashes.size(), totalTrashSize);
        }

        // The dispose thread is reset, configured with this batch and the live listener list, then
        // posted to the background pool; without init nothing is disposed.
        if (deviceScanner != null) {
            deviceScanner.reset();
            deviceScanner.configure(groupType, categoryCode, TrashTypeUtils.getTrashViewType(categoryCode), statId, trashes, listeners);
            ThreadPools.getInstance().postBkg(deviceScanner, 6);
        }
    }

    private long totalTrashSize = 0;

    public void stopDispose() {
        if (deviceScanner != null) {
            deviceScanner.cancel();
        }
    }

    public boolean isSuperAccReady() {
        // Ready only when super acceleration is turned off and the hint preference still allows
        // showing it.
        boolean configCheck = !SuperAccPrefs.isSuperAccEnabled(context);
        boolean prefCheck = DeepCleanPrefs.shouldShowQiangixiaoHint(context);
        LogUtils2.logVerbose("DeepCleanScanPresent", String.format("SuperAccConfigMgr check:%b,Prefs check:%b", configCheck,
                prefCheck));
        return configCheck && prefCheck;
    }

    public void markAccessGuideShown() {
        DeepCleanPrefs.markQiangixiaoHintShown(context);
    }

    public boolean openAccessibilitySettings( Activity activity) {
        return AccessibilityConnectReceiver.getInstance(context).startAccessibilitySetting(activity);
    }


    /**
     * Guarded by the DeepCleanListener class object rather than this instance, so the lock is
     * shared with any other code synchronizing on that class.
     */
    private List<DeepCleanListener> listeners = new LinkedList<DeepCleanListener>();

    /**
     * Duplicates are refused, so a listener is called at most once per event.
     */
    public boolean addListener(DeepCleanListener listener) {
        synchronized (DeepCleanListener.class) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                return true;
            }
            return false;
        }
    }

    public boolean removeListener(DeepCleanListener listener) {
        synchronized (DeepCleanListener.class) {
            return listeners.remove(listener);
        }
    }

    /**
     * Listeners run while the lock is held, so a callback that adds or removes listeners on the
     * same thread would change the list during iteration; add or remove calls from other threads
     * wait until delivery ends.
     */
    void notifyDataChange(int groupType, int type) {
        if (!stopped.get()) {
            synchronized (DeepCleanListener.class) {
                for (DeepCleanListener listener : listeners) {
                    listener.onDataChange(groupType, type);
                }
            }
        }
    }

    /**
     * mask is the tree index or type passed in by setSelected or updateItemSize.
     */
    private void notifySelectChange(int mask, long selectedSize) {
        if (!stopped.get()) {
            synchronized (DeepCleanListener.class) {
                for (DeepCleanListener listener : listeners) {
                    listener.onSelectChange(mask, selectedSize);
                }
            }
        }
    }

    void notifyProgressChange(int groupType, double progressPercent) {
        if (!stopped.get()) {
            synchronized (DeepCleanListener.class) {
                for (DeepCleanListener listener : listeners) {
                    listener.onProgressChange(groupType, progressPercent);
                }
            }
        }
    }

    /**
     * Created with the manager itself, so scan results route back into this instance's notify
     * methods; init passes it to both scan threads.
     */
    private RemoteGarbageScanListener scanCallback = new ScanCallbackAdapter(this);


}
