/*
 * Handler for the hot page activity that acts only on message 3. If the web view's progress is
 * still below 100, loading stops and the error view replaces the loading view and the web view.
 */
package com.baidu.ufosdk.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.bairInject.Hack;

final class HotMessageHandler extends Handler {
	final FeedbackHotActivity activity;

	HotMessageHandler(FeedbackHotActivity hotActivity) {
		activity = hotActivity;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 3) {
			// WebView未加载完毕
			if (activity.webView.getProgress() < 100) {
				activity.webView.stopLoading();
				activity.loadingView.setVisibility(View.GONE);
				activity.errorView.setVisibility(View.VISIBLE);
				activity.webView.setVisibility(View.GONE);
			}
		}
	}

}
