package com.baidu.ufosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ufosdk.ui.FeedbackViewPagerActivity;

/**
 * The SDK's entry: init, the server base URL, the text sizes, and the Intent of the feedback
 * screen.
 */
public final class b_2 {
	static Context appContext;

	private b_2() {
	}

	/** Init: keeps the application context. */
	public static void a(Context context) {
		appContext = context.getApplicationContext();
	}

	/** Sets the feedback server base URL. */
	public static void a(String url) {
		AppConfig.baseUrl = url;
	}

	/** Title text size, in sp. */
	public static void a(float size) {
		AppConfig.titleTextSize = size;
	}

	/** Body text size, in sp. */
	public static void b(float size) {
		AppConfig.textSize = size;
	}

	/** The Intent that opens the feedback screen. */
	public static Intent b(Activity activity) {
		return new Intent(activity, FeedbackViewPagerActivity.class);
	}
}
