/*
 * Receives an issue code together with the BSSID it was checked for.
 */
package com.baidu.xsecurity.core.wifisecurity;

public interface RouterCheckCallback {
	public void onResult(int code, String bssid);
}
