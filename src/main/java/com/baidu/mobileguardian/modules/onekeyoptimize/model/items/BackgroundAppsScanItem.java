/*
 * Scores background processes as two entries: one for how many kill-suggested processes are
 * running, one for the sum of their processType values. It then kills those processes. scan() runs
 * a process scan through BackgroundAppsCollector, keeps the list in apps, and turns the count and
 * sum into scores against cloud-configured low and high levels. optimize() kills that same list,
 * then reports the two entries one after the other through the handler, each padded to at least
 * 500 ms. scan() must run before optimize(), since only it fills apps.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.FileSizeFormatter;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.engine.process.ProcessManager;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.CloudControlConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

public class BackgroundAppsScanItem extends ScanItem {
    final int maxCountScore = 8;
    final int maxMemScore = 8;

    ProcessManager appScanner;
    /**
     * Set by each scan() and read by optimize(), so the kills act on the last scan's list.
     */
    ArrayList<ProcessItem> apps;

    public BackgroundAppsScanItem(Context context, Handler handler,
            Activity activity) {
        super(context, handler, activity);

        appScanner = ProcessManager.getInstance(context);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void init() {
        LogUtils2.logDebug("BackgroudAppsQuickScanItem", "init");
        // Runs from the ScanItem constructor, raising itemCount to 2 before the arrays are sized.
        itemCount = 2;
        scores = new int[itemCount];
        titles = new String[itemCount];
        summaries = new String[itemCount];
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void scan() {
        LogUtils2.logDebug("BackgroudAppsQuickScanItem", "scan");
        long startTime = System.currentTimeMillis();
        int[] result = collectAppStats(context);
        scores[0] = countScore(result[0]);
        // The sum is divided by 1024 for scoring but multiplied by 1024 for display, e.g. 204800
        // scores as 200 and is formatted from 209,715,200.
        scores[1] = memScore(result[1] / 1024);
        titles[0] = context.getString(R.string.backapp_title_count);
        titles[1] = context.getString(R.string.backapp_title_mem);
        // Both summaries follow the count score only, so when the count score is 0 the memory
        // entry gets its "not more" text even if its own score is not 0.
        if (scores[0] > 0) {
            summaries[0] = context.getString(R.string.backapp_find_num, result[0]);
            summaries[1] = context.getString(R.string.backapp_find_mem, FileSizeFormatter.format(result[1] * 1024, true));
        }
        else {
            summaries[0] = context.getString(R.string.backapp_not_more);
            summaries[1] = context.getString(R.string.backapp_not_more_mem);
        }
        LogUtils2.logDebug("BackgroudAppsQuickScanItem", "scan ScoreLost: count" + scores[0]);
        LogUtils2.logDebug("BackgroudAppsQuickScanItem", "scan ScoreLost: mem" + scores[1]);
        StatisticsReporter.reportCommand(1003, 1, "7", "" + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void optimize() {
        LogUtils2.logDebug("BackgroudAppsQuickScanItem", "optimize");

        long startTime = System.currentTimeMillis();
        handler.obtainMessage(4, titles[0]).sendToTarget();

        // Kills the list from the last scan; this method checks cancellation only after the call
        // returns.
        appScanner.killProcesses(apps, new BackgroundAppsCallback(this));

        // When cancelled here, neither the timing report nor either end event is sent.
        if (!isCancelled()) {
            StatisticsReporter.reportCommand(1004, 1, "5", "" + (System.currentTimeMillis() - startTime));

            try{
                long sleepTime = 500 - System.currentTimeMillis() + startTime;
                Thread.sleep(sleepTime > 0 ? sleepTime : 0);
                if (!isCancelled()){
                    handler.obtainMessage(5, new ItemEndEvent(scores[0],  summaries[0], true)).sendToTarget();
                    scores[0] = 0;
                    // Announces the memory entry and restarts the clock so that its own 500 ms
                    // padding starts from here.
                    handler.obtainMessage(4, titles[1]).sendToTarget();
                    startTime = System.currentTimeMillis();
                } else {
                    // Returning here also skips the memory entry's end event.
                    return;
                }
            } catch (Exception e) {
                LogUtils2.logDebug("BackgroudAppsQuickScanItem", "optimize Exception");
                e.printStackTrace();
            }

            try{
                long sleepTime = 500 - System.currentTimeMillis() + startTime;
                Thread.sleep(sleepTime > 0 ? sleepTime : 0);
                if (!isCancelled()){
                    handler.obtainMessage(5, new ItemEndEvent(scores[1],  summaries[1], true)).sendToTarget();
                    scores[1] = 0;
                }
            } catch (Exception e) {
                LogUtils2.logDebug("BackgroudAppsQuickScanItem", "optimize Exception");
                e.printStackTrace();
            }
        }
    }

    private int[] collectAppStats(Context context){
        apps = scanBackgroundApps(context);

        int totalMem = 0;
        for (ProcessItem item : apps) {
            // Adds up each kept process's processType in an int.
            totalMem += item.processType;
        }
        return new int[] { apps.size(), totalMem };
    }

    private ArrayList<ProcessItem> scanBackgroundApps(Context ctx){
        ArrayList<ProcessItem> applist = new ArrayList<ProcessItem>();
        appScanner.scanProcesses(false, true, false, true, new BackgroundAppsCollector(this, applist));
        return applist;
    }

    /**
     * Scales linearly between the low and high levels and rounds by adding 0.5 before truncating:
     * with low 5, high 15 and 11 apps, 6 * 8 / 10 = 4.8 gives 5. At or below low gives 0, and at
     * or above high gives 8. The middle branch needs low < count < high, so it never divides by
     * zero.
     */
    private int countScore(int appCount) {
        LogUtils2.logVerbose("BackgroudAppsQuickScanItem", "getCountScore " + appCount);
        StatisticsReporter.reportCommand(1003, 1, "8", "" + appCount);

        int backgroundAppsCountDownLevel = CloudControlConfig.getBackgroudNumLow(context);
        int backgroundAppsCountUpLevel = CloudControlConfig.getBackgroudNumHigh(context);
        if (appCount <= backgroundAppsCountDownLevel) {
            return 0;
        } else if (appCount < backgroundAppsCountUpLevel) {
            return (int)((appCount - backgroundAppsCountDownLevel) * 1.0f * maxCountScore
                            / (backgroundAppsCountUpLevel - backgroundAppsCountDownLevel) + 0.5);
        } else {
            return maxCountScore;
        }
    }

    /**
     * Same scaling as countScore, capped at maxMemScore: low 100, high 300 and a total of 250 give
     * 8 * 150 / 200 = 6, plus 0.5, truncated to 6.
     */
    private int memScore(int totalMem){
        LogUtils2.logVerbose("BackgroudAppsQuickScanItem", "getMemScore " + totalMem);
        StatisticsReporter.reportCommand(1003, 1, "9", "" + totalMem);

        int backgroundAppsMemDownLevel = CloudControlConfig.getBackgroudMemLow(context);
        int backgroundAppsMemUpLevel = CloudControlConfig.getBackgroudMemHigh(context);
        if (totalMem <= backgroundAppsMemDownLevel) {
            return 0;
        } else if (totalMem < backgroundAppsMemUpLevel) {
            return (int)(maxMemScore * ((totalMem - backgroundAppsMemDownLevel) * 1.0f) 
                            / (backgroundAppsMemUpLevel - backgroundAppsMemDownLevel)
                            + 0.5);
        } else {
            return maxMemScore;
        }
    }
}
