package com.baidu.security.scansdk.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 扫描SDK的配置。Keys: sdk_already_init, xtoken, lc, sdkVersion, and cloudscan_server, the
 * address CloudScanEngine posts its queries to.
 */
public class SdkPreferences {
	public static final String PREFS_NAME = "avcloudscan_sdk";
	public static final String KEY_CLOUDSCAN_SERVER = "cloudscan_server";

	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	public SdkPreferences(Context ctx) {
		prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}
}
