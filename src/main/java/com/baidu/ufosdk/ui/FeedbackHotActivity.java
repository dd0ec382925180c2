package com.baidu.ufosdk.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.ufosdk.StringTable;
import com.baidu.ufosdk.service.DeviceInfo;

import java.util.Timer;

/**
 * The FAQ ("hot") web page of the app.
 */
public class FeedbackHotActivity extends Activity {
	Handler handler;
	WebView webView;
	View loadingView;
	View errorView;
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new HotMessageHandler(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		Button back = new Button(this);
		back.setText(StringTable.texts.get("6"));
		back.setOnClickListener(new HotBackClickListener(this));
		root.addView(back, new LinearLayout.LayoutParams(-2, -2));
		FrameLayout body = new FrameLayout(this);
		webView = new WebView(this);
		webView.setWebViewClient(new HotPageClient(this));
		body.addView(webView);
		loadingView = new ProgressBar(this);
		body.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
		TextView error = new TextView(this);
		error.setText(StringTable.strings.get("5"));
		error.setGravity(Gravity.CENTER);
		error.setOnClickListener(new HotRetryClickListener(this));
		error.setVisibility(View.GONE);
		errorView = error;
		body.addView(errorView);
		root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(root);
		new Thread(new HotLoadRunnable(this)).start();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/** Loads the FAQ page; callable from any thread. */
	void loadPage() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(DeviceInfo.getHotPageUrl());
			}
		});
	}
}
