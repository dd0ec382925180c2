/*
 * Goes through a list of app records and accepts into the store those that pass the access checks,
 * reporting progress on channel 128. progressIndex counts the records already taken, so after a
 * pause a later scan() skips that many records and continues from the next one; prepareStop and
 * clearProgress set it back to 0. When the checker reports external storage unavailable, scan()
 * sends stage 8 and returns without going through the list.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.ItemSource;
import com.baidu.mobileguardian.engine.garbagecollector.helper.AccessChecker;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.AppInfo2;

import java.util.LinkedList;
import java.util.List;

/**
 * 可移动APP扫描器
 */
public class MovableAppScanner extends BaseScanner {
	private ItemSource dataStore;
	private AccessChecker appFilter;
	/**
	 * Null unless a non-empty list was given; scan() then reads a fresh copy of the store's files
	 * on each run.
	 */
	List<AppInfo2> appList;
	private int progressIndex = 0;

	/**
	 * 构造器
	 * @param dataStore 数据存储器
	 * @param appFilter 访问标记器
	 * @param appList 预置列表
	 * @param moduleListeners 扫描监听器
	 */
	public MovableAppScanner(ItemSource dataStore, AccessChecker appFilter,
			List<AppInfo2> appList,
				List<ScanListener> moduleListeners) {
		super(moduleListeners);
		this.dataStore = dataStore;
		this.appFilter = appFilter;
		if (appList != null && appList.size() > 0)
			this.appList = appList;
		// 引用注入的Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void scan() {

		// Store progress is reset only on a fresh run, not when resuming with progressIndex above
		// 0.
		if (progressIndex == 0) {
			dataStore.updateProgress(getScannerId(), 0);
			LogUtils2.logVerbose("MovableAppScanner", "Movable App Scanner begins!");
		} else
			LogUtils2.logVerbose("MovableAppScanner", "Movable App Scanner resumes!");

		// 手机不支持移动功能
		if (appFilter.isExternalStorageUnavailable()) {
			LogUtils2.logVerbose("MovableAppScanner", "当前手机状态不支持移动APP操作");
			notifyListeners(buildResultBundle(8));
			return;
		}

		List<AppInfo2> appList;
		// 载入数据
		if (this.appList == null) {
			appList = new LinkedList<AppInfo2>(dataStore.getFiles());
		} else
			appList = this.appList;
		LogUtils2.logVerbose("MovableAppScanner", "Movable App Scanner loads data successfully!");

		// 发送进度显示通知
		notifyListeners(buildTotalBundle(appList.size()));

		int index = 0;

		// 执行扫描操作(无需要个数统计)
		for (AppInfo2 processor : appList) {
			// A pause here leaves progressIndex at the current record, so that record is processed
			// on resume.
			if (isCanceled() || isPaused()) {
				LogUtils2.logVerbose("MovableAppScanner", "Movable APP Scanner has stopped("
						+ isPaused() + ") canceled(" + isCanceled() + ")");
				return;
			}

			// Stage 9 goes out for every record, skipped ones included, so the count matches the
			// stage 1 total.
			notifyListeners(buildResultBundle(9));

			// 扫描器索引未达到
			if (index++ != progressIndex) {
				continue;
			}
			progressIndex++;

			LogUtils2.logVerbose("MovableAppScanner", "扫描到 " + processor.appName);

			notifyListeners(buildWordingBundle(processor.packageName));

			// 如果这里测试的APP是我们自身，则跳过
			if (processor.packageName.equals(dataStore.getSourceName())) {
				LogUtils2.logVerbose("MovableAppScanner", "Movable App Scanner 不移动自身应用!");
				continue;
			}

			// 判断该app是否可移动
			boolean[] flags = appFilter.checkAccess(processor, false);

			// Accepted only when isReadable is false and the first two flags from checkAccess are
			// true, so the array must hold at least two values.
			if (appFilter.isReadable(processor) || !flags[0] || !flags[1]) {
				LogUtils2.logVerbose("MovableAppScanner", "该应用不可移动");
				continue;
			} else {
				dataStore.acceptFile(processor);
				notifyListeners(buildResultBundle(7));
			}
		}

		if (isCanceled() || isPaused()) {
			return;
		}

		// finish() and stage 6 are sent only after the whole list has run without a pause or
		// cancel.
		finish();
		LogUtils2.logVerbose("MovableAppScanner", "Movable App Scanner is over!");
		notifyListeners(buildResultBundle(6));
	}

	@Override
	protected boolean prepareStop() {
		progressIndex = 0;
		return true;
	}

	@Override
	protected boolean canResume() {
		// 暂停且未取消时可继续
		return isPaused() && !isCanceled();
	}

	/**
	 * 获取扫描器ID
	 * @return 移动APP扫描器ID为128
	 * */
	@Override
	int getScannerId() {
		return 128;
	}

	/***
	 * 清空进度
	 * <p>
	 * 子进度清零
	 * <p>
	 * 正在扫描的参数清零
	 * */
	@Override
	public void clearProgress() {
		progressIndex = 0;
	}

	/**
	 * 生成阶段总数
	 * @param itemCount
	 * */
	private Bundle buildTotalBundle(int itemCount) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", 1);
		bundle.putInt("scanner_name_key", getScannerId());
		bundle.putInt("total_progress_key", itemCount);
		return bundle;
	}

	/**
	 * 生成文字界面提醒
	 * @param wording 应用包名
	 */
	private Bundle buildWordingBundle(String wording) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", 2);
		bundle.putInt("scanner_name_key", getScannerId());
		bundle.putString("show_wording_key", wording);
		return bundle;
	}

	/**
	 * 生成结果
	 * @param state 扫描状态
	 */
	private Bundle buildResultBundle(int state) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scanner_name_key", getScannerId());
		bundle.putInt("scan_stage_key", state);
		return bundle;
	}

}
