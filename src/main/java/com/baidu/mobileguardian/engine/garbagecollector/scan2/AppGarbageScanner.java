package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashCategory;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashGroup;
import com.baidu.mobileguardian.engine.garbagecollector.callback.CleanListener;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashFinder;
import com.baidu.mobileguardian.engine.garbagecollector.scan3.OldFileSizer;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * to scan the android app's data folder for specified app
 */
public class AppGarbageScanner extends BaseScanner {
	private static String TAG = "AppGarbageScanner";
		
	/**
	 * the root paths of the sd card
	 */
	private String[] sdCardPaths; 
	/**
	 * the distributor which is enabled to handle the files
	 */
	private CleanListener trashStore;
	/**
	 * the rules about how to scan app's garbage
	 */
	private TrashFinder rules;
	/**
	 * the trash categories loaded from the trash store
	 */
	private LinkedList<TrashCategory> trashGroups = null;
	/**
	 * the progress index 
	 * sd cards - 0
	 * trash categories - 1
	 * rules - 2
	 */
	private int[] stageCounters = {0, 0, 0};
	/**
	 * the packages to query the trash for
	 */
	private String[] packageFilter;	
	
	/**
	 * 
	 * @param manger the distributor which is enabled to handle the files
	 * @param rules the rules about how to scan app's garbage
	 */
	public AppGarbageScanner(CleanListener manger, TrashFinder rules,
			String[] packageFilter, List<ScanListener> listeners) {
		super(listeners);
		
		this.trashStore = manger;
		this.rules = rules;
		
		// Root paths are read once, here. A null result makes scan() return at once, with no
		// finish and no stage messages.
		sdCardPaths = this.rules.getRootPaths();
		// A null or empty filter leaves packageFilter null, and it is passed to queryTrashGroups
		// as is.
		if (packageFilter != null && packageFilter.length > 0) {
			this.packageFilter = packageFilter;
		}
		
	}
	
	/**
	 * @override
	 */
	@Override
	public void scan() {
		int sdCount = 0;
		int appCount = 0;
		int ruleCount = 0;
		
		if (this.sdCardPaths == null) {
			return;
		}
		
		// Any nonzero counter means a paused scan is resuming; only a fresh start resets progress
		// to 0.
		if (this.stageCounters[0] != 0 || this.stageCounters[1] != 0 || this.stageCounters[2] != 0) {
			LogUtils2.logVerbose(TAG, "App Garbage Scanner resumes!");
		} else {
			this.trashStore.updateProgress(this.getScannerId(), 0);
			LogUtils2.logVerbose(TAG, "App Garbage Scanner begines!");
		}
		
		// Categories are loaded only when the field is null and are then kept for later calls, so
		// a resume walks the same list its counters refer to.
		if (this.trashGroups == null) {
			this.trashGroups = new LinkedList<TrashCategory>(
					this.trashStore.queryTrashGroups(this.packageFilter));
		}
		
		// The total is categories times roots. For example, 5 categories on 2 roots gives 10.
		this.notifyListeners(this.createTotalBundle(
				this.trashGroups.size() * this.sdCardPaths.length));
		
		LogUtils2.logVerbose(TAG, "load trash is over");
		
		for (String sdCardPath : this.sdCardPaths) {
			LogUtils2.logVerbose(TAG, "scan sdCard: " + sdCardPath);
			// skip what has been scanned before, a resumed scan goes on from its counters
			if (sdCount == this.stageCounters[0]) {
				++ sdCount;
				appCount = 0;
			} else {
				++ sdCount;
				continue;
			}
			
			for (TrashCategory category : this.trashGroups) {
				LogUtils2.logVerbose(TAG, "scan " + category.key);
				if (appCount == this.stageCounters[1]) {
					++ appCount;
					ruleCount = 0;
				} else {					
					++ appCount;
					continue;
				}
				
				long phoneSize = 0;
				long cacheSize = 0;
				long apkSize = 0;
				
				for (TrashGroup group : category.groups) {
					// Pause and cancel are checked per rule group, before the rule counter moves.
					// Returning here skips the finish block and the size report for the current
					// category and keeps the counters.
					if (!isCanceled() && !isPaused()) {
					} else {
						LogUtils2.logVerbose(TAG, "App Garbage Scanner has stopped(" + this.isPaused() + ") canceled(" + this.isCanceled() + ")");
						return;
					}
					
					if (ruleCount == this.stageCounters[2]) {
						this.stageCounters[2] = ++ ruleCount;
					} else {
						++ ruleCount;
						continue;
					}			
					
					this.notifyListeners(this.createWordingBundle(group.groupName));
					
					// query trash by an app
					for (TrashEntry entry : this.rules.findTrash(sdCardPath, group)) {
						LogUtils2.logVerbose(TAG, "found a new Trash: " + entry.description);
						// found trash
						entry.name = category.key;
						// An empty package name falls back to the category summary.
						entry.packageName = entry.packageName.isEmpty() ? category.summary : entry.packageName;
						
						if (this.rules.isValid(entry)) {
							// get its size
							entry.size = OldFileSizer.sizeOfOldFiles(new File(entry.description),entry.type, 0);
							// Only level-2 entries with a nonzero size are counted as phone size
							// and handed to deleteItem.
							if (entry.level == 2 && entry.size != 0) {
								// it's a phone trash
								phoneSize += entry.size;
								this.trashStore.deleteItem(entry);
								LogUtils2.logVerbose(TAG, "it's a video trash, size " + String.valueOf(entry.size));
							}
						} else {
							LogUtils2.logVerbose(TAG, "app's pkgName:" + group.groupName + ' ' + entry.packageName);						
							// invalid trash - an install trash or an uninstall trash
							if (entry.subtype == -1) {
								// get its size
								entry.size = OldFileSizer.sizeOfOldFiles(new File(entry.description),entry.type, 0);
								if (entry.level == 2 && entry.size != 0) {
									entry.packageName = "";
									cacheSize += entry.size;
									this.trashStore.isRemovable(entry);
									LogUtils2.logVerbose(TAG, "it's a uninstall trash, size " + String.valueOf(entry.size));
								}
							} else {
								// it's an install trash or an uninstall trash - find out
								// if it can be an install trash
								
								String grpPath = null;
								String extPath = null;														
														
									
								// The group name is tried first. Any nonempty query ends handling
								// of this entry through continue, even when its size is zero or
								// its level is not 2.
								String[] piecesC = this.rules.splitPaths(group.groupName);
								grpPath = this.rules.buildQuery(piecesC);
								if (!grpPath.isEmpty()) {
									entry.size = OldFileSizer.sizeOfOldFiles(new File(entry.description),entry.type, 0);
									if (entry.level == 2 && entry.size != 0) {
										// it's an install trash but not an uninstall trash
										entry.packageName = grpPath;										
										apkSize += entry.size;
										this.trashStore.isIgnored(entry);
										LogUtils2.logVerbose(TAG, "it's a install trash, size " + String.valueOf(entry.size));
									}
									continue;
								}
								// Next the entry's own package name is tried, with the same
								// handling.
								piecesC = this.rules.splitPaths(entry.packageName);
								extPath = this.rules.buildPattern(piecesC);
								if (!extPath.isEmpty()) {
									entry.size = OldFileSizer.sizeOfOldFiles(new File(entry.description),entry.type, 0);
									if (entry.level == 2 && entry.size != 0) {
										// it's an install trash but not an uninstall trash
										entry.packageName = extPath;										
										apkSize += entry.size;
										this.trashStore.isIgnored(entry);
										LogUtils2.logVerbose(TAG, "it's a install trash, size " + String.valueOf(entry.size));
									}
									continue;
								}
								
								// If neither pattern matches, the entry is measured with type 0
								// and always counted as cache size, whatever its level or size.
								entry.size = OldFileSizer.sizeOfOldFiles(new File(entry.description), 0, 0);
								// both two patterns are invalid
								cacheSize += entry.size;
								this.trashStore.isRemovable(entry);
								LogUtils2.logVerbose(TAG, "it's a uninstall trash, size " + String.valueOf(entry.size));
								
							} // end if(entry.subtype == -1)
						} // end if(this.rules.isValid(entry))						
					} // end the loop of find the app's record
				} // end on query trash by an app's rule list
				
				// A category with no sized trash sends stage 8 instead of a size bundle.
				if (0 == phoneSize && 0 == cacheSize && 0 == apkSize) {
					this.notifyListeners(this.createStageBundle(8));
				} else {
					// The argument order phone, apk, cache maps to size keys one, two and three.
					this.notifyListeners(this.createSizeBundle(phoneSize, apkSize, cacheSize));
				}
				this.stageCounters[1] = appCount;
				this.stageCounters[2] = 0;
			}
			this.stageCounters[0] = sdCount;
			this.stageCounters[1] = 0;
		}						
		
		if (!this.isPaused() && !this.isCanceled()) {
			super.finish();
			LogUtils2.logVerbose(TAG, "App Garbage Scanner is over!");
			// finish finally
			this.notifyListeners(this.createStageBundle(6));
		} // end if(!this.isPaused() && !this.isCanceled())	
			
	} // end this.scan()
	
	/**
	 * @override
	 */
	@Override
	protected boolean prepareStop() {		
		// cancel() runs this before setting canceled, so a canceled scan restarts from zero.
		this.resetStageCounters();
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
		return 2;
	}

	/**
	 * @override
	 */	
	@Override
	public void clearProgress() {
		this.resetStageCounters();
	}
	
	private void resetStageCounters() {
		for (int i = 0; i < this.stageCounters.length; ++ i) {
			this.stageCounters[i] = 0;
		}
	}
	
	private Bundle createTotalBundle(int total) {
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

	private Bundle createSizeBundle(long phoneSize, long apkSize, long cacheSize) {
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scanner_name_key", this.getScannerId());
		bundle.putInt("scan_stage_key", 7);
		bundle.putLong("trash_size_one_key", phoneSize);
		bundle.putLong("trash_size_two_key", apkSize);
		bundle.putLong("trash_size_three_key", cacheSize);
		return bundle;
	}
	
	private Bundle createStageBundle(int stage) {
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", stage);
		bundle.putInt("scanner_name_key", this.getScannerId());
		return bundle;
	}	
}
