/*
 * Scan item that checks whether super acceleration is on. scan trusts the stored flag only while
 * the system accessibility status is not 0, then writes score, title and summary into slot 0 of
 * the shared arrays. optimize only reports that state to the handler, after a pause of at least
 * 500 ms. addView shows a card with an action button only when the score is positive. The button
 * opens the accessibility settings; if that call does not return true, the companion receiver
 * waits for the connect broadcast. Either way, completion goes through the same hide, report,
 * zero-score and unregister steps.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.model.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.AccessibilityConnectReceiver;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AccessbilityQuickScanItem extends ScanItem implements View.OnClickListener {
	private View view;
	final int itemId = 2; // 加速项
	/**
	 * At most one receiver exists at a time; every path that completes the item unregisters it and
	 * sets it back to null.
	 */
	private AccessbilityQuickScanItem$AccessibilityReceiver receiver;

	/**
	 * 加速项扫描
	 */
	public AccessbilityQuickScanItem(Context context, Handler handler, Activity activity) {
		super(context, handler, activity);
	}

	@Override
	public void init() {
		// Arrays are sized by itemCount from ScanItem, and this item only uses index 0.
		scores = new int[itemCount];
		titles = new String[itemCount];
		summaries = new String[itemCount];
	}

	@Override
	public void onPrepare() {
		// Drops a receiver left from an earlier round, so a stale broadcast cannot call finishScan
		// during the new scan.
		if(receiver != null) {
			receiver.unRegisterReceiver();
			receiver = null;
		}
	}

	@Override
	public void scan() {
		boolean accState = SuperAccPrefs.isSuperAccEnabled(context);
		LogUtils2.logDebug("AccessbilityQuickScanItem", "scan ConfigMgr SuperAcc state is " + accState);
		if(accState) {
			// A system status of 0 resets the stored flag, so the item counts as needing a fix
			// even though the preference said enabled.
			boolean sysAccState = MGAccessibilityService.getAccessibilitySettingStatus(context) == 0;
			LogUtils2.logDebug("AccessbilityQuickScanItem", "scan Sys SuperAcc state is off");
			if(sysAccState) {
				SuperAccPrefs.setSuperAccEnabled(context, false);
				accState = false;
			}
		}
		LogUtils2.logDebug("AccessbilityQuickScanItem", "scan accState = " + accState);
		// Score 0 means nothing is left to fix; 2 is what the item can recover while acceleration
		// is off.
		if(accState) {
			scores[0] = 0;
			summaries[0] = context.getString(2131231172);
		} else {
			scores[0] = 2;
			summaries[0] = context.getString(2131231173);
		}
		titles[0] = context.getString(2131231177);
		LogUtils2.logDebug("AccessbilityQuickScanItem", "scan ScoreLost: " + scores[0]);
		//  一键加速扫描结果上报
		StatisticsReporter.reportCommand(1003, 1, "16", accState ? "1" : "0");
	}
	
	/**
	 * 加速项修复
	 */
	@Override
	public void optimize() {
		long startTime = System.currentTimeMillis();
		handler.obtainMessage(4, titles[0]).sendToTarget();
		try {
			// Pads the step to at least 500 ms: if 30 ms have passed since the title was sent, the
			// thread sleeps 470 ms, and negative values clamp to 0.
			long interval = 500 - (System.currentTimeMillis() - startTime);
			Thread.sleep(interval <= 0 ? 0 : interval);
			if(!isCancelled()) {
				// The done flag is true only when the score is already 0, that is, when
				// acceleration was on at scan time.
				handler.obtainMessage(5, new ItemEndEvent(0, summaries[0], scores[0] == 0)).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 添加一项
	 */
	@Override
	public void addView(LinearLayout llScanItems) {
		// With a zero score no card is made and view stays null, which is why finishScan checks
		// it.
		if(scores[0] > 0) {
			view = LayoutInflater.from(context).inflate(2130968770, llScanItems, false);
			TextView tvTitle = (TextView) view.findViewById(R.id.title);
			tvTitle.setText(2131231176);
			TextView tvContent = (TextView) view.findViewById(R.id.content);
			tvContent.setText(2131231175);
			TextView tvScore = (TextView) view.findViewById(R.id.score_text);
			tvScore.setText("+" + scores[0]);
			Button btnAction = (Button) view.findViewById(R.id.action);
			btnAction.setText(2131231174);
			btnAction.setOnClickListener(this);
			llScanItems.addView(view);
			//一键加速 网络加速条目
			StatisticsReporter.reportCommand(1005, 1, "6", "1");
		}
	}

	@Override
	public void onClick(View v) {
		LogUtils2.logDebug("AccessbilityQuickScanItem", "onClick ");
		if(activityRef.get() != null && !activityRef.get().isFinishing()){
			// A true result completes the item at once, sending the current score before it is
			// zeroed.
			if(AccessibilityConnectReceiver.getInstance(context).startAccessibilitySetting(activityRef.get())){
				view.setVisibility(View.GONE);
				summaries[0] = context.getString(2131231172);
				handler.obtainMessage(5, new ItemEndEvent(scores[0], summaries[0], true)).sendToTarget();
				scores[0] = 0;
				if(receiver != null) {
					receiver.unRegisterReceiver();
					receiver = null;
				}
			}else{
				// Otherwise the item waits for the connect broadcast; the null check stops
				// repeated taps from registering a second receiver.
				if(receiver == null) {
					receiver = new AccessbilityQuickScanItem$AccessibilityReceiver(this, activityRef);
					receiver.registerReceiver();
				}
                //一键加速有条目项存在的时候，引导用户开启加速的点击事件
				StatisticsReporter.reportCommand(2007, 1, "1", "2");
			}
		}
		//一键加速 网络加速条目
		StatisticsReporter.reportCommand(1005, 1, "7", "1");
	}

	@Override
	public void onResume() {
		// Only an unfinished item reacts on resume; if the flag was set in the meantime, the item
		// completes.
		if(scores[0] > 0) {
			if(SuperAccPrefs.isSuperAccEnabled(context)) {
				finishScan();
			}
		}
	}

	final void finishScan() {
		if(view != null) {
			view.setVisibility(View.GONE);
		}
		summaries[0] = context.getString(2131231172);
		// The event carries the score before the next line zeroes it; swapping the two steps would
		// report 0 recovered.
		handler.obtainMessage(5, new ItemEndEvent(scores[0], summaries[0], true)).sendToTarget();
		scores[0] = 0;
		if(receiver != null) {
			receiver.unRegisterReceiver();
			receiver = null;
		}
	}

}
