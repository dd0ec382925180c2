package com.baidu.ufosdk.util;

import android.util.Log;

public final class Logger {
	private static final String TAG = "ufosdk";

	private Logger() {
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}
}
