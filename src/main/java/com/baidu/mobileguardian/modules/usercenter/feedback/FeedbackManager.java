package com.baidu.mobileguardian.modules.usercenter.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ufosdk.UfoSDK;

/**
 * Process-wide singleton. Each call replaces the stored context with its argument; the SDK setup
 * uses the context passed on the first call.
 */
public class FeedbackManager {
	private static volatile FeedbackManager instance;
	private Context context;

	/**
	 * Double-checked locking. The volatile field lets the unlocked first check see a fully built
	 * instance.
	 */
	public static FeedbackManager getInstance(Context context) {
		if (instance == null) {
			synchronized (FeedbackManager.class) {
				if (instance == null)
					instance = new FeedbackManager(context);
			}
		}
		instance.context = context;
		return instance;
	}

	/**
	 * Runs once per process, so the UfoSDK setup below is applied only once.
	 */
	private FeedbackManager(Context context) {
		this.context = context;
		UfoSDK.init(this.context);
		UfoSDK.setBaseUrl("http://ufosdk.baidu.com/");
		configureUi();
	}

	/**
	 * The stored context must be an Activity, or the cast throws.
	 */
	public void openFeedback() {
		Intent intent = UfoSDK.getFeedbackIntent((Activity) context);
		context.startActivity(intent);
	}

	private void configureUi() {
		UfoSDK.setTitleTextSize(20.0f);
		UfoSDK.setTextSize(16.0f);
	}
}
