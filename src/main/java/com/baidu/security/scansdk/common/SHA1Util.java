package com.baidu.security.scansdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * 签名证书SHA1
 */
public class SHA1Util {

	/**
	 * SHA-1, in lower-case hex, of the first signing certificate of the APK at path, or null when
	 * the package manager cannot read it. md5 names the APK in the log only.
	 */
	public static String getSigSHA1(Context ctx, String md5, String path) {
		try {
			PackageInfo info = ctx.getPackageManager().getPackageArchiveInfo(path,
					PackageManager.GET_SIGNATURES);
			if (info == null || info.signatures == null || info.signatures.length == 0) {
				LoggerUtils.v("avscan", "no signature : " + md5);
				return null;
			}
			byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			LoggerUtils.v("avscan", "getSigSHA1 : " + e);
			return null;
		}
	}
}
