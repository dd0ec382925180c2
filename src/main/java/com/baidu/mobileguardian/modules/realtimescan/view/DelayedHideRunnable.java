/*
 * Posted by ResultAnimListener 300 ms after a failed result animation ends, to restore the
 * dialog's button state.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import com.baidu.bairInject.Hack;

class DelayedHideRunnable implements Runnable {
	final ResultAnimListener parent;

	DelayedHideRunnable(ResultAnimListener listener) {
		parent = listener;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void run() {
		this.parent.scanView.restoreButtonState();
	}
}
