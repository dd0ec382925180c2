package com.baidu.ufosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ufosdk.ui.FeedbackViewPagerActivity;

/**
 * The SDK's entry: init, the server base URL, the text sizes, and the Intent of the feedback
 * screen.
 */
public final class UfoSDK {
	static Context appContext;

	private UfoSDK() {
	}

	/** Init: keeps the application context. */
	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/** Sets the feedback server base URL. */
	public static void setBaseUrl(String url) {
		AppConfig.baseUrl = url;
	}

	/** Title text size, in sp. */
	public static void setTitleTextSize(float size) {
		AppConfig.titleTextSize = size;
	}

	/** Body text size, in sp. */
	public static void setTextSize(float size) {
		AppConfig.textSize = size;
	}

	/** The Intent that opens the feedback screen. */
	public static Intent getFeedbackIntent(Activity activity) {
		return new Intent(activity, FeedbackViewPagerActivity.class);
	}
}
