/*
 * Dialog-closed listener that sets AntispamBlockMode's mReturnStyler to 3 when the system dialog
 * closes.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class BlockModeCallback implements SystemDialogListener {

	final AntispamBlockMode mode;
	
	BlockModeCallback(AntispamBlockMode ctx) {
		this.mode = ctx;
	}

	@Override
	public void onDialogClosed() {
		mode.mReturnStyler = 3;
	}
}
