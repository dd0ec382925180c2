package com.baidu.sw.adutils;

import android.util.Log;

import com.baidu.bairInject.Hack;

/**
 * 日志工具类
 */
public class LogUtils {
	
	/**
	 * Private constructor; all members are static.
	 */
	private LogUtils() {
		// Keeps a reference to the Hack class
		Class<Hack> hackClass = Hack.class;
	}
	
	public static final int VERBOSE = Log.VERBOSE;
	
	public static final int DEBUG = Log.DEBUG;
	
	public static final int INFO = Log.INFO;
	
	public static final int WARN = Log.WARN;
	
	public static final int ERROR = Log.ERROR;
	
	public static final int ASSERT = Log.ASSERT;

	/**
	 * Off by default; nothing reaches android.util.Log until setLogEnable(true) is called.
	 */
	private static boolean logEnable = false;

	/**
	 * VERBOSE is the lowest priority, so once logging is enabled every level passes by default.
	 */
	private static int logLevel = VERBOSE;

	public static void setLogEnable(boolean enable) {
		logEnable = enable;
	}

	/**
	 * Messages below this priority are dropped, so setLogLevel(WARN) keeps only w and e. No method
	 * logs at ASSERT, so passing ASSERT silences all five.
	 */
	public static void setLogLevel(int level) {
		logLevel = level;
	}

	/**
     * Send a VERBOSE log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        // Both the switch and the level must allow a message before it is sent.
        if (logEnable && VERBOSE >= logLevel) {
            Log.v(tag, msg);
        }
    }

    /**
     * Send a DEBUG log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if (logEnable && DEBUG >= logLevel) {
            Log.d(tag, msg);
        }
    }

    /**
     * Send an INFO log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        if (logEnable && INFO >= logLevel) {
            Log.i(tag, msg);
        }
    }

    /**
     * Send a WARN log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if (logEnable && WARN >= logLevel) {
            Log.w(tag, msg);
        }
    }

    /**
     * Send an ERROR log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if (logEnable && ERROR >= logLevel) {
            Log.e(tag, msg);
        }
    }
}
