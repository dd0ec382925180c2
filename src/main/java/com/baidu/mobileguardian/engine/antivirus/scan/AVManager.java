/*
 * Coordinates the antivirus engine as one shared instance. Scan tasks go into a priority queue
 * that ScanThread drains one at a time. Results reach mergeRisk, which keeps an in-memory risk
 * list, saves qualifying risks through AvCacheUtils and broadcasts changes to registered remote
 * ScanCallbacks. initModule must run before queued tasks are taken, since it starts the scan
 * thread, registers for app events and loads cached risks in the background. scanState starts at
 * 2, is 0 when idle, 1 while a task runs and -1 after an interrupt.
 */
package com.baidu.mobileguardian.engine.antivirus.scan;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.ScanCallback;
import com.baidu.mobileguardian.engine.antivirus.ScanListener;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.CustomWhiteList;
import com.baidu.security.scansdk.SDKDetail;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Main data of Anti-virus module 
 */
public class AVManager implements AppChangeListener {

    private static AVManager instance;
    int scanState = 2;
    boolean running = true;
    PriorityBlockingQueue<AntivirusScanTask> taskQueue = new PriorityBlockingQueue<AntivirusScanTask>();
    AntivirusScanTask currentTask;
    private CopyOnWriteArrayList<Risk> riskList = new CopyOnWriteArrayList<Risk>();
    private HandlerThread workerThread;
    private Thread scanThread;
    private Context context;
    private AppManager appDb;
    private RemoteCallbackList<ScanCallback> callbacks = new RemoteCallbackList<ScanCallback>();
    
    /**
     * Created once on the first call; context arguments on later calls are ignored.
     */
    public static AVManager getInstance(Context context) {
        if (AVManager.instance == null) {
            synchronized (AVManager.class) {
                if (AVManager.instance == null) {
                    AVManager.instance = new AVManager(context);
                }
            }
        }
        return AVManager.instance;
    }

    private AVManager(Context context) {
        // The scan thread is only created here; initModule starts it.
        scanThread = new ScanThread(this, "AV_THREAD");
        this.context = context.getApplicationContext();
        // reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Init anti-virus module
     */
    public void initModule() {
        long start = System.currentTimeMillis();
        LogUtils2.logDebug("AVManager", "initAntivirusModule");
        appDb = AppManager.getInstance(this.context);
        appDb.startListening();
        appDb.addListener(this.instance);
        SDKDetail.sdkInit(context);

        LogUtils2.logDebug("AVManager", "initAntivirusModule end " + (System.currentTimeMillis() - start));
        if (!scanThread.isAlive()) {
            scanThread.start();
        }
        // load cache
        new LoadCacheThread(this).start();
        scanState = 0;
    }

    void loadCache() {
        riskList.clear();
        for (Risk risk : AvCacheUtils.getRisks(context)) {
            AvCacheUtils.fillRiskDetails(risk);
            riskList.add(risk);
        }
        LogUtils2.logDebug("AVManager", "loadCacheData " + riskList.size());
    }

    private void broadcastRiskChange(Risk risk) {
        // Risks with status 2 or lower, such as whitelisted status 1, are not announced; a null
        // risk is still broadcast.
        if (risk != null && risk.status <= 2) {
            return;
        }
        // RemoteCallbackList allows one broadcast at a time, so begin and finish are paired under
        // this lock.
        synchronized (callbacks) {
            int len = callbacks.beginBroadcast();
            LogUtils2.logDebug("AVManager", "BroadcastRiskChange " + System.currentTimeMillis());
            for (int i = 0; i < len; i++) {
                callbacks.getBroadcastItem(i).onRiskDetected(risk);
            }
            callbacks.finishBroadcast();
        }
    }
    
    protected Looper getLooper() {
        if (workerThread == null) {
            workerThread = new HandlerThread("AVManager");
            workerThread.start();
        }
        return workerThread.getLooper();
    }

    protected boolean quitLooper() {
        // Clearing the field lets the next getLooper call start a fresh thread.
        boolean result = workerThread != null ? workerThread.quit() : false;
        workerThread = null;
        return result;
    }
    
    protected synchronized Risk checkWhiteList(Risk risk, boolean fromUser) {
        // Only user-started checks of database risks not already at status 1 consult the
        // whitelist, keyed by package and installed version code. A match sets status 1, so
        // mergeRisk neither stores nor broadcasts the risk.
        if (fromUser && risk.fromDatabase && (risk.status != 1)) {
            AppInfo2 info = appDb.getApp(risk.packageKey);
            if ((info != null)
                    && CustomWhiteList.getInstance(context).isInWhiteList(risk.packageKey,
                            String.valueOf(info.getVersionCode()))) {
                LogUtils2.logDebug("AVManager", "Risk is in CustomWhiteList " + risk.packageKey);
                risk.status = 1;
            }
        }
        return mergeRisk(risk);
    }
    
    /**
     * combine new risk item with riskList
     * @return risk item
     */
    protected synchronized Risk mergeRisk(Risk risk) {
        if (risk == null)
            return null;
        // Database risks match by package, others by APK path; because && binds tighter than ||,
        // the two tests are alternatives.
        for (Risk item : riskList) {
            // match database item
            if (risk.fromDatabase && item.fromDatabase
                    && item.packageKey.equals(risk.packageKey) ||
            // match non-database item
                    !risk.fromDatabase && !item.fromDatabase
                    && item.apkPath.equals(risk.apkPath)) {
                // keep the existing manual risk
                if (!risk.isManual() && item.isManual()) {
                    // The new risk is dropped; the manual one is re-saved, rebroadcast and
                    // returned to the caller instead.
                    LogUtils2.logDebug("AVManager", "no risk change:  " + item.toString());
                    saveRisk(item);
                    broadcastRiskChange(item);
                    return item;
                }
                // Removing inside the loop is allowed on a CopyOnWriteArrayList, whose iterator
                // walks a snapshot; the break stops after the first match.
                riskList.remove(item);
                LogUtils2.logDebug("AVManager", "new Risk is removed :  " + item.packageKey);
                break;
            }
        }
        AvCacheUtils.fillRiskDetails(risk);

        // only store database items in risky cases
        if (risk.fromDatabase && risk.isRisky()) {
            riskList.add(risk);
            saveRisk(risk);
            LogUtils2.logDebug("AVManager", "add new risk :  " + risk.toString());
        }
        // The broadcast happens even when the risk was not stored, subject to the status filter.
        broadcastRiskChange(risk);
        return risk;
    }
    
    public void saveRisk(Risk risk) {
        // Anything below 4, including the not-risky statuses 1, 2 and -1, is never written to the
        // cache.
        if (risk.status >= 4) {
            AvCacheUtils.saveRisk(context, risk);
        }
    }
    
    /**
     * Queues a scan task and returns its id, or -1 if it was not queued.
     */
    public int submitScan(List<String> list, ScanListener callback, int level) {
        AntivirusScanTask task = new AntivirusScanTask(context, level, callback, list);
        // Tasks run in the queue's priority order, not in submission order.
        return taskQueue.add(task) ? task.getTaskId() : -1;
    }

    /**
     * cancel task in any state
     */
    public synchronized void cancelScan(int taskId) {
        // A running task is only asked to cancel and stays current until it returns; a queued one
        // is removed; an unknown id does nothing.
        if (currentTask != null && currentTask.getTaskId() == taskId) {
            currentTask.cancelScan();
            return;
        }
        Iterator<AntivirusScanTask> iterator = taskQueue.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTaskId() == taskId) {
                iterator.remove();
                return;
            }
        }
    }

    private void removeRiskByContext(Context context, String pkg) {
        removeRisk(pkg, true);
    }

    private void removeRisk(String target, boolean usePackageName) {
        if (usePackageName) {
            // Cache removal uses either the package or the path depending on the flag, but the
            // in-memory search below tests both fields against the target.
            AvCacheUtils.removeRiskByPkg(context, target, false);
        } else {
            AvCacheUtils.removeRiskByPath(context, target, true);
        }

        for (Risk item : riskList) {
            if ((!TextUtils.isEmpty(item.packageKey) && item.packageKey.equals(target))
                    || (!TextUtils.isEmpty(item.apkPath) && item.apkPath.equals(target))) {
                // Only the first match is dropped; marking it ignored makes isTrusted true for
                // listeners that receive it.
                riskList.remove(item);
                item.ignored = true; // removed from scan cache
                broadcastRiskChange(item);
                break;
            }
        }
    }
    
    @Override
    public void onChanged(AppEvent appEvent) {
        switch (appEvent.type) {
        // Only event type 3 is handled, and it is cast to PackageEvent to read the package name.
        case 3:
            removeRiskByContext(this.context, ((PackageEvent) appEvent).pkgName);
            break;
        default:
            break;
        }
    }
    
    public boolean trustRisk(Risk reqRisk, boolean trust) {
        if (reqRisk != null) {
            // findRisk reloads riskList from the cache first, so the lookup sees only persisted
            // risks.
            Risk risk = findRisk(reqRisk.status, reqRisk.packageKey, false);
            if (risk != null) {
                String pkgName = risk.packageKey;
                LogUtils2.logDebug("AVManager", "trust risk " + reqRisk.packageKey);
                risk.setUserTrusted(trust);
                // 信任/忽略应用,同时更新缓存和数据库
                if (risk.status == 4) {
                    AvCacheUtils.saveIgnoredApp(context, pkgName, trust, 1);
                } else {
                    AvCacheUtils.saveIgnoredApp(context, pkgName, trust, 0);
                }
                saveRisk(risk); //save risk in scan cache
                broadcastRiskChange(risk);
            }
            // True whenever a request is given, even if no matching risk was found.
            return true;
        }
        return false;
    }
    
    private Risk findRisk(int requestRiskStatus, String pkgName, boolean flag) {
        // Replaces the shared list with the raw cached risks, without the fillRiskDetails step
        // that loadCache applies.
        riskList.clear();
        for (Risk item : AvCacheUtils.getRisks(context)) {
            riskList.add(item);
        }
        return AvUtils.findRisk(riskList, requestRiskStatus, pkgName, flag);
    }
}
