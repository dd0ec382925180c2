/*
 * Runnable that refreshes the main screen after a card arrives: it reads the menu dot, message box
 * and mc dot states from the activity's mMcPresenter and passes each to the matching activity show
 * method.
 */
package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.MGLog;

class CardArrivedTask implements Runnable {
	
	final MainActivity activity;
	
	CardArrivedTask(MainActivity activity) {
		this.activity = activity;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void run() {
		final String TAG = "MainActivity";
		
		MGLog.logDebug(TAG, "into main activity on card arrived");
		activity.showMenuRedDot(activity.mMcPresenter.hasMenuRedDot());
		if (activity.mMcPresenter.shouldShowMsgBox()) {
			activity.showMcMsgBox(1, true);
		}
		activity.showMcRedDot(activity.mMcPresenter.hasMcRedDot());
	}
	
}
