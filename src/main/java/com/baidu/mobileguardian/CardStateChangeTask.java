/*
 * Runnable that reacts to a card state code. For states 5, 7 and 8 it hides the mc red dot and may
 * remove the message-box fragment. Every other state only logs.
 */
package com.baidu.mobileguardian;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.MGLog;

class CardStateChangeTask implements Runnable {

	final MainActivity activity;
	final int state;
	
	CardStateChangeTask(MainActivity activity, int state) {
		this.activity = activity;
		this.state = state;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void run() {
		final String TAG = "MainActivity";
		
		MGLog.logDebug(TAG, "into cards state change");
		if (state == 5 || state == 7
				|| state == 8) {
			MGLog.logDebug(TAG, String.format(
					"cards state change to %d hide red dot", state));
			activity.showMcRedDot(false);
			if (activity.mMcMsgBoxShowing) {
				// The box is only removed while the activity marks it as showing and the fragment
				// is not visible.
				if (!activity.mcMsgBoxFragment.isVisible()) {
					// State 5 always removes the box. State 7 removes it only while
					// isLevelPopuped(2) is false, and state 8 only while isLevelPopuped(1) is
					// false. For example, state 7 with level 2 already popped keeps the box.
					if (state == 5
							|| (state == 7 && !activity.mMcPresenter.isLevelPopuped(2))
							|| (state == 8 && !activity.mMcPresenter.isLevelPopuped(1))) {
						MGLog.logDebug(TAG, String.format(
								"cards state changed to %d close mc msg box",
								state));
						// commitAllowingStateLoss lets the removal go through even after the
						// activity has saved its state, where commit would throw.
						activity.getFragmentManager().beginTransaction()
								.remove(activity.mcMsgBoxFragment)
								.commitAllowingStateLoss();
					}
				}
			}
		}
	}

}
