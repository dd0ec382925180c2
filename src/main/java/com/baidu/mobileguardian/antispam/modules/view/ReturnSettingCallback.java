/*
 * Dialog-closed listener that sets AntispamBlockReturnSetting's mReturnStyler to 3 once the system
 * dialog closes.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class ReturnSettingCallback implements SystemDialogListener {

	final AntispamBlockReturnSetting page;
	
	ReturnSettingCallback(AntispamBlockReturnSetting returnSetting) {
		this.page = returnSetting;
	}

	@Override
	public void onDialogClosed() {
		page.mReturnStyler = 3;
	}
}
