/*
 * Callback type whose one method signals that a fragment was destroyed.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.card;

public interface MsgBoxFragmentListener {
	void onFragmentDestroy();
}
