/*
 * Plain data holder for one error report; ReportSender copies its fields into numbered crash
 * values.
 */
package com.baidu.bair.impl.svc.userknrl.report2;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bairInject.Hack;

/**
 * ReportInfo
 */

public class ReportInfo {

	public int errorCode;
	public String channel;
	public String appVersion;
	public String sessionId;
	public String osVersion;
	public String model;

	public AppInfo2 deviceInfo;

	public ReportInfo() {
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
}
