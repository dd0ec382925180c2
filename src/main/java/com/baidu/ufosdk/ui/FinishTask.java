/*
 * Closes the activity in three steps: onPreExecute hides the soft keyboard on the UI thread,
 * doInBackground waits 280 ms on a worker thread, and onPostExecute finishes the activity with a
 * slide-out-to-right transition.
 */
package com.baidu.ufosdk.ui;

import android.os.AsyncTask;
import android.view.inputmethod.InputMethodManager;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.util.ResourceUtil;

final class FinishTask extends AsyncTask {

	final FeedbackViewPagerActivity activity;
	
	FinishTask(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * Always returns null; an interrupted sleep just ends the wait early.
	 */
	private static Integer sleepBriefly() {
		try {
			Thread.sleep(280);
		}
		catch(InterruptedException e) {
			
		}

		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return FinishTask.sleepBriefly();
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.activity.finish();
		// Transition failures are ignored, and finish has already been requested by then.
		try {
			this.activity.overridePendingTransition(ResourceUtil.getAnimId(this.activity.getApplicationContext(), "ufo_slide_in_from_left"), ResourceUtil.getAnimId(this.activity.getApplicationContext(), "ufo_slide_out_to_right"));
		}
		catch(Exception e) {
			
		}
	}

	@Override
	protected final void onPreExecute() {
		// Both the focused view and its window token are checked, since hiding needs a token; flag
		// 2 is InputMethodManager.HIDE_NOT_ALWAYS.
		if ((this.activity.getCurrentFocus() != null) && (this.activity.getCurrentFocus().getWindowToken() != null)) {
			((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
		}
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
	}
}
