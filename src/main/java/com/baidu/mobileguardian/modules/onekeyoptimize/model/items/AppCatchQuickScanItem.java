/*
 * Scan item for app cache. It scores the hours since the later of its own last clean and the
 * garbage module's last clean, in steps of the cloud-configured hour count, capped at 8. scan
 * creates a TrashCleaner with this class as its CleanCallback. optimize later asks that cleaner to
 * clean, records the time and, after at least 500 ms, sends the score as recovered. cleanAll is
 * the only callback with a body; it clears the cache through CacheCleaner and ignores any
 * exception.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.CleanCallback;
import com.baidu.mobileguardian.engine.garbagecollector.cleaner.TrashCleaner;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoTrash;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.CloudControlConfig;
import com.baidu.mobileguardian.modules.onekeyoptimize.model.config.OptimizePrefs;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AppCatchQuickScanItem extends ScanItem implements CleanCallback {

	final int maxScore = 8;
	private TrashCleaner cacheCleaner; // 缓存清理

	/**
	 * 应用缓存垃圾扫描
	 */
	public AppCatchQuickScanItem(Context context, Handler handler, Activity activity) {
		super(context, handler, activity);
	}

	@Override
	public void init() {
		LogUtils2.logDebug("AppCatchQuickScanItem", "init");
		scores = new int[itemCount];
		titles = new String[itemCount];
		summaries = new String[itemCount];
	}
	
	@Override
	public void onPrepare() {
	}

	@Override
	public void scan() {
		LogUtils2.logDebug("AppCatchQuickScanItem", "scan");
		// The cleaner is created once and reused; optimize needs scan to have run first.
		if (cacheCleaner == null) {
			cacheCleaner = new TrashCleaner(this);
		}
		long oneKeyOpTime = OptimizePrefs.getAppcacheTime(context);
		long garbageTime = GarbageConfig.getLastCleanFinishTime(context);
		long lastTime = (oneKeyOpTime > garbageTime ? oneKeyOpTime : garbageTime);
		// Whole hours, rounded down; a clock set back gives a negative value, which getCacheScore
		// clamps to 0.
		int scanTime = (int)((System.currentTimeMillis() - lastTime)/(1000 * 60 * 60));
		StatisticsReporter.reportCommand(1003, 1, "5", "" + scanTime);

		int score = getCacheScore(scanTime);
		scores[0] = score;
		titles[0] = context.getString(2131231190);
		if(scores[0] > 0) {
			summaries[0] = context.getString(2131231188);
		} else {
			summaries[0] = context.getString(2131231189);
		}
		LogUtils2.logDebug("AppCatchQuickScanItem", "scan ScoreLost: " + scores[0]);
	}
	
	/**
	 * 应用缓存垃圾修复
	 */
	@Override
	public void optimize() {
		LogUtils2.logDebug("AppCatchQuickScanItem", "optimize");
		long startTime = System.currentTimeMillis();
		handler.obtainMessage(4, titles[0]).sendToTarget();
		cacheCleaner.clean(new BaseTrashData(1, -1, 0, ""));
		// Storing the clean time makes the next scan count hours from now, so its score starts
		// again at 0.
		OptimizePrefs.setAppcacheTime(context, System.currentTimeMillis());
		StatisticsReporter.reportCommand(1004, 1, "4", "" + (System.currentTimeMillis() - startTime));
		try {
			long delay = 500 - (System.currentTimeMillis() - startTime);
			Thread.sleep(delay <= 0 ? 0 : delay);
			// On cancellation the score is kept and no end event is sent.
			if(!isCancelled()) {
				handler.obtainMessage(5, new ItemEndEvent(scores[0], summaries[0], true)).sendToTarget();
				scores[0] = 0;
			}
		} catch (Exception e) {
			LogUtils2.logDebug("AppCatchQuickScanItem", "optimize Exception");
			e.printStackTrace();
		}
	}
	
	private int getCacheScore(int cacheHours) {
		LogUtils2.logVerbose("AppCatchQuickScanItem", "getCacheSizeScore " + cacheHours);
		// Negative hours are treated as 0.
		if(cacheHours <= 0) {
			cacheHours = 0;
		}
		int config = CloudControlConfig.getAppcacheHour(context);
		// Score is the hours divided by the configured hours, capped at 8. Example: with a config
		// of 12, 30 hours gives 2, while 100 hours exceeds 96 and gives 8.
		return cacheHours <= 8 * config ? (cacheHours / config) : 8;
	}


	@Override
	public boolean cleanFile(String filePath) {
		return false;
	}

	@Override
	public boolean cleanPhoto(PhotoTrash photo, String dirPath, boolean cleanSmallImages) {
		return false;
	}

	@Override
	public void cleanPath(String trashPath) {

	}

	@Override
	public void cleanAll() {
        try {
            // Any exception while clearing is swallowed, so it does not reach the cleaner that
            // called this method.
            CacheCleaner.clearCache(context);
        } catch (Exception ex) {
            // 清理缓存中遇到异常，此处不处理
        }
    }

	@Override
	public void cleanSpace(long size) {

	}

}
