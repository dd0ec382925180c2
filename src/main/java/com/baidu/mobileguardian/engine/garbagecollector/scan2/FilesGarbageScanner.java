package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.FileOperator;
import com.baidu.mobileguardian.engine.garbagecollector.helper.SizeProbe;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FilesGarbageScanner extends BaseScanner {
	private static String TAG = "FilesGarbageScanner";	
	/**
	 * action trigger manager by the distribute/query pattern
	 */
	private FileOperator cleaner;
	/**
	 * all the paths of the SDCard
	 */
	private String[] rootPaths;
	/**
	 * size monitor/counter
	 */
	private SizeProbe fileSizeCalculator;
	/**
	 * filter trash's type
	 */
	private int scanFlags;
	/**
	 * update wording counter
	 */
	private int progressCounter = 0;
	/**
	 * the list of all the folder of the SDCard
	 */
	private ArrayList<ScanRecord> pendingDirs = new ArrayList<ScanRecord>();
	
	/**
	 * A null paths argument makes the first scan() fetch the cleaner's paths and store them.
	 */
	public FilesGarbageScanner(String[] paths, int scanFlags,
			FileOperator cleaner, SizeProbe fileSizeCalculator,
			List<ScanListener> listeners) {
		// paths: = null - the cleaner's paths are used
		super(listeners);
		this.rootPaths = paths;
		this.scanFlags = scanFlags;
		this.cleaner = cleaner;
		this.fileSizeCalculator = fileSizeCalculator;
	}	
	
	/**
	 * @override
	 */
	@Override
	public void scan() {
		String[] paths = rootPaths;
		
		// Empty pending work means a fresh start. A paused scan leaves records behind.
		if (this.pendingDirs.size() == 0) {
			this.cleaner.updateProgress(this.getScannerId(), this.scanFlags);
			LogUtils2.logVerbose(TAG, "File Garbage Scanner begines!");
		} else {
			LogUtils2.logVerbose(TAG, "File Garbage Scanner resumes!");
		}
		
		if (null == paths) {			
			// The fetched paths are stored so later resumes reuse them. A null result ends the
			// scan with no finish and no stage messages.
			paths = this.rootPaths = this.cleaner.getPaths();
			if (null == paths) {
				return;
			}
		}
		LogUtils2.logVerbose(TAG, "getSdCardsPath is over!");
		
		// calc total
		int total = 0;
		// The total is counted only on a fresh start, so a resume sends 0. Roots whose listFiles
		// returns null are skipped. For example, roots with 12 and 30 entries give 42.
		if (this.pendingDirs.size() == 0) {
			File root = null;
			LinkedList<File> roots = new LinkedList<File>();
			for (String path : paths) {
				root = new File(path);
				if (root.exists()) {
					File[] fileList = root.listFiles();
					if (fileList == null) {
						continue;
					} else {
						total += fileList.length;
						roots.add(root);
					}
				}
			}
			// With no listable root, no record is added. The loop is skipped and the scan finishes
			// with a total of 0.
			if (roots.size() == 0) {
				// invalid scan
			} else {
				// One record holds every root, and they are scanned head first.
				this.pendingDirs.add(new ScanRecord(this, null, roots));
			}
		}
		LogUtils2.logVerbose(TAG, "ScanRecord success to add sdCard!");
		
		this.notifyListeners(this.createTotalBundle(total));			
				
		LogUtils2.logVerbose(TAG, "ready to Recursively!");		
		//start
		while (this.pendingDirs.size() > 0 && !isCanceled() && !isPaused()) {
			// Each root starts at depth 1, and its own absolute path is the base for relative
			// names.
			this.scanDirectory(
					this.pendingDirs.get(0).pendingFiles.get(0).getAbsolutePath(),
					this.pendingDirs.get(0).pendingFiles.get(0),
					1);
			// a scan is over
			if (!isPaused() && 
					this.pendingDirs.size() > 0 && 
					this.pendingDirs.get(0).pendingFiles.size() > 0) {
				// pending folder not remove until a folder is hadled
				this.pendingDirs.get(0).pendingFiles.remove(0);				
				// The head root is removed only after a scan that ended while not paused. A paused
				// root is rescanned from its start on resume. A record is dropped once its roots
				// run out.
				if (this.pendingDirs.get(0).pendingFiles.size() == 0) {
					this.pendingDirs.remove(0);
				}
			}
		}
		
		if (isCanceled()) {
			// Clearing pending work on cancel means nothing is left to resume.
			this.pendingDirs.clear();
			this.cleaner.isEnabled();
		}
		
		//send
		if (!isCanceled() && !isPaused()) {
			super.finish();
			this.notifyListeners(this.createStageBundle(6));
			LogUtils2.logVerbose(TAG, "File Garbage Scanner is over!");
		} else {
			LogUtils2.logVerbose(TAG,"File Garbage Scanner has stopped(" + this.isPaused() + ") canceled(" + this.isCanceled() + ")");
		}
	}
	
	/**
	 * @override
	 */
	@Override
	protected boolean prepareStop() {		
		// Pending work is kept here. scan() clears it after the loop when canceled.
		return true;
	}
	
	/**
	 * @override
	 */
	@Override
	protected boolean canResume() {
		// can't resume after to be canceled
		boolean result = this.isPaused() && !this.isCanceled();
		if (result) LogUtils2.logVerbose(TAG, "resume success");
		return result;
	}
	
	/**
	 * @override
	 */
	@Override
	int getScannerId() {
		// The same value, 64, is passed as the record type in every reportTrash call.
		return 64;
	}

	/**
	 * @override
	 */	
	@Override
	public void clearProgress() {
		this.pendingDirs.clear();
	}
	
	/**
	 * scan a folder recursively - it's the only entry of folder scan - scan the path then to scan each of its children
	 * @param root the root of the folder that they belong to
	 * @param dir the folder
	 * @param depth the depth from the sdCard, first layer is 1
	 * @return true if no file was found under the folder
	 */
	private boolean scanDirectory(String root, File dir, int depth) {
		LogUtils2.logVerbose(TAG, "sd card root:" + root);
		// depth check - depth is based on the phone/sdCard root
		if (isDepthExceeded(depth)) {
			return false;
		}
		
		boolean deleted = true;
		LogUtils2.logInfo(TAG, "dir:" + dir.getAbsolutePath());
		// scan dir
		File[] files = dir.listFiles();
		if (files == null) {
			// An unlistable folder counts as empty to the caller.
			return true;
		} else if (files.length <= 0) {			
			// it's a empty folder			
		} else {
			LogUtils2.logVerbose(TAG, "scan " + dir.getAbsolutePath() + "'s children file");			
			// there is a non-empty folder
			if (this.pendingDirs.size() == depth) {
				// new folder
				LogUtils2.logVerbose(TAG, "add " + dir.getAbsolutePath() + "'s children files:" + String.valueOf(files.length));
			}			
			// scan each file/folder
			for (int i = 0; files.length > i; ++ i) {
				// Returning false on stop keeps the parent from treating this folder as empty.
				if (this.isPaused() || this.isCanceled()) {
					// stop the scan and leave 
					return false;
				}
				// a new file/folder
				File file = files[i];
				// update wording
				if (depth == 1) {
					// Wording and stage 9 are sent only for top-level entries, matching the total
					// counted from the root listings.
					this.notifyListeners(this.createWordingBundle(file.getAbsolutePath()));
				}				
				LogUtils2.logVerbose(TAG, "scan " + file.getAbsolutePath());
				
				// scan file
				if (file.isFile()) { 											
					int value = classifyAndReport(root, file);
					// The large-file check applies only to files that classifyAndReport did not
					// classify. Any file makes this folder non-empty.
					if (value == 0 && isLargeFile(file.length())) {
						LogUtils2.logVerbose(TAG, "大文件垃圾");
						reportTrash(64, 
								this.cleaner.getFileCode(file),
								file.getAbsolutePath(), file.length());
						this.notifyListeners(this.createSizeBundle(14, file.length()));
						deleted = false;
					} else {
						this.reportProgress(file.getAbsolutePath(), false);
						deleted = false;
					}
				} else if (file.isDirectory()) {	
					// scan recursively
					// return true:dir is empty needed be deleted or exists none file needed be delete, false:exists file needed be deleted
					String name = file.getPath().substring(root.length());
					// When deleteFile returns true, the folder is not entered and counts as
					// non-empty.
					if (!this.cleaner.deleteFile(name)) {
						// large folder file scan
						if (isLargeDirectory(file, name)) {
							deleted = false;
							LogUtils2.logVerbose(TAG, "大文件夹垃圾");
							long size = this.fileSizeCalculator.measureFile(file);
							reportTrash(64, 
									this.cleaner.getFileCode(file), 
									file.getAbsolutePath(), size);
							this.notifyListeners(this.createSizeBundle(14, size));
						} else {
							if (this.scanDirectory(root, file, depth + 1)) {
								// Only top-level folders with an empty subtree are reported, with
								// subtype 4 and size 0. That happens only when moveFile returns
								// false and flag 4 is set.
								if (depth != 1) {
									// only folders of the first layer are reported as empty folders
								} else if(!this.cleaner.moveFile(root, file)) {																	
									// submit the empty folder
									if ((this.scanFlags & 4) == 4) {
										LogUtils2.logVerbose(TAG, "空文件垃圾");
										reportTrash(64, 
												4,
												file.getAbsolutePath(), 0);
										this.notifyListeners(this.createSizeBundle(4, 0));
									} // end submit a empty folder
								}
							} else {
								deleted = false;
							}
						}
					} else {
						deleted = false;
					}
				} // end folder scan
				else {
					deleted = false;
				}
				
				// update progress for the files of the first layer of sdcard				
				if (depth == 1) {
					this.notifyListeners(this.createStageBundle(9));
				}
			} // end scan files/folders under a folder
		} // a folder is scanned
		
		return deleted;
	}
	
	/**
	 * check if scanned-directory's depth isn't cared as it is too deep
	 * @param depth the depth from the sdCard, first layer is 1
	 */
	private boolean isDepthExceeded(int depth) {
		// Depth 1 is a root's direct children. For example, with getCount() at 3, folders at depth
		// 4 are not listed.
		return depth > this.cleaner.getCount();
	}

	/**
	 * check if a scanning file is enable to be added to the collection for cleaning
	 * @param root the sdCard root
	 * @param file the file which is classifying
	 */
	private int classifyAndReport(String root, File file) {		
		int result = 0;
		String path = file.getAbsolutePath();
		String name = file.getName();
		// Matching uses the lowercased name with spaces removed. For example, "My File.LOG"
		// becomes "myfile.log".
		name = name.toLowerCase().replace(" ", "");
		
		// Checks run in the order apk, log, temp, and the first match wins. The result is 8, 1, 2,
		// or 0 when nothing matches.
		if (this.isApkTrash(root, name, path)) {
			LogUtils2.logVerbose(TAG, "APK文件垃圾");
			reportTrash(64, 5,
					file.getAbsolutePath(), file.length());
			this.notifyListeners(this.createSizeBundle(5, file.length()));
			result = 8;
		} else if (this.isLogFile(name)) {
			LogUtils2.logVerbose(TAG, "LOG文件垃圾");
			reportTrash(64, 0,
					file.getAbsolutePath(), file.length());
			this.notifyListeners(this.createSizeBundle(0, file.length()));
			result = 1;
		} else if (this.isTempTrash(root, name, path)) {
			LogUtils2.logVerbose(TAG, "TEMP文件垃圾");
			reportTrash(64, 3,
					file.getAbsolutePath(), file.length());
			this.notifyListeners(this.createSizeBundle(3, file.length()));
			result = 2;
		}

		return result;
	}	
	
	private boolean isApkTrash(String root, String name, String path) {
		// Flag bits: 1 log, 2 temp, 4 empty folder, 8 apk, 0x10 large file or folder.
		return (this.scanFlags & 8) == 8 &&
				name.endsWith(".apk") &&
				!this.cleaner.renameFile(root, path) && this.fileSizeCalculator.isSkipped(path);
	}
	
	private boolean isLogFile(String name) {
		return (this.scanFlags & 1) == 1 &&
				name.endsWith(".log");
	}
	
	private boolean isTempTrash(String root, String name, String path) {
		return (this.scanFlags & 2) == 2 &&
				(name.endsWith(".tmp") || name.equals("thumbs.db")) &&
				!this.cleaner.copyFile(root, path);
	}
	
	private boolean isLargeFile(long size) {
		// A file at exactly the cleaner's size threshold already counts as large.
		return (this.scanFlags & 0x10) == 16 &&					
				size >= this.cleaner.getTotalFileSize();
	}
	
	private boolean isLargeDirectory(File file, String relativePath) {
		// Thanks to short-circuiting, the folder is measured only when the flag is set and
		// existsFile passes.
		return (this.scanFlags & 0x10) == 16 &&
				this.cleaner.existsFile(relativePath) &&
				this.cleaner.getTotalFileSize() <= 
						this.fileSizeCalculator.measureFile(file);
	}
	
	private boolean reportTrash(int type, int subtype, String path, long size) {
		return this.cleaner.addRecord(type, subtype, path, size);
	}
	
	/**
	 * The wording is sent on every 201st call. The counter runs from 0 up to 200, sends, then
	 * resets to 0.
	 */
	private void reportProgress(String path, boolean forceUpdate) {
		// update progress
		if (forceUpdate) {
			// set to updateble for other
			this.progressCounter = 0;
		} else if (this.progressCounter == 200) {
			// send
			this.notifyListeners(this.createWordingBundle(path));
			// reset
			this.progressCounter = 0;
		} else {	
			// count
			this.progressCounter ++;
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
	
	private Bundle createSizeBundle(int type, long size) {
		Bundle bundle = this.getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", 7);
		bundle.putInt("trash_subtype_key", type);
		bundle.putLong("trash_size_one_key", size);
		bundle.putInt("scanner_name_key", this.getScannerId());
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
