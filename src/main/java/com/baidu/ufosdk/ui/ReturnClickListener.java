/*
 * Calls the activity's openNext and applies a slide-in-from-right, slide-out-to-left transition,
 * the reverse direction of CloseClickListener.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.util.ResourceUtil;

final class ReturnClickListener implements View.OnClickListener {
	final FeedbackViewPagerActivity activity;
	
	ReturnClickListener(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		this.activity.openNext();
		
		// Failures while looking up or applying the animations are ignored after openNext has run.
		try {
			this.activity.overridePendingTransition(ResourceUtil.getAnimId(this.activity.getApplicationContext(), "ufo_slide_in_from_right"), ResourceUtil.getAnimId(this.activity.getApplicationContext(), "ufo_slide_out_to_left"));
		}
		catch(Exception e) {
			
		}
	}
}
