/*
 * Builds a fixed, ordered list of ten scan items and drives them through scanning, scoring and
 * optimizing. The caller's Handler receives the results. startScan creates one ScanTask per item
 * and posts each through postUi. Each finished task bumps the shared doneCount and calls
 * checkIfAllJobDone, and the last one sends message 1 with the score. optimizeAsync clears the
 * cancel flag and posts an OptimizeTask to the background pool, which walks the items through
 * runOptimize until cancelOptimize sets the flag. The same item list also supplies the view rows,
 * the back-press answer, the total item count and the resume calls.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.AccessbilityQuickScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.AntivirusQuickScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.AppCatchQuickScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.AppGarbageScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.BackgroundAppsScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.DownloadScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.InstallScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.ScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.UpdateQuickScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.UrlQuickScanItem;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.items.WifiQuickScanItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OneKeyOptimizeManager {

    private Context context;
    /**
     * Holds the items in creation order. That order sets the order of scan tasks, optimize calls
     * and item views.
     */
    private ArrayList<ScanItem> scanItems = new ArrayList<ScanItem>();
    Handler handler;
    /**
     * Fixed at the list size once initScanItems has run (ten), and used as the target count that
     * ends a scan round.
     */
    private int itemCount;
    private Activity activity;
    /**
     * volatile because runOptimize reads it on a background thread while cancelOptimize or
     * optimizeAsync write it from the caller's thread.
     */
    private volatile boolean cancelled = false;
    /**
     * Counts items whose scan has finished in the current round. ScanTask increments it and
     * checkIfAllJobDone compares it against itemCount.
     */
    AtomicInteger doneCount = new AtomicInteger(0);

    public OneKeyOptimizeManager(Context context, Handler homeScanHandle, Activity activity) {
        // Keeps the application context rather than the passed one, while the Activity itself is
        // still handed to every item.
        this.context = context.getApplicationContext();
        this.handler = homeScanHandle;
        this.activity = activity;
        initScanItems();
    }

    private void initScanItems() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "initScanItems");
        scanItems.add(new BackgroundAppsScanItem(context, handler, activity));
        scanItems.add(new AppCatchQuickScanItem(context, handler, activity));
        scanItems.add(new AppGarbageScanItem(context, handler, activity));
        scanItems.add(new AccessbilityQuickScanItem(context, handler, activity));

        scanItems.add(new UpdateQuickScanItem(context, handler, activity));
        scanItems.add(new InstallScanItem(context, handler, activity));
        scanItems.add(new DownloadScanItem(context, handler, activity));
        scanItems.add(new UrlQuickScanItem(context, handler, activity));
        scanItems.add(new WifiQuickScanItem(context, handler, activity));
        scanItems.add(new AntivirusQuickScanItem(context, handler, activity));
        // Read after all adds so the completion check matches the number of ScanTasks that
        // startScan will create.
        itemCount = scanItems.size();
    }

    public void uninit() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "unInit");
        for (ScanItem scanItem : scanItems) {
            scanItem.onPrepare();
        }
    }

    /**
     * Each item gets its own task, so items finish independently and completion is detected only
     * through the shared counter, not through the posting order.
     */
    public void startScan() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "startScan");
        ArrayList<Runnable> scanTasks = createScanTasks(scanItems);
        for (Runnable runnable : scanTasks) {
            ThreadPools.getInstance().postUi(runnable);
        }
    }

    private ArrayList<Runnable> createScanTasks(List<ScanItem> items) {
        ArrayList<Runnable> tasks = new ArrayList<Runnable>();
        for (ScanItem item : items) {
            tasks.add(new ScanTask(this, item));
        }
        return tasks;
    }

    /**
     * Receives the shared counter after an increment. Only the call that sees the value equal to
     * itemCount reports the result, so with ten items the tenth finishing task sends the score.
     */
    void checkIfAllJobDone(AtomicInteger index) {
        LogUtils2.logDebug("OneKeyOptimizeManager", "checkIfAllJobDone index: " + index.get());
        // Once every item has finished scanning, report the score and reset the counter
        if (index.get() == itemCount) {
            int score = computeScore();
            handler.obtainMessage(1, Integer.valueOf(score)).sendToTarget();
            // Resetting to zero lets a later startScan begin a fresh round that again counts up to
            // itemCount.
            index.set(0);
        }
    }

    /**
     * Example: two items whose getScores return {5, 10} and {20}, with the rest empty, give 100 -
     * 5 - 10 - 20 = 65. No lower bound is applied, so penalties totalling more than 100 yield a
     * negative score.
     */
    private int computeScore() {
        // Start from 100 and deduct every item's penalties
        int score = 100;
        for (ScanItem item : scanItems) {
            int[] scores = item.getScores();
            for (int itemScore : scores) {
                score -= itemScore;
            }
        }
        LogUtils2.logDebug("OneKeyOptimizeManager", "getScore = " + score);
        return score;
    }

    /**
     * Sums getItemCount over all items. The result is 0 only when every item reports zero.
     */
    public int getTotalSize() {
        int size = 0;
        for (ScanItem item : scanItems) {
            size += item.getItemCount();
        }
        LogUtils2.logDebug("OneKeyOptimizeManager", "size = " + size);
        return size;
    }

    /**
     * Sets the manager flag and pushes the same value into every item, so both the loop in
     * runOptimize and the items themselves can see the cancel.
     */
    public void cancelOptimize() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "cancelOptimize");
        this.cancelled = true;
        for (ScanItem item : scanItems) {
            item.setCancelled(this.cancelled);
        }
    }
    /**
     * Clears any earlier cancel on the manager and on every item before posting, so a previous
     * cancelOptimize does not block this run.
     */
    public void optimizeAsync() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "optimizeAsync");
        this.cancelled = false;
        for (ScanItem item : scanItems) {
            item.setCancelled(this.cancelled);
        }
        // The task sends message 3 before the item loop starts, so the handler is notified first.
        ThreadPools.getInstance().postBkg(new OptimizeTask(this));
    }

    /**
     * The flag is checked before each item, so a cancel stops the items not yet started. The
     * optimize call already in progress is not stopped by this loop.
     */
    final void runOptimize() {
        for (ScanItem item : scanItems) {
            if (!this.cancelled) {
                item.optimize();
            }
        }
    }

    public void setupItemView(LinearLayout layout) {
        LogUtils2.logDebug("OneKeyOptimizeManager", "optimizeSetupItemView");
        // Clearing first keeps repeated calls from stacking duplicate rows; items then add their
        // views in list order.
        layout.removeAllViews();
        for (ScanItem item : scanItems) {
            item.addView(layout);
        }
    }

    /**
     * Returns true as soon as any item reports enabled, and false only when none does.
     */
    public boolean handleBackPressed() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "clickBack");
        for (ScanItem item : scanItems) {
            if (item.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the lifecycle resume to every item in list order.
     */
    public void onResume() {
        LogUtils2.logDebug("OneKeyOptimizeManager", "onResume");
        for (ScanItem item : scanItems) {
            item.onResume();
        }
    }

}
