/*
 * Submits on the keyboard's send action by calling the activity's access$6600, same as
 * ReplyEditorActionListener and SendClickListener.
 */
package com.baidu.ufosdk.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
	final FeedbackViewPagerActivity activity;
	
	SubmitEditorActionListener(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// actionId 4 is EditorInfo.IME_ACTION_SEND; other actions do nothing, and returning false
		// leaves each event unconsumed.
		if (actionId == 4) {
			FeedbackViewPagerActivity.access$6600(this.activity);
		}

		return false;
	}
}
