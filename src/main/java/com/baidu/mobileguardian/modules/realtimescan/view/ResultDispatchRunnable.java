/*
 * Routes a scan event to the risk dialog by its type: 1 goes to handleSafeResult, 2 to
 * notifyUnsafe, 3 to addDangerItem and 4 to addInstalledDanger. Any other type is dropped.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.realtimescan.presenter.ScanEvent;

class ResultDispatchRunnable implements Runnable {
	final ScanEvent result;

	final RiskDialog scanView;

	ResultDispatchRunnable(RiskDialog riskDialog, ScanEvent event) {
		scanView = riskDialog;
		result = event;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void run() {
		switch (this.result.getEventType()) {
		default:
			break;
		case 1:
			this.scanView.handleSafeResult(this.result);
			break;
		case 2:
			this.scanView.notifyUnsafe(this.result);
			break;
		case 3:
			this.scanView.addDangerItem(this.result);
			break;
		case 4:
			this.scanView.addInstalledDanger(this.result);
			break;
		}
	}
}
