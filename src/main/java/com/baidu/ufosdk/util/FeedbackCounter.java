package com.baidu.ufosdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the edits made on the input page, kept in the SDK's preferences.
 */
public final class FeedbackCounter {
	private final SharedPreferences prefs;

	public FeedbackCounter(Context context) {
		prefs = context.getSharedPreferences("ufosdk", Context.MODE_PRIVATE);
	}

	public int getCount() {
		return prefs.getInt("edit_count", 0);
	}

	public void setCount(int count) {
		prefs.edit().putInt("edit_count", count).apply();
	}
}
