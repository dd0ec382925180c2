/*
 * Runs one antivirus scan over a set of installed packages with the cloud scan engine and reports
 * to a ScanListener. startScan2 runs on the caller's thread: it resolves package-to-apk targets,
 * starts the progress timer, launches the cloud scan and then blocks on a latch. Engine callbacks,
 * timer ticks and cancellation only post messages to ScanTaskHandler, so every state change and
 * listener call happens in dispatchMessage on the AVManager looper, or on the main looper. The
 * task ends when MSG_ON_CANCEL is handled: it reports a pause or the risk list, stops the timer,
 * quits the looper and releases the blocked caller.
 */
package com.baidu.mobileguardian.engine.antivirus.scan;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.ScanListener;
import com.baidu.mobileguardian.engine.antivirus.policy.AvCacheUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;
import com.baidu.mobileguardian.engine.antivirus.policy.CustomWhiteList;
import com.baidu.mobileguardian.engine.antivirus.policy.ProgressChangePolicy;
import com.baidu.mobileguardian.engine.antivirus.policy.ProgressTarget;
import com.baidu.mobileguardian.engine.antivirus.policy.ScanSpeedPolicy;
import com.baidu.security.scansdk.cloudscan.CloudScanCallback;
import com.baidu.security.scansdk.cloudscan.CloudScanEngine;
import com.baidu.security.scansdk.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * AntiVirus's scan task
 */
public class AntivirusScanTask implements ProgressTarget, CloudScanCallback, Comparable {
    /**
     * Message codes posted to the handler and switched on in dispatchMessage; the values only need
     * to differ from each other.
     */
    private static final int MSG_ON_QUICKSCAN_END = 0;
    private static final int MSG_ON_CLOUDSCAN_START = 1;
    private static final int MSG_ON_CLOUDSCAN_FINISH = 2;
    private static final int MSG_ON_CANCEL = 4;
    private static final int MSG_UPDATE_PROGRESS = 5;
    private static final int MSG_ON_QUICKSCAN_BEFORE = 6;

    /**
     * Phases in the order they are entered; phase stays 0 until the first message is handled, and
     * releaseIfDone only finishes a non-cancelled task once phase reaches SCAN_PHASE_END.
     */
    private static final int SCAN_PHASE_QUICK = 1;
    private static final int SCAN_PHASE_CLOUD = 2;
    private static final int SCAN_PHASE_END = 5;

    /**
     * With more than 100 apk paths the progress timer is started with UI_UPDATE_NUM_TIMES (1),
     * otherwise with 10; exactly 100 paths still gets 10.
     */
    private static final int THRESHOLD_UPDATE_PROGRESS = 100;
    private static final int UI_UPDATE_NUM_TIMES = 1;

    /**
     * Scan mode for which handleCloudResults collects risks itself after a whitelist check, and
     * the cached risk list is not loaded when the task ends.
     */
    private static final int ONE_KEY_SCAN = 512;

    /** 扫描任务ID */
    private int taskId;

    /**
     * Shared by all tasks in the process; each constructor takes the current value as its taskId
     * and then increments it, so ids follow construction order starting at 0.
     */
    private static int instanceCounter = 0;

    /** The scan listener. */
    private ScanListener listener;

    /** The scan mode. */
    private int scanMode;

    /** The scan phase, used for calculate the current progress. */
    private int phase;

    /** The cloud scan engine. */
    private CloudScanEngine scanEngine;

    /** Whether canceled scan task. */
    private volatile boolean cancelled = false;

    /**
     * Set on the looper thread when MSG_ON_CANCEL is first handled; later MSG_ON_CANCEL messages,
     * which releaseIfDone and cancelScan can both post, see it and do nothing, so results are
     * reported and the latch counted down at most once.
     */
    private volatile boolean released = false;

    /** List holding suspect risk items. */
    private List<Risk> risks = new ArrayList<Risk>();

    /** The task progress update handler. */
    private ScanTaskHandler handler;

    /** The timer for the progress. */
    private ProgressChangePolicy progressTimer;

    private Context context;

    private AVManager scanManager;

    private List<String> targetPackages;

    /**
     * Package name to apk path from AvUtils.getScanTargets; a value may be null, and the size,
     * nulls included, is both the reported total and the divisor for the per-app progress
     * interval.
     */
    private Map<String, String> apkPaths;

    /**
     * Keys of apkPaths in a fixed order; this is the list the cloud engine scans and the list
     * progress values index into.
     */
    private List<String> packageNames;

    /**
     * Apk paths with nulls removed; only its size is read, to choose the timer argument.
     */
    private List<String> apkPathList;

    /**
     * Counted down once by MSG_ON_CANCEL handling; startScan2 waits on it.
     */
    private CountDownLatch finishLatch = new CountDownLatch(1);

    private ScanSpeedPolicy statistics;

    private AppInfo2 currentApp;

    /**
     * Instantiates a new AntivirusScan task.
     */
    public AntivirusScanTask(Context c, int mode, ScanListener listener, List<String> targets) {
        // Keeps the application context, which lives as long as the process, rather than whatever
        // context the caller passed.
        this.context = c.getApplicationContext();
        this.scanManager = AVManager.getInstance(this.context);
        this.scanMode = mode;
        this.listener = listener;
        this.targetPackages = targets;
        taskId = instanceCounter++;

        Looper l = scanManager.getLooper();
        // if looper is null, use the main looper.
        l = l == null ? Looper.getMainLooper() : l;
        // All messages for this task are handled on this one looper, so dispatchMessage never runs
        // concurrently with itself.
        handler = new ScanTaskHandler(this, l);
        statistics = new ScanSpeedPolicy(scanMode);
        progressTimer = new ProgressChangePolicy(this, false);
    }

    /**
     * Start the scanning task..
     */
    public void startScan2() {
        LogUtils2.logDebug("AVScanTask", "go in startScan()");

        // A task cancelled before starting returns at once; the MSG_ON_CANCEL that cancelScan
        // already posted reports the pause and releases the task.
        if (cancelled) {
            return;
        }

        // whatever, the first step must be quick scan
        handler.sendEmptyMessage(MSG_ON_QUICKSCAN_END);

        // Example: targets a mapped to /x.apk and b mapped to null give packageNames [a, b], both
        // still scanned by package name, but apkPathList [/x.apk]; apkPaths.size() stays 2 for the
        // total and the progress math.
        apkPaths = AvUtils.getScanTargets(context, targetPackages, scanMode);
        packageNames = new ArrayList<String>(apkPaths.keySet());
        // each App corresponds to one apk path
        apkPathList = new ArrayList<String>(apkPaths.values());
        // remove all null
        apkPathList.removeAll(Collections.singleton(null));

        // update the progress update interval
        if (apkPathList.size() > THRESHOLD_UPDATE_PROGRESS) {
            progressTimer.start(UI_UPDATE_NUM_TIMES);
        } else {
            progressTimer.start(10);
        }
        // report the total number of apps to be scanned.
        handler.sendEmptyMessage(MSG_ON_QUICKSCAN_BEFORE);

        // init the cloud scan engine.
        scanEngine = new CloudScanEngine(context, this);
        scanEngine.setConnectTimeout(20 * 1000);
        scanEngine.setReadTimeout(20 * 1000);
        scanEngine.setSegmentScanNum(50);

        LogUtils2.logDebug("AVScanTask", "prepare for CloudScan App count " + packageNames.size());
        // Results come back through onStart and onFinish, which only post messages, so handling
        // happens on the looper thread while this thread waits below.
        scanEngine.scan(packageNames, true);

        // block until the task has been released
        if (!released) {
            // Counted down by the MSG_ON_CANCEL handling. If that has already run, the latch is
            // already at zero and the call returns at once. An interrupt also ends the wait.
            try {
                finishLatch.await();
            } catch (InterruptedException e) {
            }
        }
        LogUtils2.logDebug("AVScanTask", "leave startScan()");
    }

    /**
     * Cancel scan.
     */
    protected void cancelScan() {
        // Only the first call acts; the volatile flag is also read by startScan2 and by the looper
        // thread.
        if (!cancelled) {
            cancelled = true;
            // cancel the cloud scan engine.
            if (scanEngine != null) {
                // scanEngine is still null if cancellation comes before startScan2 creates it;
                // then only the message below ends the task.
                scanEngine.cancelScan();
            }
            // give priority to execute the task
            if (handler != null) {
                Message cancel = handler.obtainMessage();
                cancel.what = MSG_ON_CANCEL;
                // Put at the front so the pause is handled before progress or result messages
                // already queued; progress ticks handled afterwards see cancelled and stop.
                handler.sendMessageAtFrontOfQueue(cancel);
            }
            LogUtils2.logDebug("AVScanTask", "on user cacel scan task");
        }
    }

    protected int getTaskId() {
        return taskId;
    }

    /**
     * on CloudScan start callback function.
     */
    @Override
    public int onStart(int progress) {
        // Posts the start so the phase change and listener call run on the looper thread; arg1
        // carries the engine's progress value.
        handler.sendMessage(handler.obtainMessage(MSG_ON_CLOUDSCAN_START, progress, -1));
        LogUtils2.logDebug("AVScanTask", "MSG_ON_CLOUDSCAN_START " + System.currentTimeMillis());
        return 0;
    }

    /**
     * callback onProgress when scanning progress update
     */
    @Override
    public int onProgress(int progress, int totalNum) {

        // Engine progress is ignored; the progress shown to the listener comes from the
        // MSG_UPDATE_PROGRESS messages posted by setProgress.
        return 0;
    }

    /**
     * on CloudScan finish callback function.
     */
    @Override
    public int onFinish(int progress, List<AppInfo> results, int result) {
        // Results, engine progress and result code travel in one message; arg1 and arg2 are only
        // logged when the message is handled.
        Message end = handler.obtainMessage();
        end.what = MSG_ON_CLOUDSCAN_FINISH;
        end.obj = results;
        end.arg1 = progress;
        end.arg2 = result;
        handler.sendMessage(end);

        LogUtils2.logDebug("AVScanTask", "MSG_ON_CLOUDSCAN_FINISH " + System.currentTimeMillis());
        return 0;
    }

    /**
     * Compares tasks by scan mode.
     */
    @Override
    public int compareTo(Object another) {
        // The cast throws ClassCastException for any argument that is not an AntivirusScanTask.
        return compareScanMode((AntivirusScanTask) another);
    }

    /**
     * Orders tasks by scanMode ascending, and a null argument compares equal; for example mode 1
     * against mode 512 gives -1.
     */
    public int compareScanMode(AntivirusScanTask another) {
        int result = 0;
        if (another != null) {
            if (scanMode > another.scanMode) {
                result = 1;
            } else if (scanMode < another.scanMode) {
                result = -1;
            }
        }
        return result;
    }

    @Override
    public int getProgress() {
        // Progress and rate come from ScanSpeedPolicy, which dispatchMessage tells the phase and
        // the timer's progress at each phase change.
        return statistics.getCurrentProgress();
    }

    @Override
    public double getRate() {
        return statistics.getSpeed();
    }

    @Override
    public void setProgress(int count) {
        // Only posts the count, so progress handling runs on the looper thread whatever thread
        // calls this.
        Message quick = handler.obtainMessage();
        quick.what = MSG_UPDATE_PROGRESS;
        quick.arg1 = count;
        handler.sendMessage(quick);
    }

    void dispatchMessage(Message msg) {
        int progress;
        switch (msg.what) {
            case MSG_ON_QUICKSCAN_END:
                // First message startScan2 posts; it records the quick phase with the timer's
                // current progress.
                phase = SCAN_PHASE_QUICK;
                statistics.setMode(phase, progressTimer.getProgress());
                if (listener != null) {
                    listener.onScanFinished();
                }

                break;
            case MSG_ON_CLOUDSCAN_START:
                phase = SCAN_PHASE_CLOUD;
                statistics.setMode(phase, progressTimer.getProgress());
                // The speed estimate reads packageNames, which startScan2 fills before the engine
                // is created and can call onStart.
                statistics.estimateCloudSpeed(context, packageNames);
                if (listener != null) {
                    listener.onScanStarted();
                }
                break;

            case MSG_ON_CLOUDSCAN_FINISH:
                phase = SCAN_PHASE_END;
                statistics.setMode(phase, progressTimer.getProgress());
                // Ends with releaseIfDone, which finishes the task only if the timer has already
                // reached 1000; otherwise a later MSG_UPDATE_PROGRESS tick does it.
                handleCloudResults((List<AppInfo>) msg.obj);

                LogUtils2.logDebug("AVScanTask", "On CloudScan End , result staus = " + msg.arg1 + "    result Code = " + msg.arg2);
                break;

            case MSG_UPDATE_PROGRESS:
                // After cancellation, ticks neither notify the listener nor call releaseIfDone;
                // MSG_ON_CANCEL ends the task instead.
                if (cancelled) {
                    break;
                }
                progress = msg.arg1;

                /* Notify the client the progress and current app being scanned */
                if (listener != null && phase != SCAN_PHASE_QUICK) {
                    // Spreads the 1000 progress units over the targets and reports app k when
                    // progress equals (k+1) times the interval. Example: 30 targets give 1000/30 =
                    // 33, rounded down to 30, so progress 60 reports packageNames[1]; 200 targets
                    // give 5, left unrounded; more than 1000 targets give 0, and no per-app update
                    // is sent.
                    int CUR_APK_NUM_INTERVAL = (int)(1000f / (apkPaths.size() == 0 ? 1 : apkPaths.size()));
                    if (CUR_APK_NUM_INTERVAL > 10) {
                        // round down to a multiple of ten
                        CUR_APK_NUM_INTERVAL = (CUR_APK_NUM_INTERVAL/10)*10;
                    }
                    if (CUR_APK_NUM_INTERVAL != 0 && progress % CUR_APK_NUM_INTERVAL == 0) {
                        int currentApkNum = progress / CUR_APK_NUM_INTERVAL - 1;
                        // Guards both ends: progress 0 gives index -1, and progress 990 with
                        // interval 30 gives 32, past 30 entries.
                        if (currentApkNum< packageNames.size() && currentApkNum> -1) {
                            String apkPath = apkPaths.get(packageNames.get(currentApkNum));
                            // A target without an apk path is reported by package name; otherwise
                            // the name comes from AppManager, and nothing is reported when that
                            // lookup returns null.
                            if (TextUtils.isEmpty(apkPath)) {
                                String name = packageNames.get(currentApkNum);
                                listener.onProgressUpdate(name, progress);
                            } else {
                                currentApp = AppManager.getInstance(context).getApp(apkPath);
                                if (currentApp != null) {

                                    listener.onProgressUpdate(currentApp
                                            .getPackageName(), progress);
                                }
                            }
                        }
                    }
                }

                if (listener != null) {
                    // Step changes go out on every tick, even in the quick phase or when no app
                    // name was reported.
                    listener.onStepChanged(progress);
                }

                /* Finally check if the job has done */
                releaseIfDone();
                break;

            case MSG_ON_CANCEL:
                if (!released) {
                    released = true;
                    if (listener != null) {
                        // cancelled means the scan was stopped through cancelScan and is reported
                        // as a pause; otherwise the scan finished and the risk list is reported.
                        if (cancelled) {
                            listener.onScanPaused();
                        } else {
                            // In other modes handleCloudResults adds nothing to risks, so the
                            // empty list is replaced by the cached one; a null cache leaves it
                            // empty.
                            if (scanMode != ONE_KEY_SCAN) {
                                List<Risk> risksFromDb = AvCacheUtils.getRisks(context);
                                if (risksFromDb != null) {
                                    risks.clear();
                                    risks.addAll(risksFromDb);
                                }
                            }
                            listener.onScanResult(risks);
                        }
                    }
                    // stops the running progress change timer.
                    if (progressTimer != null) {
                        progressTimer.stop();
                    }
                    // quit the looper
                    scanManager.quitLooper();

                    if (finishLatch != null) {
                        finishLatch.countDown();
                    }
                }
                break;
            case MSG_ON_QUICKSCAN_BEFORE:
                if (listener != null) {
                    // The total counts every target in apkPaths, including those with a null apk
                    // path.
                    listener.onTotalCounted(apkPaths.size());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Check whether the jobs have all done
     */
    private void releaseIfDone() {
        // 1000 is the full scale that the per-app interval also divides; a non-cancelled task
        // needs both the end phase and full progress, so whichever of onFinish or the last tick
        // comes second triggers the release.
        if (cancelled || (phase == SCAN_PHASE_END && progressTimer.getProgress() == 1000)) {
            LogUtils2.logDebug("AVScanTask", "prepare to releaseEngine");
            handler.sendEmptyMessage(MSG_ON_CANCEL);
        }
    }

    // handle the scan callback(CloudScan)
    private void handleCloudResults(List<AppInfo> results) {
        if (results != null) {
            Risk risk;
            for (AppInfo appInfo : results) {
                // Only levels above 2 become risks; entries whose apk path is null or no longer
                // exists on disk are skipped.
                if (appInfo.appLevel > 2) {
                    if (appInfo.apkPath == null || !new File(appInfo.apkPath).exists()) {
                        continue;
                    }
                    risk = new Risk(context, appInfo, true, true, appInfo.appPackName);
                    if (scanMode == ONE_KEY_SCAN) {// for one key scan, collect directly, otherwise handle when scan finish
                        //check one key whitelist
                        AppInfo2 app = AppManager.getInstance(context).getApp(risk.packageKey);
                        // A one-key risk whose package and installed version code are in
                        // CustomWhiteList is dropped, and checkWhiteList is not called for it.
                        if (app != null && CustomWhiteList.getInstance(context)
                                .isInWhiteList(risk.packageKey, String.valueOf(app.getVersionCode()))) {
                            LogUtils2.logDebug("AVScanTask", "one key Risk is in CustomWhiteList " + risk.packageKey);
                            continue;
                        }
                        risks.add(risk);
                    }
                    // Called for every kept risk in every mode, not only in one-key scans.
                    scanManager.checkWhiteList(risk, true);
                }
            }
        }
        releaseIfDone();
    }
}
