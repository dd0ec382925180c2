/*
 * Shows call records for numbers that are not in the contacts, backed by the inherited items list
 * and a CallLogAdapter2. On each resume it checks call log permission: without it the list is
 * emptied and a permission prompt with a settings button is shown, and with it an empty list
 * starts a LoadStrangerCallTask. Automatic loading is switched off in onCreate and back on in
 * onPause, and the base class gets its load and refresh tasks from the two factory methods. The
 * static selectedIndex and selectedItem carry the row opened in the details screen, so
 * updateSelectedItem can copy its new remark and flags onto matching rows.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.engine.db.AntiSpamDataHelper;
import com.baidu.mobileguardian.antispam.modules.permission.PermissionChecker;
import com.baidu.mobileguardian.antispam.modules.permission.PermissionSettings;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

import java.util.ArrayList;

/**
 * 显示未保存在通讯录中的电话记录的页
 * 
 */
public class StrangerCallLogFragment extends BaseStrangeCallFragment {
	/**
	 * Static, so the value is shared by every instance and survives recreation; onCreate resets it
	 * to -1, which means no row is selected.
	 */
	public static int selectedIndex;
	public static RecordItem selectedItem;

	public StrangerCallLogFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 去掉自动加载
		setAutoLoad(false);

		// Auto load is switched off ahead of the base onCreate; for this fragment, loading is then
		// started from onResume.
		super.onCreate(savedInstanceState);

		selectedIndex = -1;
		selectedItem = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Only the permission button is handled; it reports a statistic and opens the system
		// permission settings.
		if (v == permissionButton) {
			StatisticsReporter.reportCommand(
					11002, 1, "2", "1");
			PermissionSettings.openPermissionSettings(getActivity());
		}
	}

	@Override
	public void onResume() {

		// Permission is checked on every resume because the user can change it while the fragment
		// is paused.
		boolean canReadCallLog = PermissionChecker.canReadCallLog(appContext);
		// 如果没有通话记录读的权限则清空数据，并且进行提示
		if (canReadCallLog == false) {
			// 没有权限的话,把显示list中的数据删除，并提示没有权限
			if (this.adapter != null) {
				// The list is emptied only once an adapter exists, so the change is followed by a
				// redraw.
				this.items.clear();
				this.adapter.notifyDataSetChanged();
			}
			StatisticsReporter.reportCommand(
					11002, 1, "1", "1");
			logoView.setImageDrawable(getResources().getDrawable(
					R.drawable.common_ico_pic_240_160));
			logoView.setVisibility(View.VISIBLE);
			noItemText.setText(this.getString(R.string.antispam_call_permission));
			noItemText.setVisibility(View.VISIBLE);
			noItemText.setGravity(Gravity.LEFT);
			permissionButton.setVisibility(View.VISIBLE);
			permissionButton.setOnClickListener(this);

		} else {
			// 有电话记录读取的取限,则隐藏相应的View，并加载相应的电话记录
			logoView.setVisibility(View.INVISIBLE);
			noItemText.setVisibility(View.INVISIBLE);
			permissionButton.setVisibility(View.INVISIBLE);

			// 获取电话记录
			if (items == null || items.size() == 0) {
				// A load that is still running is cancelled, with interruption allowed, before a
				// new task replaces it, so two loads do not fill the list at once.
				if (loadTask != null && !loadTask.isCancelled()) {
					loadTask.cancel(true); // 取消任务
					loadTask = null;
				}

				loadTask = new LoadStrangerCallTask(this, getActivity()
						.getApplicationContext(), adapter);
				if (loadTask != null) {
					// The thread-pool executor lets this load run in parallel with other
					// AsyncTasks instead of waiting in the serial queue.
					loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							new Void[0]);
				}
			}
		}
		// The base onResume runs last, after the permission views and the load have been set up.
		super.onResume();
	}

	@Override
	public void onPause() {
		// 去掉延迟加载
		setAutoLoad(true);
		super.onPause();
	}

	@Override
	protected BaseAdapter createAdapter(Context context) {
		return new CallLogAdapter2(this, context);
	}

	public void loadStrangerCallLogs(Context context, Handler handler) {
		long startTime = System.currentTimeMillis();
		AntiSpamDataHelper.getInstance(context).loadCallLogsAsync(handler,
				12200, false);
		// The elapsed time logged is the time taken by the data helper call, in milliseconds.
		Log.i("AntispamStrange", "loadStrangerCallLogs: time--"
				+ String.valueOf(System.currentTimeMillis() - startTime));
	}

	public void deleteStrangerCallLogs(Context context, Handler handler,
			ArrayList<RecordItem> items) {
		// The list handed in is cleared after the call; DeleteStrangerCallTask passes a copy, so
		// the fragment's own items are not emptied.
		AntiSpamDataHelper.getInstance(context).fillCallItems(handler,
				12900, items);
		items.clear(); // 将外部的指向引用删除
	}

	@Override
	protected AsyncTask<Void, Void, Void> createLoadTask(Activity activity,
			BaseAdapter adapter) {
		// 替换为对本类型陌生电话的加载task
		return new LoadStrangerCallTask(this,
				activity.getApplicationContext(), adapter);
	}

	@Override
	protected AsyncTask<Void, Void, Void> createRefreshTask(Activity activity,
			BaseAdapter adapter) {
		return new DeleteStrangerCallTask(this,
				activity.getApplicationContext(), adapter);
	}

	@Override
	public void updateSelectedItem() {
		super.updateSelectedItem();

		// The guard skips stale state: for example, selectedIndex 5 with only 3 items does
		// nothing, and so does a null selectedItem.
		if (selectedIndex >= 0 && selectedItem != null
				&& selectedIndex < items.size()) {
			// A missing remark falls back to the label, so after this step a remark can be null
			// only if the label is null too.
			if (selectedItem.remark == null && selectedItem.label != null) {
				selectedItem.remark = selectedItem.label;
			}

			// A non-null remark marks the item checked; with both remark and label null it becomes
			// unchecked.
			if (selectedItem.remark != null) {
				selectedItem.checked = true;
			} else if (selectedItem.remark == null
					&& selectedItem.label == null) {
				selectedItem.checked = false;
			}

			// Every row whose name equals the selected row's name gets the same remark and flags,
			// so three calls from one number update together.
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).name.equals(items.get(selectedIndex).name)) {
					items.get(i).checked = selectedItem.checked;
					items.get(i).remark = selectedItem.remark;
					items.get(i).type = selectedItem.type;
					items.get(i).selected = selectedItem.selected;
				}
			}

			// A single redraw follows the loop instead of one for each changed row.
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Without permission it returns at once and keeps what onResume set up. With permission, an
	 * empty list shows the empty-history picture and a non-empty list hides the prompt layout.
	 */
	public void updateEmptyState() {
		// 增加无电话记录权限的处理

		boolean canReadCallLog = PermissionChecker.canReadCallLog(appContext);
		// 如果没有电话记录权限

		if (canReadCallLog == false) {
			return;
		}

		if (canReadCallLog == false && items.size() == 0) {
			logoView.setImageDrawable(getResources().getDrawable(
					R.drawable.common_ico_pic_240_160));
			logoView.setVisibility(View.VISIBLE);
			noItemText.setText(this.getString(R.string.antispam_call_permission));
			noItemText.setVisibility(View.VISIBLE);
			noItemText.setGravity(Gravity.LEFT);
			permissionButton.setVisibility(View.VISIBLE);
			permissionButton.setOnClickListener(this);
		} else if (items.size() > 0) {
			// 有电话记录,则去除提示屏幕显示
			logoView.setVisibility(View.INVISIBLE);
			noItemText.setVisibility(View.INVISIBLE);
			permissionButton.setVisibility(View.INVISIBLE);
		} else {
			// 如果无电话记录,而且获取电话记录的权限已经有了，则显示
			logoView.setImageDrawable(getResources().getDrawable(
					R.drawable.antispam_pic_history_240x160));
			logoView.setVisibility(View.VISIBLE);
		}

	}

}
