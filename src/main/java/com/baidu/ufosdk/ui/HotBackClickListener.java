/*
 * Back-button handler for the hot page. It finishes the activity and replaces the default exit
 * animation with the slide-in-from-left and slide-out-to-right animations.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.util.ResourceUtil;

final class HotBackClickListener implements View.OnClickListener {
	final FeedbackHotActivity activity;
	
	HotBackClickListener(FeedbackHotActivity hotActivity) {
		activity = hotActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		// Called right after finish so the custom transition applies to this exit. Failed
		// animation lookups are swallowed, leaving the default transition.
		try {
			activity.overridePendingTransition(ResourceUtil.getAnimId(activity.getApplicationContext(), "ufo_slide_in_from_left"), ResourceUtil.getAnimId(activity.getApplicationContext(), "ufo_slide_out_to_right"));
		} catch (Exception e) {
		}
	}
	
}
