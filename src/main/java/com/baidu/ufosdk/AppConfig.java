package com.baidu.ufosdk;

/**
 * The SDK's settings: the server base URL that the app sets, the ids the server hands out and the
 * text sizes of the screens.
 */
public final class AppConfig {
	/** Feedback server base URL; the system property ufosdk.url overrides what the app sets. */
	public static String baseUrl = "";
	public static String appId = "";
	public static String clientId = "";
	public static float titleTextSize = 18.0f;
	public static float textSize = 14.0f;

	private AppConfig() {
	}
}
