package com.baidu.ufosdk.util;

/**
 * Drops repeated taps that come within a short window of the last accepted one.
 */
public final class ClickGuard {
	private static long lastClick;
	private static long lastDoubleClick;

	private ClickGuard() {
	}

	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		if (now - lastClick < 500) {
			return true;
		}
		lastClick = now;
		return false;
	}

	public static synchronized boolean isFastDoubleClick() {
		long now = System.currentTimeMillis();
		if (now - lastDoubleClick < 800) {
			return true;
		}
		lastDoubleClick = now;
		return false;
	}
}
