package com.baidu.ufosdk.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

/**
 * Page events of the FAQ web page: a 30 s load timeout, the error view, and a "#close" link
 * that closes the screen.
 */
final class HotPageClient extends WebViewClient {
	final FeedbackHotActivity activity;

	HotPageClient(FeedbackHotActivity hotActivity) {
		activity = hotActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.loadingView.setVisibility(View.VISIBLE);
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer.purge();
		}
		activity.timer = new Timer();
		activity.timer.schedule(new ReloadTimerTask(this), 30000);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loadingView.setVisibility(View.GONE);
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer.purge();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.errorView.setVisibility(View.VISIBLE);
		activity.webView.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.GONE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.endsWith("#close")) {
			activity.runOnUiThread(new FinishActivityRunnable(this));
			return true;
		}
		return false;
	}
}
