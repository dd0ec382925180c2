/*
 * Routes a tap on the send view to the activity's access$6600, the same call the editor action
 * listeners make for the send action.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;

final class SendClickListener implements View.OnClickListener {
	final FeedbackViewPagerActivity activity;
	
	SendClickListener(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onClick(View view) {
		FeedbackViewPagerActivity.access$6600(this.activity);
	}
}
