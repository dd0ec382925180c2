/*
 * Runs a job that force-stops a queue of packages by opening each one's system app details page
 * and waiting to learn the result. start queues the packages, registers three receivers and asks
 * the accessibility side to begin, then processNextTarget opens the page for the head of
 * pendingPackages and arms a timeout. A package-restarted broadcast or TimeoutChecker then calls
 * handleTarget, which removes the head, reports a kill or failure through the callback and moves
 * on to the next package. ForegroundPollThread starts on the bridge broadcast and calls stop once
 * the foreground is neither this app nor Settings. The static running flag, the queue and
 * pendingTarget are shared with these helpers, and stop tears everything down only once per run.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.system.IntentExtras;
import com.baidu.mobileguardian.common.utils.ActivityUtils;
import com.baidu.mobileguardian.common.utils.SystemServiceUtils;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.SystemComponentHelper;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.TimeoutConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AccelerateController {
    private Context context;

    private Locale locale;

    private long startTime;

    /**
     * Receives package-restarted broadcasts, which carry the name of a package whose processes
     * were stopped, and passes them to handleTarget.
     */
    private PackageRestartReceiver packageRestartReceiver = new PackageRestartReceiver(
            this);

    /**
     * Starts foreground polling on the bridge broadcast and counts button-not-found events.
     */
    private BridgeReceiver bridgeReceiver = new BridgeReceiver(this);

    /**
     * Fills currentPackage and currentClass from top-app broadcasts, which shouldWait reads on API
     * 22 and above.
     */
    private TopAppReceiver topAppReceiver = new TopAppReceiver(this);

    /** 等待杀死的任务列表 */
    List<String> pendingPackages = new ArrayList<String>();

    /**
     * Holds this app's own package and the Settings package; while either of them is in front, the
     * run keeps going.
     */
    private final HashSet<String> trustedPackages = new HashSet<String>();

    /**
     * Static, so TimeoutChecker reads it directly; it is true from start until stop.
     */
    static boolean running = false;

    /** 当前正在处理的任务 */
    String pendingTarget = "";

    /**
     * Created on the main looper by scheduleTimeout and set back to null by cleanup, so timeouts
     * fire on the main thread.
     */
    Handler handler = null;

    /** 超时检测器 */
    private Runnable timeoutTask = new TimeoutChecker(this);

    /** 强停总数 */
    private int totalCount = 0;

    /** 成功强停数 */
    private int killedCount = 0;

    /** 超时强停数 */
    int timeoutCount = 0;

    /** 找不到强停按钮的数目 */
    private int notFoundCount = 0;

    /** 强停回调 */
    private AccelerateCallback callback = null;

    /**
     * 保存的当前 package
     */
    String currentPackage = "";

    /**
     * 保存的当前 class
     */
    String currentClass = "";

    private ForegroundPollThread pollThread = null;

    private long timestamp = 0L;

    /**
     * Keeps the application context, which every later receiver registration and activity start
     * uses.
     */
    public AccelerateController(Context context) {
        this.context = context.getApplicationContext();
        initTrustedPackages();
    }

    private void initTrustedPackages() {
        trustedPackages.clear();
        trustedPackages.add(context.getPackageName());
        trustedPackages.add(SystemComponentHelper.getSettingsPackage(context));
    }

    /**
     * Handles the button-not-found broadcast: it adds one to notFoundCount and builds a report of
     * the device, locale, start time, queue head and the intent's type extra, ignoring any JSON
     * error.
     */
    void reportEvent(Context context, Intent intent) {
        String currentApp = "";
        // The queue head is the package whose details page was opened; an empty queue leaves the
        // package field empty.
        if (pendingPackages.size() > 0) {
            currentApp = pendingPackages.get(0);
        }

        notFoundCount++;

        JSONObject report = new JSONObject();
        try {
            report.put("sdk", Build.VERSION.SDK_INT + "");
            report.put("rom", Build.DISPLAY + "");
            report.put("time", startTime + "");
            if (locale != null) {
                report.put("language", locale.getLanguage() + ","
                        + locale.getCountry());
            } else {
                report.put("language", "");
            }
            report.put("package", currentApp);
            report.put("type",
                    IntentExtras.getStringExtraSafe(intent, "type"));
        } catch (Exception e) {
        }
    }

    /**
     * Settles the current target. It acts only when the package is the queue head, so restart
     * broadcasts for other apps change nothing, while a restart of the Settings package ends the
     * whole run.
     */
    void handleTarget(final String packageName) {

        if (SystemComponentHelper.matchesSettingsPackage(context, packageName)) {
            stop();
        } else if (!pendingPackages.isEmpty() && pendingPackages.get(0).equals(packageName)) {
            try {
                pendingPackages.remove(packageName);

                // isUserApp is true while the package is not in the stopped state, so a package
                // still running here counts as failed and a stopped one counts as killed.
                if (isUserApp(context, packageName)) {
                    if (callback != null) {
                        callback.onFailed(packageName);
                        // Progress is the number removed so far: with 5 queued and 3 left after
                        // this removal, it reports (2, 5).
                        callback.onProgress(totalCount - pendingPackages.size(),
                                            totalCount);
                    }
                    scheduleNext();
                } else {
                    if (callback != null) {
                        killedCount++;
                        callback.onKilled(packageName);
                        callback.onProgress(totalCount - pendingPackages.size(),
                                            totalCount);
                    }
                    if (!pendingPackages.isEmpty()) {
                        scheduleNext();
                    }
                    // scheduleNext can empty the queue and stop on its own, so the queue is
                    // checked again here; stop does nothing once running is false.
                    if(pendingPackages.isEmpty()) {
                        stop();
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the details page for the queue head. Below Jelly Bean the run ends at once.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void processNextTarget() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            stop();
            return;
        }

        if (pendingPackages.size() == 0) {
            stop();
            return;
        }

        String packageName = pendingPackages.get(0);

        // A package already stopped is dropped with no callback or progress, and the next one is
        // tried through recursion, so a queue holding only stopped packages reaches the empty
        // check and stops.
        if (!isUserApp(context, packageName)) {
            pendingPackages.remove(0);
            scheduleNext();
            return;
        }

        // This is checked after the skipping, so a run that was stopped in the meantime does not
        // open another page.
        if (!running) {
            stop();
            return;
        }

        // The timeout is armed before the page is launched and records this head as pendingTarget
        // for TimeoutChecker.
        scheduleTimeout();
        if (callback != null) {
            callback.onTargetStart(packageName);
        }
        Intent intent = createStartActivityIntent(packageName);
        context.startActivity(intent);
    }

    /**
     * Queues packages to force-stop through their details pages. A run already going takes the
     * new packages at the end of its queue; otherwise the run starts: the receivers are registered
     * and the accessibility service is told to dispatch settings windows (type 0).
     */
    public void start(List<String> packageNames, AccelerateCallback accelerateCallback) {
        // A fresh run resets the queue and counters. During a run they are kept, so added packages
        // extend the same totals.
        if (!running) {
            pendingPackages.clear();
            totalCount = 0;
            killedCount = 0;
            timeoutCount = 0;
            notFoundCount = 0;
        }
        for (String packageName : packageNames) {
            // Duplicates within the list or against the queue are skipped and not counted: queuing
            // [a, b, a] adds 2 to totalCount.
            if (!pendingPackages.contains(packageName)) {
                pendingPackages.add(packageName);
                totalCount++;
            }
        }
        if (running) {
            return;
        }
        // The callback and start time are taken only on a fresh run; a callback passed during a
        // run is ignored.
        running = true;
        callback = accelerateCallback;
        startTime = System.currentTimeMillis();
        locale = Locale.getDefault();
        registerReceivers();
        Intent intent = new Intent("action.acc.start_accessibility");
        intent.putExtra("accessibilityType", 0);
        BroadcastUtils.sendInternal(context, intent);
        scheduleNext();
    }

    private void registerReceivers() {
        IntentFilter restartFilter = new IntentFilter(Intent.ACTION_PACKAGE_RESTARTED);
        // Restart broadcasts carry package: URIs, and an IntentFilter with no data scheme does not
        // match intents that have data, so the scheme is needed.
        restartFilter.addDataScheme("package");
        BroadcastUtils.registerPublic(context, packageRestartReceiver, restartFilter);
        IntentFilter bridgeFilter = new IntentFilter("action.acc.accessibility.bridge.start");
        bridgeFilter.addAction("action.acc.forcestop.buttonnofind");
        BroadcastUtils.registerInternal(context, bridgeReceiver, bridgeFilter);
        BroadcastUtils.registerInternal(context, topAppReceiver, new IntentFilter("action.top.app.change"));
    }

    /**
     * Calls processNextTarget directly, so it runs synchronously on the caller's thread.
     */
    public void scheduleNext() {
        processNextTarget();
    }

    /** 前台仍是本应用或设置页时返回 true */
    final boolean shouldWait() {
        // Below API 22 the top package comes from ActivityManager, and an empty result or no
        // manager means keep waiting. From API 22 on, it relies on currentPackage from
        // TopAppReceiver, and an empty value, meaning no broadcast yet, also means keep waiting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            ActivityManager am = SystemServiceUtils.getActivityManager(context);
            if (null != am) {
                String currentPkg = ActivityUtils.getTopPackageName(am);
                if (!TextUtils.isEmpty(currentPkg)
                        && !trustedPackages.contains(currentPkg)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(currentPackage)) {
                return true;
            } else {
                return trustedPackages.contains(currentPackage);
            }
        }
    }

    /** 已安装且不处于停止状态 */
    public static boolean isUserApp(Context context, String packageName) {
        ApplicationInfo info;
        try {
            PackageManager pm = SystemServiceUtils.getPackageManager(context);
            if (null != pm) {
                info = pm.getApplicationInfo(packageName, 0);
                // FLAG_STOPPED is set while a package is in the stopped state, so a clear flag
                // returns true; a package that isn't installed returns false.
                if (info.packageName.equals(packageName)) {
                    return (info.flags & ApplicationInfo.FLAG_STOPPED) == 0;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** 退出长期监控 */
    public void stop() {
        try {
            // Only the first call after start has any effect, so the poll thread, the timeout path
            // and handleTarget can all call it.
            if (running) {
                running = false;

                // The reset action brings AppSettingLaunchActivity to the front with CLEAR_TOP,
                // which removes the activities above it, and that activity then finishes itself.
                startResetActivity();
                sendStopBroadcast();

                if (callback != null) {
                    // Reports completion only when the queue was emptied; an early stop passes
                    // false.
                    boolean finished = pendingPackages.size() == 0;
                    callback.onFinished(finished);
                    // Dropping the callback means nothing more is reported until start supplies a
                    // new one.
                    callback = null;
                }

                reportStopStats();
                reportKilled(killedCount);
                cleanup();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void sendStopBroadcast() {
        Intent intent = new Intent();
        intent.setAction("action.acc.stop_accessibility");
        BroadcastUtils.sendInternal(context, intent);
    }

    private void startResetActivity() {
        context.startActivity(new Intent(context, AppSettingLaunchActivity.class)
        .setAction("reset")
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Builds a summary of the device, locale, start time, elapsed time and all four counters,
     * ignoring any JSON error.
     */
    private void reportStopStats() {
        JSONObject report = new JSONObject();
        try {
            report.put("sdk", Build.VERSION.SDK_INT + "");
            report.put("rom", Build.DISPLAY + "");
            if (locale != null) {
                report.put("language", locale.getLanguage() + ","
                        + locale.getCountry());
            } else {
                report.put("language", "");
            }
            report.put("starttime", startTime + "");
            // Elapsed milliseconds: a start at 1000 with a current time of 4500 gives "3500".
            report.put("time", System.currentTimeMillis() - startTime + "");
            report.put("all", totalCount + "");
            report.put("killed", killedCount + "");
            report.put("timeout", timeoutCount + "");
            report.put("notfind", notFoundCount + "");
            report.put("isfinish", pendingPackages.size() == 0);
        } catch (Exception e) {
        }
    }

    private void reportKilled(int killedCount) {

    }

    /**
     * Starts a new poll thread unless one is still looping; a thread told to stop is replaced.
     */
    final void startPolling() {
        if (pollThread == null || !pollThread.running) {
            pollThread = null;
            pollThread = new ForegroundPollThread(this);
            pollThread.start();
        }
    }

    /** 安排超时检测定时器 */
    private void scheduleTimeout() {
        if (pendingPackages.size() > 0) {
            pendingTarget = pendingPackages.get(0);
        }
        // Only one timeout is pending at a time, because the previous one is removed before the
        // latest target's timeout is posted.
        if (handler == null) {
            handler = new Handler(context.getMainLooper());
        } else {
            handler.removeCallbacks(timeoutTask);
        }
        int timeoutMillis = getTimeoutMillis();
        handler.postDelayed(timeoutTask, timeoutMillis);
    }

    private int getTimeoutMillis() {
        return TimeoutConstants.timeoutLong;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Intent createStartActivityIntent(String packageName) {
        Intent intent = new Intent(context, AppSettingLaunchActivity.class)
                .setAction("action.acc.start_activity")
                .putExtra("action.acc.start_activity_extra",
                        createAppDetailsIntent(packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * NO_HISTORY keeps the details page off the back stack once the user leaves it, and
     * NO_USER_ACTION suppresses onUserLeaveHint in the activity being left.
     */
    private static Intent createAppDetailsIntent(String packageName) {
        Intent intent = new Intent(
                "android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NO_ANIMATION |
                        Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        return intent;
    }

    /**
     * With running false, the poll thread exits after its current sleep, and removing the pending
     * timeout keeps it from firing after stop.
     */
    private void cleanup() {
        try {
            unregisterReceivers();
            if (pollThread != null) {
                pollThread.running = false;
                pollThread = null;
            }

            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterReceivers() {
        if (packageRestartReceiver != null) {
            context.unregisterReceiver(packageRestartReceiver);
        }
        if (bridgeReceiver != null) {
            context.unregisterReceiver(bridgeReceiver);
        }
        if (topAppReceiver != null) {
            context.unregisterReceiver(topAppReceiver);
        }
    }
}
