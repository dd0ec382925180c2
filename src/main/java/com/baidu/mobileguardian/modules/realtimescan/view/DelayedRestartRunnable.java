/*
 * Posted by ResultAnimListener 200 ms after the last risk is removed, this dismisses the dialog
 * and then resets its view state at once.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class DelayedRestartRunnable implements Runnable {

	final ResultAnimListener parent;

	DelayedRestartRunnable(ResultAnimListener listener) {
		parent = listener;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void run() {
		parent.scanView.dismiss();
		parent.scanView.resetViewState(0);
	}
}
