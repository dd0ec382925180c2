/*
 * Hands out one shared VulnScanner, created lazily with double-checked locking on a volatile
 * field. API level 23 and above get NullVulnScanner, older levels NativeVulnScanner; the context
 * from the first call is the only one ever used.
 */
package com.baidu.xsecurity.core.vuln;

import android.content.Context;
import android.os.Build;

import com.baidu.bairInject.Hack;

public class VulnScannerFactory {
	private volatile static VulnScanner instance;
	
	public VulnScannerFactory() {
		Class<Hack> hackClass = Hack.class; // reference the Hack class
	}
	
	/**
	 * 取VulnScanner实例
	 */
	public static VulnScanner getScanner(Context ctx) {
        if (instance == null) {
            synchronized (VulnScannerFactory.class) {
                if (instance == null) {
                	if (Build.VERSION.SDK_INT >= 23) {
						instance = new NullVulnScanner();
                	} else {
                		instance = new NativeVulnScanner(ctx);
                	}
                }
            }
        }
		return instance;
	}
}
