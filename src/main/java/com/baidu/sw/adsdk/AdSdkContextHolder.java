/*
 * Keeps a process-wide Context and a host package name in static fields. init sets both and has to
 * run before getContext returns anything non-null; setHostPackageName can replace the name later.
 */
package com.baidu.sw.adsdk;

import android.content.Context;

public class AdSdkContextHolder {

	private static Context context;
	
	private static String hostPackageName;

	public static Context getContext() {
		return context;
	}
	
	public static void init(Context context, String hostPackageName) {
		AdSdkContextHolder.context = context;
		AdSdkContextHolder.hostPackageName = hostPackageName;
	}
	
	public static void setHostPackageName(String hostPackageName) {
		AdSdkContextHolder.hostPackageName = hostPackageName;
	}
	
	public static String getHostPackageName() {
		return hostPackageName;
	}
}
