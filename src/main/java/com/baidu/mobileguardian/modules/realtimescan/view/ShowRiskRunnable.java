/*
 * Makes the risk dialog visible. If a scan is marked started, it reports the elapsed time and
 * schedules the hide by the event's success; otherwise it animates the buttons out. Clearing
 * started sends any later run to the animate-out branch.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.realtimescan.presenter.ScanEvent;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class ShowRiskRunnable implements Runnable {
	final ScanEvent result;

	final RiskDialog scanView;

	ShowRiskRunnable(RiskDialog riskDialog, ScanEvent event) {
		scanView = riskDialog;
		result = event;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void run() {
		this.scanView.dialogView.setVisibility(View.VISIBLE);
		// Elapsed time is now minus startTime in ms as decimal text: a start of 1000 and a now of
		// 1450 send "450". startTime then becomes -1.
		if (this.scanView.started) {
			StatisticsReporter.reportCommand(9001, 2, "6",
					this.result.getSuccess() ? "1" : "2", "7", String.format("%d", System
							.currentTimeMillis() - this.scanView.startTime));
			this.scanView.startTime = -1L;
			this.scanView.scheduleHide(this.result.getSuccess());
		} else {
			this.scanView.animateButtonsOut();
		}
		this.scanView.started = false;
	}
}
