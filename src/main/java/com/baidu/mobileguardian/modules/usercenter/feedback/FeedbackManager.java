package com.baidu.mobileguardian.modules.usercenter.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ufosdk.b_2;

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
	 * Runs once per process, so the b_2 setup below is applied only once.
	 */
	private FeedbackManager(Context context) {
		this.context = context;
		b_2.a(this.context);
		b_2.a("http://ufosdk.baidu.com/");
		configureUi();
	}

	/**
	 * The stored context must be an Activity, or the cast throws.
	 */
	public void openFeedback() {
		Intent intent = b_2.b((Activity) context);
		context.startActivity(intent);
	}

	private void configureUi() {
		b_2.a(20.0f);
		b_2.b(16.0f);
	}
}
