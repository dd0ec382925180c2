/*
 * When a system dialog closes, sets the white list screen's mReturnStyler to 3 and changes nothing
 * else.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.util.SystemDialogListener;

class WhiteListStyleResetCallback implements SystemDialogListener {
	final AntispamWhiteList whiteList;

	WhiteListStyleResetCallback(AntispamWhiteList whiteList)
	{
		this.whiteList = whiteList;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onDialogClosed() {
		whiteList.mReturnStyler = 3;
	}
}
