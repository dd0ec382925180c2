/*
 * Handles the close button by marking the activity as closing, calling its goBack, and then
 * applying a slide-in-from-left, slide-out-to-right transition.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.util.ResourceUtil;

final class CloseClickListener implements View.OnClickListener {
	final FeedbackViewPagerActivity activity;
	
	CloseClickListener(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		// Set before goBack, so the flag is already true for anything goBack runs.
		this.activity.closing = true;
		this.activity.goBack();
		
		// A failed animation lookup or transition is swallowed, and goBack has already run by
		// then.
		try {
			this.activity.overridePendingTransition(ResourceUtil.getAnimId(this.activity.getApplicationContext(), "ufo_slide_in_from_left"), ResourceUtil.getAnimId(this.activity.getApplicationContext(), "ufo_slide_out_to_right"));
		}
		catch(Exception e) {
			
		}
	}
}
