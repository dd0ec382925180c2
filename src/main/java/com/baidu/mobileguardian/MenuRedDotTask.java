/*
 * Runnable that sets the menu red dot's visibility from the flag given at construction. Hidden
 * means GONE rather than INVISIBLE, and a missing view only gets the first log line.
 */
package com.baidu.mobileguardian;

import android.widget.ImageView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.MGLog;

class MenuRedDotTask implements Runnable {
	
	final MainActivity activity;
	final boolean visible;
	
	MenuRedDotTask(MainActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void run() {
		final String TAG = "MainActivity";
		
		MGLog.logDebug(TAG, "show menu red dot");
		ImageView redDotIv = (ImageView) activity.findViewById(R.id.menu_mc_red_dot);
		if (redDotIv != null) {
			MGLog.logDebug(TAG, "try show menu red point");
			// Unlike the mc dot, no message-box state is consulted here.
			redDotIv.setVisibility(visible ? ImageView.VISIBLE : ImageView.GONE);
		}
	}
	
}
