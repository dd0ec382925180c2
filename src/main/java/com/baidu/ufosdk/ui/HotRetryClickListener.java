/*
 * Retry-button handler for the hot page. It ignores rapid repeat clicks and shows the loading
 * view. It reloads only when the reported network type contains neither UNKNOWN nor NONE, and
 * otherwise falls back to the error view.
 */
package com.baidu.ufosdk.ui;

import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.net.NetworkType;
import com.baidu.ufosdk.util.ClickGuard;

final class HotRetryClickListener implements View.OnClickListener {
	final FeedbackHotActivity activity;
	
	HotRetryClickListener(FeedbackHotActivity hotActivity) {
		activity = hotActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onClick(View view) {
		if (!ClickGuard.isFastDoubleClick()) {
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.errorView.setVisibility(View.GONE);
			// A type string containing either UNKNOWN or NONE counts as offline and takes the else
			// branch.
			if (!NetworkType.getNetworkType(activity.getApplicationContext()).contains("UNKNOWN") && !NetworkType.getNetworkType(activity.getApplicationContext()).contains("NONE")) {
				activity.loadPage();
				activity.errorView.setVisibility(View.GONE);
				activity.webView.setVisibility(View.VISIBLE);
			} else {
				// Hides the loading view shown above so that only the error view remains visible.
				activity.loadingView.setVisibility(View.GONE);
				activity.errorView.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
