package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class DelayedResetRunnable implements Runnable {

	final ScanDoneListener parent;

	DelayedResetRunnable(ScanDoneListener listener) {
		parent = listener;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void run() {
		// Runs 200 ms after ScanDoneListener ends with no item left.
		parent.owner.dismiss();
		parent.owner.resetViewState(0);
	}
}
