/*
 * Closes the risk dialog when system dialogs close, but only while the dialog's view is visible.
 * Before it clears the risks with true, it reports one statistic picked by the head item's event
 * type (2, 3 or 4; other types report nothing), then one carrying the queue size.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

class HomeKeyListener implements SystemDialogListener {
	final RiskDialog owner;

	HomeKeyListener(RiskDialog riskDialog) {
		owner = riskDialog;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onDialogClosed() {
		if (owner.dialogView.getVisibility() == View.VISIBLE) {
			LogUtils2.logDebug("RealTimeScanView", "visible. home key to close");
			if (!owner.riskList.isEmpty()) {
				switch (owner.riskList.get(0).entry.getEventType()) {
				default:
					break;
				case 2:
					StatisticsReporter.reportCommand(9003, 1, "5", "2");
					break;
				case 3:
					StatisticsReporter.reportCommand(9002, 1, "10", "2");
					break;
				case 4:
					StatisticsReporter.reportCommand(9001, 1, "10", "2");
					break;
				}
			}
			// The size goes as decimal text, so three queued risks send "3", and an empty list
			// sends "0".
			StatisticsReporter.reportCommand(9005, 1,
					"2", String.format("%d", owner.riskList.size()));
			owner.clearVisibleRisks(true);
		} else {
			LogUtils2.logDebug("RealTimeScanView", "invisible. not response to home key");
		}
	}
}
