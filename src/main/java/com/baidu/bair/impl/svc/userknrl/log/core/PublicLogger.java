/*
 * Public logging entry point that maps each Reporter method to a numeric level and passes it to a
 * LogDispatcher: report, log and verbose use 2, debug 3, info 4, warn 5 and error 6.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import android.content.Context;

import com.baidu.bair.ext.svc.c.Reporter;
import com.baidu.bairInject.Hack;

/**
 * This is a class for Log operation.
 * There's several logger depend on your config
 */

public class PublicLogger
implements Reporter
{

    /**
     * Set only by init, so every logging method needs init to have run first. Calling init again
     * replaces the dispatcher and the writers it created.
     */
    private LogDispatcher dispatcher = null;

    public PublicLogger()
    {
        // loads the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public static PublicLogger getInstance()
    {
        return PublicLoggerHolder.instance;
    }

	@Override
	public void release() {
		
	}

	@Override
	public int init(Context context) {
        dispatcher = new LogDispatcher();
        return 0;
	}

	@Override
	public void report(String tag, String msg) {
		dispatcher.dispatch(2, tag, msg);
	}

	@Override
	public void log(String tag, String msg) {
		dispatcher.dispatch(2, tag, msg);
	}

	@Override
	public void verbose(String tag, String msg) {
		dispatcher.dispatch(2, tag, msg);
	}

	@Override
	public void debug(String tag, String msg) {
		dispatcher.dispatch(3, tag, msg);
	}

	@Override
	public void info(String tag, String msg) {
		dispatcher.dispatch(4, tag, msg);
	}

	@Override
	public void warn(String tag, String msg) {
		dispatcher.dispatch(5, tag, msg);
	}

	@Override
	public void error(String tag, String msg) {
		dispatcher.dispatch(6, tag, msg);
	}

}
