/*
 * Click handler for continuing a feedback thread. With an empty app id it shows string 18 as a
 * long toast. It also requests the id on a new thread when the network type contains neither
 * UNKNOWN nor NONE, and that click opens nothing further. With an app id it opens
 * FeedbackInputActivity for the current msgId under request code 20 and slides it in from the
 * bottom.
 */
package com.baidu.ufosdk.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.AppConfig;
import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.net.NetworkType;
import com.baidu.ufosdk.util.ClickGuard;
import com.baidu.ufosdk.util.ResourceUtil;

final class SubmitFeedbackClickListener implements View.OnClickListener {
	final FeedbackActivity activity;
	
	SubmitFeedbackClickListener(FeedbackActivity feedbackActivity) {
		activity = feedbackActivity;
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public void onClick(View view) {
		// Calls length() directly, so appId must be non-null here.
		if (AppConfig.appId.length() == 0) {
			Toast.makeText(activity.getApplicationContext(), (CharSequence) StringTable.strings.get("18"), Toast.LENGTH_LONG)
					.show();
			if (!NetworkType.getNetworkType(activity.getApplicationContext())
					.contains("UNKNOWN")
					&& !NetworkType.getNetworkType(activity.getApplicationContext())
							.contains("NONE")) {
				new Thread(new SubmitNetworkRunnable(this))
						.start();
			}
		} else {
			try {
				// A rapid repeat click returns before any intent is built, so a second input
				// screen is not started.
				if (ClickGuard.isFastDoubleClick()) {
					return;
				} else {
					Intent i = new Intent();
					i.setClass(activity, FeedbackInputActivity.class);
					i.putExtra("msgid", activity.msgId);
					i.putExtra("currentview",
							1);
					i.putExtra("continue", 1);
					activity.startActivityForResult(i, 20);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Returning here also skips the animation below, since no screen was opened.
				return;
			}
			try {
				// The exit animation is 0, meaning only the incoming screen animates. A failed
				// lookup is swallowed.
				activity.overridePendingTransition(ResourceUtil.getAnimId(activity
						.getApplicationContext(), "ufo_slide_in_from_bottom"), 0);
			} catch (Exception e) {
			}
		}
	}
	
}
