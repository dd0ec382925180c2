package com.baidu.sw.adutils;

import com.baidu.bair.ext.common.util.Base64Util;

/**
 * MD5工具类
 */
public class MD5Utils {

	/**
	 * MD5 of the file in lower-case hex, or null when it cannot be read.
	 */
	public static String checkSum(String path) {
		return Base64Util.fileMd5(path);
	}
}
