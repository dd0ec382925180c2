/*
 * Scans an APK with the native VulnDroid engine and remembers each result under the MD5 signature
 * computed for the file, so a file with an already seen signature is scanned only once per scanner
 * instance. If the native library fails to load at construction, scans yield null, and that null
 * is cached too.
 */
package com.baidu.xsecurity.core.vuln;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.droidsploit.VulnDroidNative;
import com.baidu.xsecurity.common.util.ZipSignatureUtils;
import com.baidu.xsecurity.common.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class NativeVulnScanner implements VulnScanner {
	private VulnDroidNative nativeScanner;
	private boolean nativeAvailable = false;
	private Map<String, String> cache = new HashMap<String, String>();
	
	public NativeVulnScanner(Context ctx) {
		nativeScanner = new VulnDroidNative(ctx);
		nativeAvailable = nativeScanner.load();
		Class<Hack> hackClass = Hack.class; // reference the Hack class
	}
	
	@Override
	public String scanApk(String apkPath) {
		String result = null;
		String sig = ZipSignatureUtils.computeSignatureMd5(apkPath);
		// A null signature skips the lookup, so such files are scanned again on every call.
		if (sig != null && cache.containsKey(sig)) {
			result = cache.get(sig);
		} else {
			if (nativeAvailable) {
				result = nativeScanner.vulnScanApk(apkPath);
			}
			cache.put(sig, result);
		}
		
		LogUtil.debug("VulnDroid", apkPath + "** " + sig + ": " + result);
		
		return result;
	}
}
