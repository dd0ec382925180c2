package com.baidu.ufosdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The type of the active network: "WIFI", "MOBILE", "NONE" when there is none connected, and
 * "UNKNOWN" when it cannot be read.
 */
public final class NetworkType {
	private NetworkType() {
	}

	public static String getNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				return "NONE";
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return "WIFI";
			}
			return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "UNKNOWN";
		} catch (Exception e) {
			return "UNKNOWN";
		}
	}
}
