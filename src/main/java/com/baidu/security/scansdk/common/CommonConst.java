package com.baidu.security.scansdk.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.baidu.xsecurity.common.util.ZipSignatureUtils;

/**
 * SDK常量
 */
public class CommonConst {
	/**
	 * Set by SDKDetail.sdkInit from the host app's debuggable flag.
	 */
	public static boolean DEBUG = false;

	/**
	 * 缓存有效期：3天，毫秒
	 */
	public static final long CACHE_TIMEOUT = 3L * 24 * 60 * 60 * 1000;

	public static boolean getDebuggable(Context ctx) {
		return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Signature-block MD5 of the APK at path, or null when it cannot be read.
	 */
	public static String readApk(String path) {
		return ZipSignatureUtils.computeSignatureMd5(path);
	}
}
