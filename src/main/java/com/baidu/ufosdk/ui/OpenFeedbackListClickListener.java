/*
 * Click handler that leaves the feedback screen for the feedback list. It starts
 * FeedbackListActivity, finishes the current activity and applies the slide-from-left animations.
 */
package com.baidu.ufosdk.ui;

import android.content.Intent;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.util.ResourceUtil;

final class OpenFeedbackListClickListener implements
		android.view.View.OnClickListener {
	final FeedbackActivity activity;
	
	OpenFeedbackListClickListener(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity, FeedbackListActivity.class);
		activity.startActivity(i);
		activity.finish();
		// Placed after startActivity and finish so the custom animation applies to this switch. A
		// failed animation lookup is ignored and the default transition remains.
		try {
			activity.overridePendingTransition(ResourceUtil.getAnimId(activity.getApplicationContext(), "ufo_slide_in_from_left"), ResourceUtil.getAnimId(activity.getApplicationContext(), "ufo_slide_out_to_right"));
		} catch (Exception e) {
		}
	}

}
