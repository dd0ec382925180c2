package com.baidu.ufosdk;

/**
 * The SDK's settings: the server base URL that the app sets, the ids the server hands out and the
 * text sizes of the screens.
 */
public final class AppConfig {
	/** Feedback server base URL, as the app sets it. */
	public static String baseUrl = "";

	/** The base URL in use: the system property ufosdk.url points it elsewhere. */
	public static String getBaseUrl() {
		return System.getProperty("ufosdk.url", baseUrl);
	}
	public static String appId = "";
	public static String clientId = "";
	public static float titleTextSize = 18.0f;
	public static float textSize = 14.0f;

	private AppConfig() {
	}
}
