/*
 * A VulnScanner whose every scan returns null without reading the file.
 */
package com.baidu.xsecurity.core.vuln;

import com.baidu.bairInject.Hack;

public class NullVulnScanner implements VulnScanner {
	public NullVulnScanner() {
		Class<Hack> hackClass = Hack.class; // reference the Hack class
	}
	
	@Override
	public String scanApk(String apkPath) {
		return null;
	}

}
