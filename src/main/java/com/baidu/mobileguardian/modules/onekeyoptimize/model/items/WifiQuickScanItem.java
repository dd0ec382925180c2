/*
 * Scores one quick-scan check on the Wi-Fi scan switch in AvSettings: when the switch is off, 2
 * points are lost and a risk row is offered whose button enables it. After the usual init, scan,
 * optimize and addView sequence, either a button click or a resume that finds the switch already
 * on calls dismissItem. dismissItem hides the stored row, posts handler message 5 marking the item
 * done and clears the score. itemView holds the row between addView and that dismissal.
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
import com.baidu.mobileguardian.engine.antivirus.policy.AvSettings;
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class WifiQuickScanItem extends ScanItem implements View.OnClickListener {
	public WifiQuickScanItem(Context context, Handler handler, Activity activity) {
		super(context, handler, activity);
	}
	
	final int priority = 2;

	/**
	 * Stays null when addView adds no row, which is why dismissItem checks it.
	 */
	private View itemView;
	
	@Override
	public void init() {
		LogUtils2.logDebug("WifiQuickScanItem", "init");
		scores = new int[itemCount];
		titles = new String[itemCount];
		summaries = new String[itemCount];
	}
	
	@Override
	public void onPrepare() {
	}
	
	@Override
	public void scan() {
		LogUtils2.logDebug("WifiQuickScanItem", "scan");
		// When the switch is already on, the check costs nothing.
		boolean isAutoUpdate = AvSettings.isWifiScanSwitch(context);
    	LogUtils2.logDebug("WifiQuickScanItem", "scan : " + isAutoUpdate);
    	if (isAutoUpdate) {
			scores[0] = 0;
			summaries[0] = context.getString(R.string.quick_wifi_processed);
		} else {
			scores[0] = 2;
			summaries[0] = context.getString(R.string.quick_wifi_unprocessed);
		}
    	
    	titles[0] = context.getString(R.string.quick_scan_wifi);
    	
    	LogUtils2.logDebug("WifiQuickScanItem", "scan ScoreLost: " + scores[0]);

    	// The reported value is "0" for switch on and "1" for switch off.
    	StatisticsReporter.reportCommand(1003, 1, "21", isAutoUpdate ? "0":"1");
	}
	
	@Override
	public void optimize() {
    	LogUtils2.logDebug("WifiQuickScanItem", "optimize");
    	long startTime = System.currentTimeMillis();
        
    	// 4：开始优化该项
    	handler.obtainMessage(4, titles[0]).sendToTarget();
    	try {
    		// Keeps the step near 500 ms: elapsed time since startTime is subtracted, so 30 ms
    		// spent posting message 4 leaves a 470 ms sleep, clamped at 0.
    		long sleepTime = 500 - (System.currentTimeMillis() - startTime);
    		Thread.sleep(sleepTime > 0 ? sleepTime:0);
    		
    		if (isCancelled()) {
    			return;
    		}
    		// 5：该项优化结果
    		handler.obtainMessage(5, 
    				new ItemEndEvent(0, summaries[0], scores[0] == 0)).sendToTarget();
    	} catch (Exception e) {
    		// A failure here, such as an interrupted sleep, is only logged, and message 5 is
    		// skipped.
    		LogUtils2.logDebug("WifiQuickScanItem", "optimize Exception");
    		e.printStackTrace();
    	}
	}
	
	@Override
	public void addView(final LinearLayout riskLayout) {
		if (scores[0] > 0) {
			itemView = LayoutInflater.from(context).inflate(R.layout.item_quick_scan_risk, riskLayout,
					false);
			TextView title =  (TextView)itemView.findViewById(R.id.title);
			title.setText(R.string.quick_wifi_norisk_title);
			TextView riskMessage = (TextView)itemView.findViewById(R.id.risk_message);
			riskMessage.setText(R.string.quick_wifi_norisk_message);
			
			TextView scoreView = (TextView)itemView.findViewById(R.id.score_lost);
			scoreView.setText("+" + scores[0]);
			
			Button updateButton = (Button)itemView.findViewById(R.id.uninstall);
			updateButton.setText(R.string.quick_wifi_handle);
			updateButton.setOnClickListener(this);
			riskLayout.addView(itemView);
			StatisticsReporter.reportCommand(1005, 1, "6", "7");
		}
	}
	
	@Override
	public void onClick(View v) {
		LogUtils2.logDebug("WifiQuickScanItem", "onClick ");
		// The setting is saved first; dismissItem then zeroes the score, so a following onResume
		// does not dismiss the row again.
		AvSettings.setWifiScanSwitch(context, true);
		dismissItem();
		StatisticsReporter.reportCommand(1005, 1, "7", "7");
	}

	@Override
	public void onResume() {
		// Catches the switch being enabled outside this screen. The positive-score test stops a
		// second dismissal of an item that was already reported.
		if (scores[0] > 0 && AvSettings.isWifiScanSwitch(context)) {
			dismissItem();
		}
	}
	
	private void dismissItem() {
		if (itemView != null) {
			itemView.setVisibility(View.GONE);
		}
		summaries[0] = context.getString(R.string.quick_wifi_processed);
		// Built before scores[0] is reset, so the event still holds the lost points, such as 2,
		// alongside the processed summary.
		handler.obtainMessage(5, 
				new ItemEndEvent(scores[0], summaries[0], true)).sendToTarget();
		// Once cleared, onResume no longer dismisses and addView no longer adds the row.
		scores[0] = 0;
	}
}
