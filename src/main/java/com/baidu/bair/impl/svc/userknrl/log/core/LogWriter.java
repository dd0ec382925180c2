package com.baidu.bair.impl.svc.userknrl.log.core;

interface LogWriter {
	void write(int level, String tag, String msg);
}
