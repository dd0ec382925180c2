/*
 * Abstract call filter: applyFilter judges a call from the monitor, a state and the incoming
 * number, matchesCode tests a result code, and isActive reports whether it applies.
 */
package com.baidu.mobileguardian.antispam.engine;

/**
 * Abstract antispam filter
 *
 */
public abstract class AntispamFilter {
	
	public static int CODE_UNKNOWN = -1;
	public static int CODE_ALLOW = 0;
	public static int CODE_BLOCK = 1;

    public abstract boolean applyFilter(PhoneStateMonitor numberInfo, int state, int incomingNumber);

    public abstract boolean matchesCode(int code);

    public abstract boolean isActive();

}
