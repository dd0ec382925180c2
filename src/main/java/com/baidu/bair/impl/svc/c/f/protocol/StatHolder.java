/*
 * Holds the process-wide StatReporter, which is created when this class is first loaded through
 * StatReporter.getInstance.
 */
package com.baidu.bair.impl.svc.c.f.protocol;

class StatHolder {
	static final StatReporter instance = new StatReporter();
}
