/*
 * Reload handler for the feedback screen. It swaps the reload layout for the loading layout and
 * rereads msgid from the launch intent. When msgid is present, it fetches the messages on a new
 * single-thread executor.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;

import java.util.concurrent.Executors;

/**
 * 点击后重新加载反馈内容
 */
final class LoadFeedbackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;

	LoadFeedbackClickListener(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View view) {
		try {
			// 8 and 0 are View.GONE and View.VISIBLE.
			activity.reloadLayout.setVisibility(8);
			activity.loadingLayout.setVisibility(0);
			activity.msgId = activity.launchIntent.getStringExtra("msgid");
			// A null or empty msgid starts no fetch, so the loading layout stays visible.
			if ((activity.msgId != null) && (activity.msgId.length() > 0)) {
				// Each click creates a new executor and stores it on the activity, replacing the
				// previous reference.
				activity.executor = Executors.newSingleThreadExecutor();
				activity.executor.execute(new LoadFeedbackRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
