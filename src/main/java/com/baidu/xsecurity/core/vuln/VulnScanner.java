/*
 * Scans an APK at a file path and returns a result string.
 */
package com.baidu.xsecurity.core.vuln;

public interface VulnScanner {
	
	public String scanApk(String apkPath);
}
