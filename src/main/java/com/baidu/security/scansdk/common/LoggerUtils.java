package com.baidu.security.scansdk.common;

import android.util.Log;

/**
 * 日志，仅在CommonConst.DEBUG时输出
 */
public class LoggerUtils {

	public static void v(String tag, String msg) {
		if (CommonConst.DEBUG) {
			Log.v(tag, String.valueOf(msg));
		}
	}
}
