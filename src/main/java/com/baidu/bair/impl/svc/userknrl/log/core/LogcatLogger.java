/*
 * Forwards each line to Android logcat, mapping levels 2 to 6 to verbose, debug, info, warn and
 * error; any other level is dropped.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import android.util.Log;

import com.baidu.bairInject.Hack;

/**
 * a logcat logger
 */

class LogcatLogger implements LogWriter {

	LogcatLogger() {
		// loads the injected Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void write(int level, String tag, String msg) {
		switch(level) {
		case 2:
			Log.v(tag, msg);
			break;
		case 3:
			Log.d(tag, msg);
			break;
		case 4:
			Log.i(tag, msg);
			break;
		case 5:
			Log.w(tag, msg);
			break;
		case 6:
			Log.e(tag, msg);
			break;
		default:
			break;
		}
	}
}
