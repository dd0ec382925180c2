/*
 * Handles key events on the risk dialog's view. The back key clears the visible risks with false
 * and is consumed, while any other key returns false so normal handling goes on.
 */
package com.baidu.mobileguardian.modules.realtimescan.view;

import android.view.KeyEvent;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

class BackKeyListener implements View.OnKeyListener {

	final RiskDialog owner;

	BackKeyListener(RiskDialog riskDialog) {
		owner = riskDialog;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean consumed = false;
		switch (keyCode) {
		default:
			break;
		case KeyEvent.KEYCODE_BACK:
			LogUtils2.logDebug("RealTimeScanView", "back key to close");
			owner.clearVisibleRisks(false);
			consumed = true;
			break;
		}
		return consumed;
	}
}
