/*
 * Runnable that shows or hides the mc shortcut red dot in the activity's layout. It does nothing
 * beyond logging when the view is absent.
 */
package com.baidu.mobileguardian;

import android.widget.ImageView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.MGLog;

class McRedDotTask implements Runnable {

	final MainActivity activity;
	final boolean visible;
	
	McRedDotTask(MainActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
		// 引用 Hack 类（bairInject 注入）
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void run() {
		final String TAG = "MainActivity";
		
		MGLog.logDebug(TAG, "show mc red dot");
		ImageView redDotIv = (ImageView) activity.findViewById(R.id.mc_short_cut_red_dot);
		if (redDotIv != null) {
			MGLog.logDebug(TAG, "try show mc red point");
			// Both conditions must hold for VISIBLE: a true flag still hides the dot while the
			// message box is showing. GONE also frees the dot's layout space.
			redDotIv.setVisibility(visible && !activity.mMcMsgBoxShowing
					? ImageView.VISIBLE : ImageView.GONE);
		}
	}
	
}
