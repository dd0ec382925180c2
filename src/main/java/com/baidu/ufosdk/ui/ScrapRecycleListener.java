/*
 * Recycler listener for the feedback activity's list. onMovedToScrapHeap is empty, so views moving
 * to the scrap heap get no cleanup here.
 */
package com.baidu.ufosdk.ui;

import android.view.View;
import android.widget.AbsListView;

import com.baidu.bairInject.Hack;

final class ScrapRecycleListener implements AbsListView.RecyclerListener {
	final FeedbackActivity activity;

	ScrapRecycleListener(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onMovedToScrapHeap(View view) {
	}

}
