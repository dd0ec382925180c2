/*
 * Holds a long (5000) and a short (1000) timeout as boxed Integer constants for other classes.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility;

public final class TimeoutConstants {
	public static final Integer timeoutLong = 5000;
	public static final Integer timeoutShort = 1000;
}
