/*
 * Singleton that runs an antivirus scan and keeps the risks it finds. startScan picks scan items
 * by type and starts each on a background pool; items report through onPathsPrepared and
 * onRisksFound, which post messages to a handler on a private HandlerThread, where handleMessage
 * calls the AVScanListener in queue order. Progress pushed through setProgress arrives as message
 * 0. Once every item has reported risks, or cancelTasks runs, releaseEngine sends the final
 * callback once and tears down the engine and thread. Trust changes go to the cache through
 * AvCacheUtils and are broadcast to registered RiskChangeListeners.
 */
package com.baidu.mobileguardian.modules.antivirus.presenter;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.ProgressChangePolicy;
import com.baidu.mobileguardian.engine.antivirus.policy.ProgressTarget;
import com.baidu.mobileguardian.engine.antivirus.scan.Risk;
import com.baidu.mobileguardian.modules.antivirus.policy.ScanSpeedPolicy;
import com.baidu.mobileguardian.modules.antivirus.scan.item.AppScanItem;
import com.baidu.mobileguardian.modules.antivirus.scan.item.ScanItem;
import com.baidu.mobileguardian.modules.antivirus.scan.item.ScanItemListener;
import com.baidu.mobileguardian.modules.antivirus.scan.item.SdCardScanItem;
import com.baidu.mobileguardian.modules.antivirus.scan.item.VulnScanItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScanTaskManager
        implements AppChangeListener, ProgressTarget, ScanItemListener {

    private static ScanTaskManager instance;

    /**
     * Rebuilt by each prepareScan on the worker looper; onPathsPrepared, onRisksFound and
     * setProgress post through it, so they need a prepared scan.
     */
    private ScanHandler handler;

    /**
     * Listener of the current scan; when null the message steps still run but report nothing.
     */
    private AVScanListener scanCallback;

    /**
     * Created per scan with this manager as its ProgressTarget and stopped in releaseEngine.
     */
    private ProgressChangePolicy scanEngine;

    /**
     * Started lazily by getWorkerLooper and set to null by quitWorkerThread, so a scan after a
     * release gets a new thread.
     */
    private HandlerThread workerThread;

    /**
     * When true, progress messages are dropped and releaseEngineIfDone posts the release message
     * whatever the step.
     */
    private volatile boolean released = false;

    /**
     * Step code passed to progressTracker: 1 once message 1 is handled, 2, 3 or 4 for item states
     * 0, 1 or 2 in onPathsPrepared, and 5 when every item has finished.
     */
    private int scanState;

    private AppInfo2 appInfo;

    /**
     * Paths from the latest state-0 step; handleProgress maps progress values to its entries for
     * captions.
     */
    private List<String> pendingPackages;


    private ArrayList<ScanItem> scanTasks = new ArrayList<ScanItem>();

    private ScanSpeedPolicy progressTracker;

    /**
     * Copy-on-write, so ignoreRisk can remove while iterating and other threads can add while it
     * is read.
     */
    private CopyOnWriteArrayList<Risk> risks = new CopyOnWriteArrayList<Risk>();

    /**
     * Its own monitor guards register, unregister and broadcast, since a RemoteCallbackList allows
     * only one broadcast at a time.
     */
    private final RemoteCallbackList<RiskChangeListener> remoteCallbacks
            = new RemoteCallbackList<RiskChangeListener>();

    private int scanType;

    /**
     * totalTasks is the item count of the scan; finishedTasks counts handled message 3s and
     * reaches it when the scan is done.
     */
    private int totalTasks;
    private int finishedTasks = 0;

    private AppManager appInfoManager;

    /**
     * Guards releaseEngine so its callbacks and teardown run at most once per scan.
     */
    private volatile boolean canceled = false;

    /**
     * Set only by cancelTasks; makes releaseEngine call onResultShown instead of onScanFinished.
     */
    private volatile boolean cancelRequested = false;

    Context context;

    private ScanTaskManager(Context context) {
        this.context = context.getApplicationContext();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Double-checked creation under the class lock; the context matters only on the first call.
     */
    public static ScanTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ScanTaskManager.class) {
                if (instance == null) {
                    instance = new ScanTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Must run after getInstance, since it registers the instance field as the app-change
     * listener; the cache check and load then run on a PrepareScanThread.
     */
    public void initModule() {
        long start = System.currentTimeMillis();
        LogUtils2.logDebug("ScanTaskManager", "initAntivirusModule");

        appInfoManager = AppManager.getInstance(context);
        appInfoManager.startListening();
        appInfoManager.addListener(instance);

        LogUtils2.logDebug("ScanTaskManager",
                "initAntivirusModule end " + (System.currentTimeMillis() - start));
        new PrepareScanThread(this).start();
    }

    public void clearCache() {
        AvCacheUtils.refreshCache(context);
    }

    final void loadCache() {
        // Empties the in-memory list, then refills it with each cached risk.
        risks.clear();

        List<Risk> storedRisks = AvCacheUtils.getRisks(context);
        for (Risk risk : storedRisks) {
            risks.add(risk);
        }
        LogUtils2.logDebug("ScanTaskManager", "loadCacheData " + risks.size());
    }

    /**
     * HandlerThread.getLooper blocks until the new thread's looper exists, so the handler built
     * from it can post at once.
     */
    private Looper getWorkerLooper() {
        if (workerThread == null) {
            workerThread = new HandlerThread("ScanTaskManager");
            workerThread.start();
        }
        return workerThread.getLooper();
    }

    private boolean quitWorkerThread() {
        boolean ret = false;
        if (workerThread != null) {
            ret = workerThread.quit();
        }
        workerThread = null;
        return ret;
    }

    /**
     * prepareScan must finish before the items start, because their callbacks post through the
     * handler it creates.
     */
    public void startScan(int scanType, AVScanListener clear) {
        LogUtils2.logDebug("ScanTaskManager", "startScan");
        prepareScan(scanType, clear);
        startScanTasks();
    }

    private void prepareScan(int scanType, AVScanListener clear) {
        this.scanType = scanType;

        scanTasks.clear();
        // Type 2 scans apps and SD card, type 3 adds vulnerabilities; any other type gets no
        // items, so totalTasks is 0, no message 3 arrives, and only cancelTasks ends the scan.
        switch (this.scanType) {
            case 2:
                scanTasks.add(new AppScanItem(context, this));
                scanTasks.add(new SdCardScanItem(context, this));
                break;
            case 3:
                scanTasks.add(new AppScanItem(context, this));
                scanTasks.add(new VulnScanItem(context, this));
                scanTasks.add(new SdCardScanItem(context, this));
                break;
            default:
                break;
        }

        scanEngine = new ProgressChangePolicy(this, true);
        progressTracker = new ScanSpeedPolicy(scanType);

        handler = new ScanHandler(this, getWorkerLooper());
        scanEngine.start(1);
        totalTasks = scanTasks.size();
        scanCallback = clear;
        finishedTasks = 0;
        // Both flags reset so releaseEngine can run once more for this scan.
        canceled = false;
        cancelRequested = false;

        // Queued before any item starts, so onScanBegin reaches the listener ahead of every step
        // message.
        handler.sendEmptyMessage(1);
    }

    @SuppressWarnings("unchecked")
    private void startScanTasks() {
        @SuppressWarnings("rawtypes")
        ArrayList<Runnable> startTasks = createScanRunnables(scanTasks);

        for (Runnable task : startTasks) {
            ThreadPools.getInstance().postBkg(task, 4);
        }
    }

    private ArrayList<Runnable> createScanRunnables(List<ScanItem> tasks) {
        ArrayList<Runnable> runnable = new ArrayList<>();
        ScanItem task;
        // The loop's update clause adds a ModuleStartTask after each next(), giving one wrapper
        // per item in list order.
        for (Iterator<ScanItem> iterator = tasks.iterator(); iterator.hasNext(); runnable
                .add(new ModuleStartTask(this, task))) {
            task = iterator.next();
        }
        return runnable;
    }

    /**
     * Runs releaseEngine on the caller's thread, not the worker; cancelRequested must be set first
     * so the listener gets onResultShown.
     */
    public void cancelTasks() {
        for (ScanItem task : scanTasks) {
            task.cancel();
            task.pause();
        }

        cancelRequested = true;
        releaseEngine();
    }

    @Override
    public void onPathsPrepared(List<String> pkgNameOrPaths, int currentState) {
        LogUtils2.logDebug("ScanTaskManager",
                "onStartScanStep:" + pkgNameOrPaths.size() + " scanType:"
                        + currentState);
        // Only state 0 records the paths as pendingPackages; scanState is set here on the calling
        // thread, ahead of the queued message 2, which carries the path count in arg1 and the item
        // state in arg2.
        switch (currentState) {
            case 0:
                scanState = 2;
                pendingPackages = pkgNameOrPaths;
                break;
            case 1:
                scanState = 3;
                break;
            case 2:
                scanState = 4;
                break;
            default:
                break;
        }

        Message msg = handler.obtainMessage();
        msg.what = 2;
        msg.obj = pkgNameOrPaths;
        msg.arg1 = pkgNameOrPaths.size();
        msg.arg2 = currentState;
        handler.sendMessage(msg);
    }

    @Override
    public void onRisksFound(List<Risk> risks, int currentState) {
        Message msg = handler.obtainMessage();
        msg.what = 3;
        msg.obj = risks;

        // arg1 counts risks that are not user-trusted, whose status is not 1 and whose apk file
        // exists; e.g. three risks with one trusted and one apk deleted give 1.
        msg.arg1 = 0;
        if(risks != null) {
            for (Risk vulnerableApp : risks) {
                if (!vulnerableApp.userTrusted && vulnerableApp.status != 1
                        && FileUtils2.exists(vulnerableApp.apkPath)) {
                    msg.arg1++;
                }
            }
            LogUtils2.logDebug("ScanTaskManager",
                    "onFinishScanStep Total:" + risks.size() + "unIgnored:"
                            + msg.arg1 + " scanType:" + currentState);
        }
        msg.arg2 = currentState;
        // The risks are kept before the message goes, since the last step's message ends the scan
        // with the kept list.
        if (risks != null) {
            this.risks.addAll(risks);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onChanged(final AppEvent event) {
        // Only type 3 events are handled; they are taken to be PackageEvents and clear the risk
        // for that package.
        if (event.type == 3) {
            String pkgName = ((PackageEvent) event).pkgName;
            trustRisk(context, pkgName);
        }
    }

    private void ignoreRisk(String pkgNameOrPath, boolean isPkgName) {
        if (isPkgName) {
            AvCacheUtils.removeRiskByPkg(context, pkgNameOrPath, false);
        } else {
            AvCacheUtils.removeRiskByPath(context, pkgNameOrPath, true);
        }

        // Only the first in-memory risk whose package key or apk path equals the argument is
        // removed, flagged ignored and broadcast; no match means no broadcast.
        for (Risk risk : risks) {
            if ((!TextUtils.isEmpty(risk.packageKey)
                    && risk.packageKey.equals(pkgNameOrPath))
                    || (!TextUtils.isEmpty(risk.apkPath)
                    && risk.apkPath.equals(pkgNameOrPath))) {
                risks.remove(risk);
                risk.ignored = true;
                notifyRiskChanged(risk);
                break;
            }
        }
    }

    public boolean registerCallback(RiskChangeListener listener) {
        if (listener == null)
            return false;
        synchronized (remoteCallbacks) {
            return remoteCallbacks.register(listener);
        }
    }

    public boolean unregisterCallback(RiskChangeListener listener) {
        if (listener == null)
            return false;
        synchronized (remoteCallbacks) {
            return remoteCallbacks.unregister(listener);
        }
    }

    private void trustRisk(Context context, String pkgNameOrPath) {
        ignoreRisk(pkgNameOrPath, true);
    }

    private void notifyRiskChanged(Risk risk) {
        try {
            synchronized (remoteCallbacks) {
                // beginBroadcast and finishBroadcast must pair; a RemoteException from any
                // listener skips the remaining ones and the catch closes the broadcast.
                int n = remoteCallbacks.beginBroadcast();
                LogUtils2.logDebug("ScanTaskManager",
                        "BroadcastRiskChange " + System.currentTimeMillis());
                for (int i = 0; i < n; i++) {
                    remoteCallbacks.getBroadcastItem(i).onRiskChanged(risk);
                }
                remoteCallbacks.finishBroadcast();
            }
        } catch (RemoteException e) {
            LogUtils2.logErrorWithException("ScanTaskManager",
                    "notify risk change : ", e);
            remoteCallbacks.finishBroadcast();
        }
    }

    /**
     * Runs on the worker thread. Codes: 0 progress, 1 scan begins, 2 a step's paths are ready, 3 a
     * step's risks are in, 4 release.
     */
    void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (released)
                    break;

                handleProgress(msg);
                break;
            case 1:
                scanState = 1;
                progressTracker.setStep(scanState, scanEngine.getProgress());
                if (scanCallback != null) {
                    try {
                        scanCallback.onScanBegin();
                        LogUtils2.logDebug("ScanTaskManager", "onPrepareScan");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtils2.logDebug("ScanTaskManager", "onPrepare RemoteException");
                    }
                }
                break;
            case 2:
                progressTracker.setStep(scanState, scanEngine.getProgress());
                progressTracker.updateScanSpeed(context, pendingPackages);
                LogUtils2.logDebug("ScanTaskManager", "MSG_PROGRESS_START_SCAN:" + msg.arg1);
                if (scanCallback != null) {
                    try {
                        scanCallback.onScanStarted(msg.arg1, msg.arg2);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        LogUtils2.logDebug("ScanTaskManager", "onStartScan RemoteException");
                    }
                }
                break;
            case 3:
                if (scanCallback != null) {
                    try {
                        // Reports the step's count of risks not yet ignored from arg1 and the item
                        // state from arg2.
                        scanCallback.onProgress(msg.arg1, msg.arg2);
                    } catch (RemoteException e) {
                        LogUtils2.logDebug("ScanTaskManager", "onFinishScan RemoteException");
                    }
                }
                LogUtils2.logDebug("ScanTaskManager", "MSG_PROGRESS_FINISH_SCAN:"
                        + "risk count:" + msg.arg1);
                // With type 3, the third message 3 makes finishedTasks 3, sets step 5 and queues
                // message 4 rather than releasing inside this message.
                finishedTasks++;
                if (finishedTasks >= totalTasks) {
                    LogUtils2.logDebug("ScanTaskManager", "WHOLE_SCAN_FINISH");
                    scanState = 5;
                    progressTracker.setStep(scanState, scanEngine.getProgress());
                    releaseEngineIfDone();
                }
                break;
            case 4:
                LogUtils2.logDebug("ScanTaskManager", "into MSG_ON_RELEASE");
                releaseEngine();
                break;
            default:
                break;
        }
    }

    /**
     * Maps progress to captions: stepSize is 1000 over the path count, rounded down to tens when
     * above 10. With 7 paths, 1000/7 gives 142, then 140, so progress 140 names path 0 and 980
     * names path 6. With 150 paths it stays 6; over 1000 paths it is 0 and no caption is sent.
     */
    private void handleProgress(Message msg) {
        int barIncrease = msg.arg1;

        try {
            // Captions are sent only after a step has begun and paths are known.
            if (scanCallback != null
                    && scanState != 1
                    && pendingPackages != null) {
                int increase = pendingPackages.size() == 0 ?
                        1 : pendingPackages.size();
                int stepSize = (int) (1000.0F /
                        increase);

                // at each step boundary, report the label of the matching package or path
                if (stepSize > 10) {
                    stepSize = (stepSize / 10) * 10;
                }
                if (stepSize != 0 && barIncrease % stepSize == 0) {
                    int i = (barIncrease / stepSize) - 1;
                    if (i < pendingPackages.size() && i > -1) {
                        String pkgNameOrPath = pendingPackages.get(i);
                        LogUtils2.logDebug("ScanTaskManager", "pkgNameOrPath " + pkgNameOrPath);
                        // An empty or null entry is passed on as the caption unchanged; otherwise
                        // the app's label is looked up, and nothing is sent when AppManager has no
                        // such app.
                        if (TextUtils.isEmpty(pkgNameOrPath)) {
                            pkgNameOrPath = pendingPackages.get(i);
                            scanCallback.onCaptionChanged(pkgNameOrPath, barIncrease);
                        } else {
                            appInfo = AppManager.getInstance(context)
                                    .getApp(pkgNameOrPath);
                            if (appInfo != null) {
                                LogUtils2.logDebug("ScanTaskManager", "appInfo.getLabel "
                                        + appInfo.getLabel());
                                scanCallback.onCaptionChanged(
                                        appInfo.getLabel(), barIncrease);
                            }
                        }
                    }
                }
            }

            // onScanAborted gets every progress value, whether or not a caption was sent.
            if (scanCallback != null) {
                scanCallback.onScanAborted(barIncrease);
            }
        } catch (RemoteException ignored) {
        }
    }

    /**
     * Posts rather than calls, so the release runs after messages already queued on the worker.
     */
    private void releaseEngineIfDone() {
        if (released || (scanState == 5)) {
            LogUtils2.logDebug("ScanTaskManager", "prepare to releaseEngine");
            handler.sendEmptyMessage(4);
        }
    }

    /**
     * Runs from message 4 on the worker or from cancelTasks on the caller's thread. The final
     * callback goes out before teardown; quitting the looper then drops messages still queued, so
     * later step or progress posts are not handled.
     */
    private void releaseEngine() {
        if (!canceled) {
            canceled = true;

            if (scanCallback != null) {
                try {
                    if (cancelRequested) {
                        scanCallback.onResultShown();
                        LogUtils2.logDebug("ScanTaskManager", "onCancelScan");
                    } else {
                        scanCallback.onScanFinished(risks);
                    }
                } catch (RemoteException e) {
                    LogUtils2.logDebug("ScanTaskManager", "StopScan RemoteException "
                            + e.toString());
                }
            }

            if (scanEngine != null) {
                scanEngine.stop();
            }
            LogUtils2.logDebug("ScanTaskManager", "to end ProgressChangePolicy ");
            quitWorkerThread();
            AvUtils.stopRunningServices(context.getApplicationContext());
        }
    }

    /**
     * Both ProgressTarget values come from progressTracker, which exists only after the first
     * prepareScan.
     */
    @Override
    public int getProgress() {
        return progressTracker.getCount();
    }

    @Override
    public double getRate() {
        return progressTracker.getSpeed();
    }

    @Override
    public void setProgress(int perc) {
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.arg1 = perc;
        handler.sendMessage(msg);
    }

    public boolean setRiskTrusted(String pkgNameOrPath,
            int trustedType, boolean value) {
        // A null path returns false; every other path returns true.
        if (pkgNameOrPath == null)
            return false;

        // findRisk reloads the in-memory list from the cache first. With no match the path is
        // saved as not ignored and nothing is broadcast.
        Risk riskItem = findRisk(trustedType, pkgNameOrPath, false);
        if (riskItem == null) {
            AvCacheUtils.saveIgnoredPath(context, pkgNameOrPath,
                    false, 0);
            return true;
        }
        riskItem.timestamp = System.currentTimeMillis();

        String packageKey = riskItem.packageKey;

        LogUtils2.logDebug("ScanTaskManager", "trust risk " + pkgNameOrPath);

        riskItem.setUserTrusted(value);
        // Risks from the database are saved by package key, others by the given path.
        if (riskItem.fromDatabase) {
            AvCacheUtils.saveIgnoredApp(context, packageKey, value, 0);
        } else {
            AvCacheUtils.saveIgnoredPath(context, pkgNameOrPath, value, 0);
        }
        persistRisk(riskItem);
        notifyRiskChanged(riskItem);
        return true;
    }

    private void persistRisk(Risk riskItem) {
        AvCacheUtils.saveRisk(context, riskItem);
    }

    private Risk findRisk(int trustedType, String pkgNameOrPath, boolean saveIgnored) {
        // Replaces the in-memory list with the cached risks, so risks held only in memory are
        // dropped before the search.
        risks.clear();
        List<Risk> storedRisks = AvCacheUtils.getRisks(context);
        for (Risk storedApp : storedRisks) {
            risks.add(storedApp);
        }
        return AvUtils.findRisk(risks, trustedType, pkgNameOrPath, saveIgnored);
    }
}
