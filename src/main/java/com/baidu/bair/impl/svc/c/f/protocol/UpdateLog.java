/*
 * Static logging front for the updater that sends every message under the tag Bair_ModuleUpdate.
 * It fetches the framework's Reporter on first use and reuses it afterwards.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bair.impl.svc.core.ServiceFramework;

public class UpdateLog {
	private static Reporter logger;

	public static void info(String payload) {
		if (UpdateLog.logger == null) {
			UpdateLog.logger = ServiceFramework.getInstance().getLog();
		}

		UpdateLog.logger.report("Bair_ModuleUpdate", payload);
	}

	public static void error(String payload) {
		if (UpdateLog.logger == null) {
			UpdateLog.logger = ServiceFramework.getInstance().getLog();
		}
		UpdateLog.logger.error("Bair_ModuleUpdate", payload);
	}
}
