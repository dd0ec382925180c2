/*
 * Touch listener tied to a FeedbackActivity that handles nothing. onTouch always returns false, so
 * every touch event passes on to the view's normal handling.
 */
package com.baidu.ufosdk.ui;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.bairInject.Hack;

final class FeedbackTouchListener implements View.OnTouchListener {
    final FeedbackActivity activity;

    FeedbackTouchListener(FeedbackActivity feedbackActivity) {
    	activity = feedbackActivity;
    	Class<Hack> hackClass = Hack.class;
    }

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
	
}
