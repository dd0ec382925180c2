/*
 * Drives the activity's progress, error and web views from page-load events and guards each load
 * with a 30-second Timer. onPageStarted replaces activity.loadTimer with a fresh one scheduling
 * LoadTimeoutTask, onPageFinished cancels it, and onReceivedError swaps the web view for the error
 * view.
 */
package com.baidu.ufosdk.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.bairInject.Hack;
import com.baidu.ufosdk.util.Logger;

import java.util.Timer;

final class FeedbackWebViewClient extends WebViewClient {
	
	final FeedbackViewPagerActivity activity;
	
	private FeedbackWebViewClient(FeedbackViewPagerActivity pagerActivity) {
		super();
		this.activity = pagerActivity;
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * The byte argument is not read; this only delegates to the private constructor.
	 */
	FeedbackWebViewClient(FeedbackViewPagerActivity pagerActivity, byte flag) {
		this(pagerActivity);
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.activity.progressView.setVisibility(View.GONE);
		if(this.activity.loadTimer != null) {
			// Cancelling here stops the pending LoadTimeoutTask from firing after a finished load;
			// purge drops the cancelled task from the queue.
			this.activity.loadTimer.cancel();
			this.activity.loadTimer.purge();
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		this.activity.progressView.setVisibility(View.VISIBLE);
		// clearView blanks the previous page while the new one loads.
		view.clearView();
		// A cancelled java.util.Timer cannot schedule again, so the old one is stopped and a new
		// Timer is built for every page start.
		if(this.activity.loadTimer != null) {
			this.activity.loadTimer.cancel();
			this.activity.loadTimer.purge();
		}
		this.activity.loadTimer = new Timer();
		LoadTimeoutTask timeoutTask = new LoadTimeoutTask(this);
		this.activity.loadTimer.schedule(timeoutTask, 30000);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		this.activity.errorView.setVisibility(View.VISIBLE);
		this.activity.webView.setVisibility(View.GONE);
		this.activity.progressView.setVisibility(View.GONE);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// The default WebViewClient handling cancels the load on an SSL error.
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.debug("url is" + url);
		// Returning the default false lets the WebView load the URL itself.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
