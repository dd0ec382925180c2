package com.baidu.bair.ext.svc.c;

import com.baidu.bair.ext.svc.ServiceHandle;

/**
 * 日志服务 (svc:log)
 */
public interface Reporter extends ServiceHandle {
	void report(String tag, String msg);

	void log(String tag, String msg);

	void verbose(String tag, String msg);

	void debug(String tag, String msg);

	void info(String tag, String msg);

	void warn(String tag, String msg);

	void error(String tag, String msg);
}
