/*
 * Scores one quick-scan check on whether a pre-downloaded version is ready to install, and offers
 * that install from a risk row. init allocates the per-entry arrays, scan fills entry 0 and
 * reports the result, optimize replays that result to the handler after a paced delay, and addView
 * shows a row only when points were lost. The calls must run in that order: scan writes into
 * arrays that init creates, and optimize and addView read what scan wrote.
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
import com.baidu.mobileguardian.modules.onekeyoptimize.presenter.ItemEndEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateChecker;
import com.baidu.mobileguardian.modules.usercenter.SettingCenter.model.update.VerUpdateUtil;

public class UpdateQuickScanItem extends ScanItem implements View.OnClickListener {
	public UpdateQuickScanItem(Context context, Handler handler, Activity activity) {
		super(context, handler, activity);
	}
	
	final int priority = 3;
	
	@Override
	public void init() {
		LogUtils2.logDebug("UpdateQuickScanItem", "init");
		// The arrays are sized by the inherited itemCount, but every method here uses only index
		// 0, so itemCount must be at least 1.
		scores = new int[itemCount];
		titles = new String[itemCount];
		summaries = new String[itemCount];
	}
	
	@Override
	public void onPrepare() {
	}
	
	@Override
	public void scan() {
		LogUtils2.logDebug("UpdateQuickScanItem", "scan");
		// isAutoUpdate: a downloaded new version is ready to install; true costs 3 points, false costs 0.
		boolean isAutoUpdate = VerUpdateUtil.isPreDownloadReady();
    	LogUtils2.logDebug("UpdateQuickScanItem", "scan : " + isAutoUpdate);
    	if (isAutoUpdate) {
			scores[0] = 3;
			summaries[0] = context.getString(R.string.update_baidugollbar_auto_enabled_summary);
		} else {
			scores[0] = 0;
			summaries[0] = context.getString(R.string.update_baidugollbar_auto_unenabled_summary);
		}
    	titles[0] = context.getString(R.string.update_baidugolbar_enable);
    	
    	LogUtils2.logDebug("UpdateQuickScanItem", "scan ScoreLost: " + scores[0]);
    	
    	// The last argument is the inverse of the check: "0" when an install is ready and "1" when
    	// it is not.
    	StatisticsReporter.reportCommand(1003, 1, "17", isAutoUpdate ? "0":"1");
	}
	
	@Override
	public void optimize() {
    	LogUtils2.logDebug("UpdateQuickScanItem", "optimize");
    	long startTime = System.currentTimeMillis();
        
    	// 4：开始优化该项
    	handler.obtainMessage(4, titles[0]).sendToTarget();
    	try {
    		// Pads the step to about 500 ms from startTime: if posting message 4 took 20 ms, it
    		// sleeps 480 ms, and past 500 ms it sleeps 0.
    		long sleepTime = 500 - (System.currentTimeMillis() - startTime);
    		Thread.sleep(sleepTime > 0 ? sleepTime:0);
    		
    		// A cancelled run ends here without sending message 5.
    		if (isCancelled()) {
    			return;
    		}
    		// 5：该项优化结果
    		handler.obtainMessage(5, 
    				new ItemEndEvent(0, summaries[0], scores[0] == 0)).sendToTarget();
    	} catch (Exception e) {
    		// Any exception, such as an interrupted sleep, is only logged, so no result message is
    		// sent.
    		LogUtils2.logDebug("UpdateQuickScanItem", "optimize Exception");
    		e.printStackTrace();
    	}
	}
	
	@Override
	public void addView(final LinearLayout riskLayout) {
		// With no points lost there is no row. The view is inflated unattached and then added
		// explicitly below.
		if (scores[0] > 0) {
			View layout = 
					LayoutInflater.from(context).inflate(R.layout.item_quick_scan_risk, riskLayout,
					false);
			TextView title =  (TextView)layout.findViewById(R.id.title);
			title.setText(R.string.quick_update_norisk_title);
			TextView riskMessage = (TextView)layout.findViewById(R.id.risk_message);
			riskMessage.setText(R.string.quick_update_norisk_message);
			
			TextView scoreView = (TextView)layout.findViewById(R.id.score_lost);
			scoreView.setText("+" + scores[0]);
			
			// The shared layout's button has the id uninstall; here it is relabelled and made to
			// start the install.
			Button updateButton = (Button)layout.findViewById(R.id.uninstall);
			updateButton.setText(R.string.quick_update_update);
			updateButton.setOnClickListener(this);
			riskLayout.addView(layout);
			StatisticsReporter.reportCommand(1005, 1, "6", "2");
		}
	}
	
	@Override
	public void onClick(View v) {
		LogUtils2.logDebug("UpdateQuickScanItem", "onClick ");
		VerUpdateChecker checker = new VerUpdateChecker();
		// A new checker is built on each click, and nothing is kept between clicks.
		checker.startInstaller();
		StatisticsReporter.reportCommand(1005, 1, "7", "2");
	}
}
