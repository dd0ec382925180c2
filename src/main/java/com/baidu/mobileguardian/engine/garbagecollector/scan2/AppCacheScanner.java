package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;
import com.baidu.mobileguardian.engine.garbagecollector.manager.AppCacheManager;
import com.baidu.mobileguardian.engine.garbagecollector.helper.SizeProvider;

import java.util.LinkedList;
import java.util.List;

/**
 * to scan the cache folder of all apps
 */
public class AppCacheScanner extends BaseScanner {		
	private static String TAG = "AppCacheScanner";	
	/**
	 * to map a file to the distributor who is enabled to handle it
	 */
	private AppCacheManager cacheManager;
	/**
	 * to find the size of the file
	 */
	private SizeProvider sizeProvider;
	/**
	 * the apps need to be scanned
	 */
	private List<AppInfo2> apps;
	/**
	 * the progress index of the waiting-app-collection
	 */
	private int progressIndex = 0;
	
	/**
	 * 
	 * @param manager the distribution who is enabled to classify the files
	 * @param provider the tool to find the size of the file
	 * @param apps the apps need to be scanned
	 */
	public AppCacheScanner(
			AppCacheManager manager, 
			SizeProvider provider, 
			List<AppInfo2> apps,
			List<ScanListener> listeners) {
		// apps: = null, scan all
		super(listeners);
		this.cacheManager = manager;
		this.sizeProvider = provider;
		// A null or empty list leaves this.apps null, which makes scan() take every app from the
		// cache manager. The copy keeps later changes to the caller's list out of the scan.
		if (null != apps && 0 != apps.size()) {
			// copy safely by constructor
			this.apps = new LinkedList<AppInfo2>(apps);
		}
	}

	/**
	 * @override
	 */
	@Override
	public void scan() {
		List<AppInfo2> apps = null;
		
		// A nonzero index means a paused scan is resuming. Progress is reset to 0 only on a fresh
		// start.
		if (progressIndex != 0) {
			LogUtils2.logVerbose(TAG, "App Cache Scanner resumes!");
		} else {
			this.cacheManager.updateProgress(getScannerId(), 0);
			LogUtils2.logVerbose(TAG, "App Cache Scanner begines!");
		}
		
		// cares if scan all or not - doesn't care if resume or not
		if (null == this.apps) {
			// This list is fetched again on every call, including a resume. progressIndex then
			// indexes into it, which relies on the order matching the earlier call.
			apps = new LinkedList<AppInfo2>(this.cacheManager.getFiles());
		} else {
			apps = this.apps;
		}
		LogUtils2.logVerbose(TAG, "success to get app, num is " + String.valueOf(apps.size()));
		
		// The total is sent on every call, a resume included, and counts all apps, not just the
		// remaining ones.
		this.notifyListeners(this.createTotalBundle(apps.size()));
		
		for (int i =  progressIndex; i < apps.size(); ++i) {
			AppInfo2 app = apps.get(i);
			// This is checked before an app is handled, so progressIndex still points at the first
			// unhandled app when the loop stops.
			if (isPaused() || isCanceled()) {
				break;
			}
			
			this.notifyListeners(this.createWordingBundle(app.packageName));
			
			long size = this.sizeProvider.getSizeOf(app.packageName);
			LogUtils2.logVerbose(TAG, "success to get" + app.appName + " cache size is " + String.valueOf(size));
			
			// Zero-size apps never reach checkFile. Stage 8 is sent instead, so listeners still
			// get one message per app.
			if (size != 0) {
				this.cacheManager.checkFile(app, size);
				
				this.notifyListeners(this.createSizeBundle(size));
			}else {
				this.notifyListeners(this.createStageBundle(8));
			}
			
			// The index moves only after an app is fully handled.
			this.progressIndex ++;
		}
		
		if (!this.isCanceled() && !this.isPaused()) {
			// finish() calls clearProgress, so the next scan() starts at index 0.
			super.finish();
			LogUtils2.logVerbose(TAG, "App Cache Scanner is over!");
			// finish finally
			this.notifyListeners(this.createStageBundle(6));
		} else {
			LogUtils2.logVerbose(TAG,"App Cache Scanner has stopped(" + this.isPaused() + ") canceled(" + this.isCanceled() + ")");
		}
	}

	// never take time
	/**
	 * @override
	 */
	@Override
	protected boolean prepareStop() {
		// cancel() runs this before setting canceled. The reset means a canceled scan cannot pick
		// up the old index.
		this.resetProgress();
		return true;
	}

	/**
	 * @override
	 */
	@Override
	protected boolean canResume() {
		// can't resume after to be canceled
		return this.isPaused() && !this.isCanceled();
	}

	/**
	 * @override
	 */
	@Override
	int getScannerId() {
		return 1;
	}
	
	/**
	 * @override
	 */
	@Override
	public void clearProgress() {
		this.resetProgress();
	}
	
	private void resetProgress() {
		this.progressIndex = 0;
	}
	
	private Bundle createTotalBundle(int total) {
		// The base class shares one bundle across all messages. Clearing it drops keys left over
		// from the previous message.
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", 1);
		bundle.putInt("scanner_name_key", this.getScannerId());
		bundle.putInt("total_progress_key", total);
		return bundle;
	}
	
	private Bundle createWordingBundle(String wording) {
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", 2);
		bundle.putInt("scanner_name_key", this.getScannerId());
		bundle.putString("show_wording_key", wording);
		return bundle;
	}

	private Bundle createSizeBundle(long size) {
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scanner_name_key", this.getScannerId());
		bundle.putInt("scan_stage_key", 7);
		bundle.putLong("trash_size_one_key", size);
		return bundle;
	}
	
	private Bundle createStageBundle(int stage) {
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scanner_name_key", this.getScannerId());
		bundle.putInt("scan_stage_key", stage);
		return bundle;
	}
}
